/*
 * Lists VPN servers. onCreate binds the layout, makes back finish the screen, registers an
 * ObserverDispatcher of kind 5 on servers and then launches the fetch, which publishes the list
 * with an automatic entry first. onVpnListChanged rebuilds the rows from whatever list it is given
 * and checks the row matching VpnManager.vpnId.
 */
package com.ralledor.green.vpn.module.vpnlist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ads.flow.ItemClickListener
import app.ui.observers.ObserverDispatcher
import bean.VpnInfoData
import com.elrevel.hd.live.R
import kotlinx.coroutines.launch
import manager.VpnManager
import vpnmain.VpnViewModel

/** The VPN servers from the backend, after the automatic choice; a tap picks one through ItemClickListener. */
class VpnListActivity : AppCompatActivity() {
    /**
     * Nullable so a failed fetch can be published as null, which onVpnListChanged treats as an
     * empty list.
     */
    private val servers = MutableLiveData<List<VpnInfoData>?>()
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vpn_list)
        list = ActivityCompat.requireViewById(this, R.id.list)
        ActivityCompat.requireViewById<View>(this, R.id.back).setOnClickListener { finish() }
        servers.observe(this, ObserverDispatcher(this, 5))
        lifecycleScope.launch {
            // Id 0 matches the automatic choice in VpnManager, and delay -1 makes its row show no
            // ping text.
            val auto = VpnInfoData(0, null, getString(R.string.auto_connect), null, null, -1)
            // lifecycleScope runs on the main thread, so value is set directly; if fetchServers
            // gives null the let is skipped and servers becomes null rather than a list holding
            // only the auto entry.
            servers.value = VpnViewModel.fetchServers()?.let { listOf(auto) + it }
        }
    }

    companion object {
        /** One row per server: its name, its delay and a check on the chosen one. */
        @JvmStatic
        fun onVpnListChanged(activity: VpnListActivity, servers: List<*>?) {
            // Clearing first makes every call a full rebuild, so repeated deliveries never
            // duplicate rows.
            activity.list.removeAllViews()
            for (item in servers ?: emptyList<Any>()) {
                val server = item as VpnInfoData
                val row = activity.layoutInflater.inflate(R.layout.vpn_list_item, activity.list, false)
                ViewCompat.requireViewById<TextView>(row, R.id.title).text = server.name
                ViewCompat.requireViewById<TextView>(row, R.id.ping).text =
                    if (server.delay < 0) "" else activity.getString(R.string.delay, server.delay)
                ViewCompat.requireViewById<View>(row, R.id.check).visibility =
                    if (server.id == VpnManager.vpnId) View.VISIBLE else View.INVISIBLE
                row.setOnClickListener(ItemClickListener(activity, server, 1))
                activity.list.addView(row)
            }
        }

        /** Task.vpnListTask: nothing is scheduled on the list. */
        @JvmStatic
        fun runScheduledTask() {
        }
    }
}
