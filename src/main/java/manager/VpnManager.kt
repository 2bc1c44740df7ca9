/*
 * Process-wide selection state; currentInfo throws until assigned, and profileStore keeps the last
 * profile saved per id.
 */
package manager

import bean.VpnInfoData
import com.freetech.vpn.data.VpnProfile

/**
 * The chosen VPN server, shared by the VPN screen and the server list (prefs "vpn": "vpn_id",
 * "vpn_item"). Id 0 is the automatic choice.
 */
object VpnManager {
    @JvmField
    var vpnId: Int = 0
    lateinit var currentInfo: VpnInfoData

    /** Run after the list saves another choice. */
    @JvmField
    val changeIdCallbacks = ArrayList<Runnable>()

    @JvmField
    val profileStore = ProfileStore()

    /** The profiles handed to the VPN service, by id. */
    class ProfileStore {
        val profiles = LinkedHashMap<Long, VpnProfile>()

        fun save(profile: VpnProfile) {
            // Saving an existing id replaces the profile but keeps its original place in the map's
            // order.
            profiles[profile.id] = profile
        }
    }
}
