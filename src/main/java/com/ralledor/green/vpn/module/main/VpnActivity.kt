/*
 * Runs a VPN connect screen. It binds the VPN state service and turns the service's state and
 * error into button, image and animation changes. Connections start or stop from button taps, a
 * local broadcast, event-bus messages and server-selection changes. A connect first gets VPN
 * consent through VpnService.prepare, then waits on the view model's server LiveData and hands the
 * resulting profile to the bound service. A shared interstitial in AdCache is kept preloaded and,
 * when loaded, shown before disconnect or connected actions, which are then passed to
 * AdCloseListener.
 */
package com.ralledor.green.vpn.module.main

import adcache.AdCache
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.config.AppState
import com.elrevel.hd.live.R
import vpn.ui.ResultCallbackActivity
import bean.VpnInfoData
import com.airbnb.lottie.LottieAnimationView
import com.common.ads.Ad
import com.freetech.vpn.data.VpnProfile
import com.freetech.vpn.logic.VpnStateService
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ralledor.green.vpn.module.vpnlist.VpnListActivity
import com.ralledor.green.vpn.server.ShareCountDownService
import com.elrevel.hd.live.databinding.VpnMainBinding
import entity.MessageEvent
import kotlinx.coroutines.launch
import manager.AdCloseListener
import manager.VpnManager
import observer.ServiceObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vpnmain.VpnUi
import vpnmain.VpnViewModel

class VpnActivity : ResultCallbackActivity() {

    private lateinit var binding: VpnMainBinding
    lateinit var vpnUi: VpnUi
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so every use goes
     * through a null check or a safe call.
     */
    var service: VpnStateService? = null
    /**
     * Read once at the end of onCreate; when true, a connection is requested as soon as setup is
     * done.
     */
    var autoConnect: Boolean = false
    /**
     * Set to 0 when a connect starts and to 1 once a server arrived and its profile was passed to
     * connect(); requestDisconnect resets the UI itself only while this is still 0.
     */
    private var connectState: Int = 0
    /**
     * Set to true by requestConnect and to false by requestDisconnect.
     */
    var connect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the same view becomes the content view below once every child
        // is found.
        val view = layoutInflater.inflate(R.layout.activity_vpn_main, null, false)

        // Bind every required child view, remembering the id of the one that is missing
        var missingId = R.id.ad_container
        binding = run bind@{
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.anim
            val anim = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@bind null
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.button_connect
            val button = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.circle
            val circle = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.state
            val state = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.vpn_list
            val vpnList = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null

            // The root is cast to ConstraintLayout, so the layout's root must be one or this cast
            // throws.
            VpnMainBinding(view as ConstraintLayout, adContainer, anim, back, button, circle, progress, state, vpnList)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        setContentView(view)

        val immersionBar = ImmersionBar.with(this)
        // Dark status bar icons, with 0.2 as the fallback alpha passed to the library.
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        binding.back.setOnClickListener {
            finish()
        }

        // Must run before the autoConnect check, since requestConnect needs vpnUi, the model and
        // the service connection that init sets up.
        init()

        // Preload the interstitial if none is loaded or loading
        if (AdCache.interAd?.isLoaded != true && AdCache.interAd?.isLoading != true) {
            AdCache.interAd = Ad.INSTANCE.getInterAd(this, Ad.INSTANCE.vpnInter)?.apply { loadAd() }
        }

        // Fills ad_container with the native ad for this screen.
        Ad.INSTANCE.showNativeAd(this, Ad.INSTANCE.vpnNative, binding.adContainer)

        // Any "action_vpn_auto_connect" broadcast starts a connection via requestConnect(). The
        // receiver is unregistered on destroy so it cannot call into a finished activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(autoConnectReceiver, IntentFilter("action_vpn_auto_connect"))

        addOnDestroyCallback {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(autoConnectReceiver)
        }

        if (autoConnect) {
            requestConnect()
        }
    }

    /**
     * The profile is saved even when a connection already exists. The early return then keeps an
     * active or pending connection from being replaced.
     */
    private fun connect(profile: VpnProfile) {
        VpnManager.profileStore.save(profile)
        if (isConnected) return
        val bundle = Bundle()
        bundle.putSerializable("profile", profile)
        // The id goes in twice: the whole profile and its id as an Int, so a value outside the Int
        // range is truncated by toInt().
        bundle.putInt("b01", profile.id.toInt())
        // Does nothing while no service is bound.
        service?.connect(bundle, true)
    }

    private fun disconnect() {
        service?.disconnect()
    }

    /**
     * True only when bound, with NO_ERROR and a state of CONNECTED or CONNECTING. For example,
     * CONNECTING with SERVICE_UNAVAILABLE gives false.
     */
    private val isConnected: Boolean
        get() {
            if (service == null) return false
            val errorState = service!!.errorState
            if (errorState != VpnStateService.ErrorState.NO_ERROR) return false
            val state = service!!.state
            return state == VpnStateService.State.CONNECTED || state == VpnStateService.State.CONNECTING
        }

    // vpnUi.status: 0 idle, 1 connecting, 3 failed, 4 disconnecting. A null errorState (no service
    // bound yet) is no error.
    fun updateUIBy(state: VpnStateService.State?, errorState: VpnStateService.ErrorState?) {
        // An error overrides the state. The failed look is applied once and the state is then
        // ignored, so repeated listener calls with the same error do not reset the views again.
        if (errorState != null && errorState != VpnStateService.ErrorState.NO_ERROR) {
            if (vpnUi.status != 3) {
                vpnUi.status = 3
                vpnUi.buttonView.text = vpnUi.context.getString(R.string.connect)
                vpnUi.stateView.setImageResource(R.drawable.status_failed_cat)

                vpnUi.reset()
                vpnUi.binding.circle.isActivated = true
            }
            return
        }

        // Each branch but DISABLED checks the current status first, so a repeated state does not
        // restart the animation or reset the views; DISABLED resets on every call.
        when (state) {
            VpnStateService.State.DISABLED -> {
                vpnUi.status = 0
                vpnUi.stateView.setImageResource(R.drawable.status_ready_cat)
                vpnUi.buttonView.text = vpnUi.context.getString(R.string.connect)
                vpnUi.reset()
            }

            // While connecting, the Lottie animation replaces both the circle image and the state
            // image.
            VpnStateService.State.CONNECTING -> {
                if (vpnUi.status != 1) {
                    vpnUi.status = 1
                    vpnUi.buttonView.text = vpnUi.context.getString(R.string.cancel)
                    vpnUi.stateView.setImageResource(R.drawable.status_ready_cat)

                    vpnUi.animView.playAnimation()
                    vpnUi.animView.visibility = View.VISIBLE

                    vpnUi.binding.circle.setImageDrawable(null)
                    vpnUi.stateView.visibility = View.GONE
                }
            }

            // Nothing here changes the UI for CONNECTED; the connected look is applied through
            // showConnected() when the service binds and in connected().
            VpnStateService.State.CONNECTED -> {
            }

            VpnStateService.State.DISCONNECTING -> {
                if (vpnUi.status != 4) {
                    vpnUi.status = 4
                    vpnUi.buttonView.text = vpnUi.context.getString(R.string.disconnecting)
                    vpnUi.reset()
                }
            }

            else -> {}
        }
    }

    /**
     * The same code is passed to addOnActivityResultCallback in init, which calls requestConnect
     * again when the consent screen returns.
     */
    private val RC_VPN_PREPARE: Int = 8

    private val model by viewModels<VpnViewModel>()

    fun requestConnect() {
        connect = true
        // prepare() returns null once VPN consent is granted. Otherwise the system consent screen
        // is shown, and its result calls requestConnect() again through RC_VPN_PREPARE.
        val intent = VpnService.prepare(this)
        if (intent == null) {
            connectState = 0
            // The connecting look is shown at once, before any server is known. A null errorState
            // (service not bound yet) counts as no error.
            updateUIBy(VpnStateService.State.CONNECTING, service?.errorState)
            // This observer stays until a non-null server arrives and is then removed, so later
            // server updates do not start another connect.
            model.serverData.observe(this) { server ->
                if (server == null) {
                    // No server yet: report the failure and request one again
                    model.errorData.observe(this) {
                        // The failed look uses SERVICE_UNAVAILABLE. Then a fresh errorData
                        // replaces the old one, and a new server request goes to the serverData
                        // whose observer is still waiting.
                        updateUIBy(service?.state, VpnStateService.ErrorState.SERVICE_UNAVAILABLE)
                        model.errorData = MutableLiveData()
                        val serverData = model.serverData
                        model.viewModelScope.launch {
                            model.requestServer(serverData)
                        }
                    }
                    return@observe
                }
                connectState = 1
                connect(server.toVpnProfile())
                model.serverData.removeObservers(this)
            }
        } else {
            startActivityForResult(intent, RC_VPN_PREPARE)
        }
    }

    /**
     * The action runs at once when no interstitial is loaded; otherwise the ad is shown first and
     * the action is passed to AdCloseListener.
     */
    fun requestDisconnect() {
        connect = false
        val action = Runnable {
            // With connectState 0 no profile reached the service, so the idle look is set here.
            // Otherwise the UI is left to the service state listener.
            if (connectState == 0) updateUIBy(VpnStateService.State.DISABLED, service?.errorState)
            // Removing both observers stops a pending server wait from connecting after the user
            // cancelled.
            model.serverData.removeObservers(this)
            model.errorData.removeObservers(this)
            disconnect()

            // Another interstitial is loaded for the next action, unless one is already loaded or
            // loading.
            if (AdCache.interAd?.isLoaded != true && AdCache.interAd?.isLoading != true) {
                AdCache.interAd = Ad.INSTANCE.getInterAd(this, Ad.INSTANCE.vpnInter)?.apply { loadAd() }
            }
        }
        val interAd = AdCache.interAd
        if (interAd == null) {
            action.run()
        } else if (!interAd.isLoaded) {
            action.run()
        } else {
            interAd.show()
            interAd.setAdListener(AdCloseListener(action))
        }
    }

    val autoConnectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestConnect()
        }
    }

    fun init() {

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        binding.vpnList.setOnClickListener {
            // The ad is preloaded before the list opens.
            if (AdCache.interAd?.isLoaded != true && AdCache.interAd?.isLoading != true) {
                AdCache.interAd = Ad.INSTANCE.getInterAd(this, Ad.INSTANCE.vpnInter)?.apply { loadAd() }
            }
            startActivity(Intent(this, VpnListActivity::class.java))
        }

        vpnUi = VpnUi(
            this,
            binding,
            binding.state,
            binding.buttonConnect,
            binding.anim
        )

        binding.buttonConnect.setOnClickListener {
            // Status 0 (idle) or 3 (failed) starts a connect; 1 or 2 goes to requestDisconnect; 4
            // (disconnecting) is ignored.
            when (vpnUi.status) {
                0, 3 -> requestConnect()
                1, 2 -> requestDisconnect()
            }
        }
        binding.circle.setOnClickListener {
            // Tapping the circle acts as a tap on the connect button.
            binding.buttonConnect.performClick()
        }

        val prefs = getSharedPreferences("vpn", Context.MODE_PRIVATE)
        // With no saved selection the id is 0.
        VpnManager.vpnId = prefs.getInt("vpn_id", 0)
        val item = prefs.getString("vpn_item", null)
        // Without a saved "vpn_item" JSON, a placeholder entry named with the auto_connect string
        // and -1 as its last field is used; otherwise the JSON is parsed with Gson.
        VpnManager.currentInfo = if (item == null) VpnInfoData(
            VpnManager.vpnId,
            null,
            getString(R.string.auto_connect),
            null,
            null,
            -1
        ) else Gson().fromJson(item, VpnInfoData::class.java)

        // Loads the server for the selected id, ahead of any connect.
        model.loadServer(VpnManager.vpnId)

        binding.vpnList.text = VpnManager.currentInfo.name + " >>"
        // Runs when the selected server changes
        val changeIdCallback = Runnable {
            binding.vpnList.text = VpnManager.currentInfo.name + " >>"

            // An active or pending connection is dropped, so the next connect uses the newly
            // selected server.
            if (isConnected) {
                disconnect()
            }
            model.loadServer(VpnManager.vpnId)
        }
        // The callback lives in VpnManager's shared list and is removed on destroy, so it never
        // updates this screen after it is gone.
        VpnManager.changeIdCallbacks.add(changeIdCallback)
        addOnDestroyCallback {
            VpnManager.changeIdCallbacks.remove(changeIdCallback)
        }

        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, binder: IBinder) {
                // The binder must be the service's LocalBinder, or this cast throws.
                service = (binder as VpnStateService.LocalBinder).service
                val vpnService = service ?: return
                AppState.serviceEvent.observe(this@VpnActivity, ServiceObserver(vpnService, 1))
                // updateUIBy leaves the CONNECTED case alone, so an already connected service gets
                // its look applied here.
                if (vpnService.state == VpnStateService.State.CONNECTED) vpnUi.showConnected()
                updateUIBy(vpnService.state, vpnService.errorState)
                // State changes from then on arrive through stateListener. It is unregistered when
                // the service disconnects or this screen is destroyed.
                vpnService.registerListener(stateListener)
            }

            override fun onServiceDisconnected(className: ComponentName) {
                if (service != null) {
                    service!!.unregisterListener(stateListener)
                }
                service = null
            }

            // Called on every service state change. The connected look is applied only in the
            // CONNECTED state, after an interstitial when one is loaded. The state-driven update
            // below runs every time.
            val stateListener = VpnStateService.VpnStateListener {
                if (service?.state == VpnStateService.State.CONNECTED) {
                    val connectedAction = Runnable { connected() }
                    val interAd = AdCache.interAd
                    if (interAd == null) {
                        connectedAction.run()
                    } else if (!interAd.isLoaded) {
                        connectedAction.run()
                    } else {
                        interAd.show()
                        interAd.setAdListener(AdCloseListener(connectedAction))
                    }
                }

                updateUIBy(service?.state, service?.errorState)
            }
        }
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected follows
        // asynchronously.
        bindService(Intent(this, VpnStateService::class.java), serviceConnection, BIND_AUTO_CREATE)
        addOnDestroyCallback {
            // The listener is removed before unbinding, so the service holds no reference to this
            // screen.
            service?.unregisterListener(serviceConnection.stateListener)
            unbindService(serviceConnection)
        }

        addOnActivityResultCallback(RC_VPN_PREPARE) {
            requestConnect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, since the handler touches the service and starts services.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        when (event?.code) {
            8 -> {
                // Code 8 disconnects, only while connected or connecting.
                if (isConnected) {
                    disconnect()
                    throw NullPointerException()
                }
            }
            9 -> {
                // Code 9 starts ShareCountDownService after 3000 ms, posted to this thread's
                // looper.
                Handler().postDelayed(
                    { startService(Intent(this, ShareCountDownService::class.java)) },
                    3000
                )
            }
            else -> {}
        }
    }

    fun connected() {
        // The connected look is only applied here and when the service binds while already
        // connected.
        vpnUi.showConnected()
    }

    override fun onResume() {
        super.onResume()

        // Keeps an interstitial ready when coming back to this screen, unless one is loaded or
        // loading.
        if (AdCache.interAd?.isLoaded != true && AdCache.interAd?.isLoading != true) {
            AdCache.interAd = Ad.INSTANCE.getInterAd(this, Ad.INSTANCE.vpnInter)?.apply { loadAd() }
        }
    }

    companion object {
        /** Takes [changeIdCallback] out of VpnManager, as init()'s destroy callback does. */
        @JvmStatic
        fun removeChangeIdCallback(changeIdCallback: Runnable) {
            VpnManager.changeIdCallbacks.remove(changeIdCallback)
        }
    }
}
