/*
 * Robolectric tests of the VPN screen, with top-level helpers shared by the server list test:
 * resetVpn clears global VPN and ad state and binds a real VpnStateService, and launchVpn waits
 * until the screen has its service and its server. Each test clicks the connect button and follows
 * the service state, the button text and vpnUi.status. The assertions show 0 for idle, 1 for
 * connecting, 2 for connected and 3 for failed. Every controller a test creates goes into
 * controllers so tearDown destroys it.
 */
package com.ralledor.green.vpn.module.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import adcache.AdCache
import launch.Host
import bean.VpnInfoData
import com.common.ads.Ad
import com.common.ads.entity.Position
import com.elrevel.hd.live.R
import com.freetech.vpn.logic.VpnStateService
import com.freetech.vpn.logic.VpnStateService.State
import com.google.gson.Gson
import com.ralledor.green.vpn.server.ShareCountDownService
import entity.MessageEvent
import manager.VpnManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import vpnmain.VpnViewModel
import java.time.Duration

/** Lets the main looper and the backend calls run until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    // Polls for at most 10 seconds. The sleep lets background threads progress, and idle runs what
    // they post to the main looper. Once the deadline passes, check throws IllegalStateException
    // with "timed out", failing the test.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * All other fields derive from code: position("300506") gives "gg-300506" and "unit-300506".
 */
fun position(code: String) = Position(1, "google", "gg-$code", "unit-$code", 100, 100, code)

/** Starts the VPN screen and waits for its service and its server. */
fun launchVpn(controllers: MutableList<ActivityController<*>>): VpnActivity {
    val controller = Robolectric.buildActivity(VpnActivity::class.java).setup()
    // Registered so the caller's tearDown pauses, stops and destroys this activity.
    controllers += controller
    val activity = controller.get()
    // The provider is keyed by the activity's store, so this returns the same ViewModel instance
    // the screen uses.
    val model = ViewModelProvider(activity)[VpnViewModel::class.java]
    // The click paths read both the bound service and the server, so tests start only once both
    // are set.
    waitUntil { activity.service != null && model.serverData.value != null }
    return activity
}

/**
 * Undoes global state left by earlier tests: the cached interstitial, the ad positions, the VPN id
 * and the change callbacks. A null prepare result means VpnService.prepare reports consent as
 * already granted.
 */
fun resetVpn() {
    Host.start()
    AdCache.interAd = null
    Ad.INSTANCE.vpnInter = null
    Ad.INSTANCE.vpnNative = null
    VpnManager.vpnId = 0
    VpnManager.changeIdCallbacks.clear()
    ShadowVpnService.setPrepareResult(null)
    // Robolectric binds only the services it is given.
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(VpnStateService::class.java)
    // bindService for this component name then hands the activity's connection the binder from
    // service.onBind.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, VpnStateService::class.java), service.onBind(null))
}

@RunWith(RobolectricTestRunner::class)
class VpnActivityTest {
    /**
     * Every activity a test builds is collected here, in creation order.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = resetVpn()

    @After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The same button connects, cancels and disconnects, so its text shows the current step.
     */
    private fun button(a: VpnActivity) = a.requireViewById<TextView>(R.id.button_connect)

    /** Connect, the service's steps on screen, disconnect. */
    @Test
    fun connectShowsConnectingThenConnectedAndDisconnectGoesIdle() {
        val a = launchVpn(controllers)
        assertEquals("Auto connect >>", a.requireViewById<TextView>(R.id.vpn_list).text.toString())
        // Consent is granted, so the click connects at once and status turns 1 without idling.
        button(a).performClick()
        assertEquals(1, a.vpnUi.status)
        assertEquals("Cancel", button(a).text.toString())
        assertEquals(State.CONNECTING, a.service!!.state)
        // The connected step arrives through the main looper, so only idling moves the state on.
        idle()
        assertEquals(State.CONNECTED, a.service!!.state)
        assertEquals(2, a.vpnUi.status)
        assertEquals("Disconnect", button(a).text.toString())
        // Auto connect picks the server with the least delay.
        assertEquals("de1.vpn.example", VpnManager.profileStore.profiles[2L]!!.gateway)

        // Disconnect is requested synchronously (DISCONNECTING), and the final DISABLED arrives
        // after idling.
        button(a).performClick()
        assertEquals(State.DISCONNECTING, a.service!!.state)
        assertEquals("Disconnecting…", button(a).text.toString())
        idle()
        assertEquals(State.DISABLED, a.service!!.state)
        assertEquals(0, a.vpnUi.status)
        assertEquals("Connect", button(a).text.toString())
    }

    @Test
    fun connectBeforeTheServiceIsBoundShowsConnecting() {
        val a = launchVpn(controllers)
        // Dropping the reference mimics a click before binding completes; the screen still enters
        // the connecting state.
        a.service = null
        button(a).performClick()
        assertEquals(1, a.vpnUi.status)
        assertEquals("Cancel", button(a).text.toString())
    }

    @Test
    fun aDestroyedScreenNoLongerHearsTheService() {
        val a = launchVpn(controllers)
        val service = a.service!!
        // Taken out of controllers so tearDown does not destroy it again; the disconnect
        // afterwards must leave the destroyed screen's status at 0.
        controllers.removeAt(0).pause().stop().destroy()
        service.disconnect()
        assertEquals(0, a.vpnUi.status)
    }

    @Test
    fun theChosenServerLabelsTheScreenAndIsTheOneConnected() {
        // Preferences "vpn" hold the chosen id and the server as Gson JSON; they are written
        // before launch because the screen reads them while starting.
        val japan = VpnInfoData(3, "jp1.vpn.example", "Japan", "guest", "guest", 210)
        RuntimeEnvironment.getApplication().getSharedPreferences("vpn", 0).edit()
            .putInt("vpn_id", 3).putString("vpn_item", Gson().toJson(japan)).commit()
        val a = launchVpn(controllers)
        assertEquals("Japan >>", a.requireViewById<TextView>(R.id.vpn_list).text.toString())
        // The auto-connect broadcast connects to the saved server, and its profile is stored under
        // id 3.
        LocalBroadcastManager.getInstance(a).sendBroadcast(Intent("action_vpn_auto_connect"))
        idle()
        assertEquals(State.CONNECTED, a.service!!.state)
        assertEquals("jp1.vpn.example", VpnManager.profileStore.profiles[3L]!!.gateway)
    }

    @Test
    fun aLoadedInterstitialShowsBeforeTheConnectedStepAndTheDisconnect() {
        Ad.INSTANCE.vpnInter = listOf(position("300506"))
        val a = launchVpn(controllers)
        val controller = controllers.last()
        // The interstitial loads asynchronously, so the click waits until it is ready.
        waitUntil { AdCache.interAd?.isLoaded == true }
        button(a).performClick()
        var steps = 0
        // Steps the looper one task at a time, at most 100, until the service reports CONNECTED,
        // catching the screen before the ad closes.
        while (a.service!!.state != State.CONNECTED && steps++ < 100) shadowOf(Looper.getMainLooper()).runOneTask()
        // Shown (and so used up), and the connected step waits for it to close.
        assertFalse(AdCache.interAd!!.isLoaded)
        assertEquals(1, a.vpnUi.status)
        idle()
        // Idling lets the ad finish, and only then does the screen move to status 2.
        assertEquals(2, a.vpnUi.status)

        // A pause and resume comes before waiting for a fresh interstitial, which the disconnect
        // click then uses.
        controller.pause().resume()
        waitUntil { AdCache.interAd?.isLoaded == true }
        button(a).performClick()
        // Right after the click the service is still CONNECTED: the disconnect waits for the ad,
        // and only idling lets it reach DISABLED.
        assertEquals(State.CONNECTED, a.service!!.state)
        assertFalse(AdCache.interAd!!.isLoaded)
        idle()
        assertEquals(State.DISABLED, a.service!!.state)
    }

    @Test
    fun theNativeAdFillsTheAdContainer() {
        // Set before launch, since the screen fills its ad container while starting.
        Ad.INSTANCE.vpnNative = listOf(position("300505"))
        val a = launchVpn(controllers)
        assertTrue(a.requireViewById<ViewGroup>(R.id.ad_container).childCount > 0)
    }

    @Test
    fun event8DisconnectsAndEvent9StartsTheCountdownAfterItsDelay() {
        val a = launchVpn(controllers)
        button(a).performClick()
        idle()
        // Event 8 starts disconnecting without idling, and idling completes it to status 0.
        EventBus.getDefault().post(MessageEvent(8))
        assertEquals(State.DISCONNECTING, a.service!!.state)
        idle()
        assertEquals(0, a.vpnUi.status)

        val app = shadowOf(a.application)
        // Clears earlier started services so the peek sees only what event 9 starts.
        app.clearStartedServices()
        EventBus.getDefault().post(MessageEvent(9))
        // 2900 ms and then 100 ms more bracket the delay: nothing has started at 2900 ms, and the
        // countdown service has started by 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(app.peekNextStartedService())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(ShareCountDownService::class.java.name, app.nextStartedService.component!!.className)
    }

    /** The granted VPN consent connects. */
    @Test
    fun withoutConsentTheConsentResultConnects() {
        // A non-null prepare result means consent is still needed.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val a = launchVpn(controllers)
        button(a).performClick()
        // Instead of connecting, the click asks for consent through startActivityForResult with
        // request code 8, and status stays 0.
        assertEquals(0, a.vpnUi.status)
        assertEquals(8, shadowOf(a).nextStartedActivityForResult.requestCode)
        ShadowVpnService.setPrepareResult(null)
        // The prepare result is cleared first so the connect that follows finds consent granted;
        // the OK result for code 8 then connects.
        a.onActivityResult(8, Activity.RESULT_OK, null)
        idle()
        assertEquals(State.CONNECTED, a.service!!.state)
    }

    @Test
    fun noServerForTheChoiceShowsTheFailure() {
        // Id 99 is saved without a server item, so the screen reports errorData instead of
        // serverData.
        RuntimeEnvironment.getApplication().getSharedPreferences("vpn", 0).edit().putInt("vpn_id", 99).commit()
        // Built by hand rather than with launchVpn, because launchVpn waits for a server that
        // never arrives here.
        val controller = Robolectric.buildActivity(VpnActivity::class.java).setup()
        controllers += controller
        val a = controller.get()
        val model = ViewModelProvider(a)[VpnViewModel::class.java]
        waitUntil { a.service != null && model.errorData.value != null }
        button(a).performClick()
        // The retry the failure starts fails too, and that ends it: no further request follows.
        val retry = model.errorData
        waitUntil { retry.value != null }
        // assertSame shows errorData is still the same LiveData object after the retry's failure.
        assertSame(retry, model.errorData)
        // Status 3 marks the failure, with the button back to "Connect" and the circle view
        // activated.
        assertEquals(3, a.vpnUi.status)
        assertEquals("Connect", button(a).text.toString())
        assertTrue(a.requireViewById<View>(R.id.circle).isActivated)
        assertEquals(State.DISABLED, a.service!!.state)
    }
}
