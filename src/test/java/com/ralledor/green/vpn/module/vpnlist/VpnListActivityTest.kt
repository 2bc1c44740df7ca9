/*
 * Tests the server list screen with the helpers from the VPN screen test. openList launches
 * VpnListActivity and waits for its rows, which fill in after the list arrives. One test taps a
 * new server while the VPN screen is connected and checks the saved choice, the screen's label and
 * its reconnect. The other taps the current choice and checks that nothing is saved or announced.
 */
package com.ralledor.green.vpn.module.vpnlist

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.elrevel.hd.live.R
import com.freetech.vpn.logic.VpnStateService.State
import com.ralledor.green.vpn.module.main.launchVpn
import com.ralledor.green.vpn.module.main.resetVpn
import com.ralledor.green.vpn.module.main.waitUntil
import manager.VpnManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import vpnmain.VpnViewModel

@RunWith(RobolectricTestRunner::class)
class VpnListActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = resetVpn()

    @After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    private fun openList(): Pair<VpnListActivity, LinearLayout> {
        val controller = Robolectric.buildActivity(VpnListActivity::class.java).setup()
        controllers += controller
        val rows = controller.get().requireViewById<LinearLayout>(R.id.list)
        // An empty layout means the list has not arrived yet; waitUntil fails after 10 seconds.
        waitUntil { rows.childCount > 0 }
        return controller.get() to rows
    }

    /**
     * Each row is a direct child of the layout and holds a title view.
     */
    private fun name(rows: LinearLayout, i: Int) = rows.getChildAt(i).requireViewById<TextView>(R.id.title).text.toString()

    /** The servers from the backend; a tap saves, tells the VPN screen and closes. */
    @Test
    fun aTapSavesTheServerTellsTheVpnScreenAndCloses() {
        val vpn = launchVpn(controllers)
        vpn.requireViewById<TextView>(R.id.button_connect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.CONNECTED, vpn.service!!.state)

        val (list, rows) = openList()
        assertEquals(listOf("Auto connect", "United States", "Germany", "Japan", "Singapore"),
            (0 until rows.childCount).map { name(rows, it) })
        // Row 3 is "Japan": row 0 is "Auto connect", followed by the servers in the order checked
        // above.
        rows.getChildAt(3).performClick()

        val prefs = list.getSharedPreferences("vpn", 0)
        assertEquals(3, prefs.getInt("vpn_id", 0))
        assertTrue(prefs.getString("vpn_item", "")!!.contains("\"name\":\"Japan\""))
        assertEquals("Japan >>", vpn.requireViewById<TextView>(R.id.vpn_list).text.toString())
        // Changing the server while connected makes the VPN screen start disconnecting at once.
        assertEquals(State.DISCONNECTING, vpn.service!!.state)
        assertTrue(list.isFinishing)
        val model = ViewModelProvider(vpn)[VpnViewModel::class.java]
        // The VPN screen then loads the chosen server, id 3.
        waitUntil { model.serverData.value?.id == 3 }
    }

    @Test
    fun tappingTheCurrentServerOnlyCloses() {
        var told = 0
        // With no vpn_id saved, row 0 ("Auto connect") is the current choice, so its tap must send
        // no change notification.
        VpnManager.changeIdCallbacks += Runnable { told++ }
        val (list, rows) = openList()
        rows.getChildAt(0).performClick()
        assertEquals(0, told)
        assertFalse(list.getSharedPreferences("vpn", 0).contains("vpn_id"))
        assertTrue(list.isFinishing)
    }
}
