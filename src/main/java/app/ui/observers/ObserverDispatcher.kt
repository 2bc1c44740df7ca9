/*
 * Acts as one Observer for several screens: kind picks how target and the observed value are cast
 * and which handler receives the value.
 */
package app.ui.observers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.ad.config.AdConfigEntity
import app.home.BannerBinder
import app.home.BannerItemFactory
import app.home.BindingBannerAdapter
import app.home.WallpaperAdapter
import app.home.WallpaperFragment
import app.model.BannerEntity
import app.settings.UrlFileNameGenerator
import com.elrevel.hd.elrevel.module.splash.SplashActivity
import com.ralledor.green.vpn.module.vpnlist.VpnListActivity

class ObserverDispatcher(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kinds 0 to 4 are matched explicitly; every other kind goes to the VPN list handler.
        when (kind) {
            // Kind 0 requires a non-null value.
            0 -> (target as (Any) -> Unit).invoke(value!!)
            1 -> {
                val fragment = target as WallpaperFragment
                // A null list leaves the banner as it was.
                val list = value as List<*>?
                if (list != null) {
                    val banner = fragment.binding.banner2
                    // Hidden for an empty list or when vpnShow is off, yet the adapter below is
                    // still replaced.
                    banner.visibility = if (list.isEmpty() || !UrlFileNameGenerator.vpnShow) View.GONE else View.VISIBLE
                    banner.setAdapter(
                        BindingBannerAdapter(
                            list.size,
                            BannerItemFactory(fragment) as (ViewGroup) -> ViewBinding,
                            BannerBinder(list as List<BannerEntity>, fragment) as (ViewBinding, Int) -> Unit
                        )
                    )
                }
            }
            2 -> {
                val adapter = target as WallpaperAdapter
                adapter.showNativeAds = value as Boolean
                // Rebinds every row so the ads appear or vanish.
                adapter.notifyDataSetChanged()
            }
            // The config may be null here.
            3 -> SplashActivity.onAdConfigChanged(target as SplashActivity, value as AdConfigEntity?)
            4 -> (target as TextView).setText(value as String?)
            else -> VpnListActivity.onVpnListChanged(target as VpnListActivity, value as List<*>?)
        }
    }
}
