/*
 * A backend server record, mapped to a VpnProfile for connecting.
 */
package bean

import com.freetech.vpn.data.VpnProfile

/** A VPN server as the backend lists it; delay is in ms, -1 when unknown. */
data class VpnInfoData(
    @JvmField val id: Int,
    val host: String?,
    val name: String,
    val username: String?,
    val password: String?,
    val delay: Int
) {
    /** The profile the VPN service connects with. */
    fun toVpnProfile(): VpnProfile = VpnProfile().also {
        // Copies id (widened to long), name, host as the gateway, username and password; delay is
        // not carried over.
        it.id = id.toLong()
        it.setName(name)
        it.gateway = host
        it.setUsername(username)
        it.setPassword(password)
    }
}
