/*
 * Fetches VPN servers through AppNet on the view model's coroutine scope. It publishes one server
 * to serverData, or signals errorData when none comes. loadServer() stores the id that
 * requestServer() reads, so the id is set before the request starts. requestServer() can also be
 * called directly with another LiveData for a retry.
 */
package vpnmain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bean.VpnInfoData
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import net.AppNet

/** Loads the chosen server from the backend for the VPN screen. */
class VpnViewModel : ViewModel() {
    val serverData = MutableLiveData<VpnInfoData?>()
    var errorData = MutableLiveData<Unit>()
    /**
     * 0 asks for all servers; any other value is sent as the id query parameter.
     */
    private var id = 0

    fun loadServer(id: Int) {
        this.id = id
        // viewModelScope dispatches on the main thread, which is where LiveData.value may be
        // assigned, as requestServer() does after the fetch resumes.
        viewModelScope.launch { requestServer(serverData) }
    }

    /**
     * The server with the current id, or for id 0 the one with the least delay. Without one,
     * errorData is told first and data gets null only while it holds nothing yet, so a retry that
     * fails again does not set off VpnActivity.requestConnect()'s observer once more.
     */
    suspend fun requestServer(data: MutableLiveData<VpnInfoData?>) {
        // For id 5 the path is vpn/servers?id=5. minByOrNull gives null both when the fetch fails
        // and when the list is empty.
        val server = fetchServers(if (id == 0) "vpn/servers" else "vpn/servers?id=$id")?.minByOrNull { it.delay }
        if (server == null) errorData.value = Unit
        if (server != null || !data.isInitialized) data.value = server
    }

    companion object {
        /** The backend's servers at [path] (`?id=` keeps one), or null when they can't be had. */
        suspend fun fetchServers(path: String = "vpn/servers") = AppNet.instance.fetch<List<VpnInfoData>>(
            path, TypeToken.getParameterized(List::class.java, VpnInfoData::class.java).type
        )
    }
}
