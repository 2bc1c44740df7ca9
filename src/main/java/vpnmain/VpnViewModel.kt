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
    private var id = 0

    fun loadServer(id: Int) {
        this.id = id
        viewModelScope.launch { requestServer(serverData) }
    }

    /**
     * The server with the current id, or for id 0 the one with the least delay. Without one,
     * errorData is told first and then data gets null.
     */
    suspend fun requestServer(data: MutableLiveData<VpnInfoData?>) {
        val path = if (id == 0) "vpn/servers" else "vpn/servers?id=$id"
        val type = TypeToken.getParameterized(List::class.java, VpnInfoData::class.java).type
        val server = AppNet.instance.fetch<List<VpnInfoData>>(path, type)?.minByOrNull { it.delay }
        if (server == null) errorData.value = Unit
        data.value = server
    }
}
