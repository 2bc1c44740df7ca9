/*
 * Refuses binding by returning null from onBind and adds nothing else to Service.
 */
package com.ralledor.green.vpn.server

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The service VpnActivity starts 3000 ms after event 9; it does no work of its own. */
class ShareCountDownService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
