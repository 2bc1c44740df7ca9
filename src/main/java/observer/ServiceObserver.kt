/*
 * Ignores the changed value and acts only by kind; any kind but 1 does nothing, and kind 1
 * requires target to be a VpnStateService.
 */
package observer

import androidx.lifecycle.Observer
import com.freetech.vpn.logic.VpnStateService

/** Acts on [target] when AppState.serviceEvent changes; kind 1 disconnects the VPN service. */
class ServiceObserver(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (target as VpnStateService).disconnect()
        }
    }
}
