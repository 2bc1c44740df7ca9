package com.ralledor.green.vpn.server

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import entity.MessageEvent
import org.greenrobot.eventbus.EventBus

/** Counts down the VPN time a share gave; at its end event 8 disconnects the VPN. A new start restarts it. */
class ShareCountDownService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val end = Runnable {
        EventBus.getDefault().post(MessageEvent(8))
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(end)
        handler.postDelayed(end, SHARE_TIME)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(end)
        super.onDestroy()
    }

    companion object {
        const val SHARE_TIME = 30 * 60 * 1000L
    }
}
