/*
 * Maps adapter positions to data indices for a grid where every seventh row is an ad. The item
 * count and item binding come in as lambdas, so the data list stays with the caller. Native ads
 * come from the shared NativeAdStore and rotate through it.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.ads.ad.BaseNativeAd
import com.elrevel.hd.live.R
import com.elrevel.hd.live.databinding.FragmentStarAdBinding
import com.elrevel.hd.live.databinding.ItemWallpaperBinding

/** Wallpaper list adapter that puts an ad row after every six items. */
class WallpaperAdapter(
    var showNativeAds: Boolean,
    val count: () -> Int,
    val bindItem: (Int, ItemWallpaperBinding) -> Unit
) : RecyclerView.Adapter<ListViewHolder>() {

    /**
     * With 13 items there are 13 / 6 = 2 ad rows, giving 15 positions.
     */
    override fun getItemCount(): Int {
        val itemCount = count()
        return count() / 6 + itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Every seventh row is an ad: native ad (1) or star ad (2)
        return if ((position + 1) % 7 == 0) {
            if (showNativeAds) 1 else 2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == 0) {
            // Index into the items, skipping the ad rows before this position
            val index = if (position != 0) position - (position + 1) / 7 else position
            // Type 0 holders are always created with an item binding, so this is non-null.
            bindItem(index, holder.binding!!)
        } else if (itemViewType != 2) {
            val container = holder.container
            if (container != null) {
                container.tag as BaseNativeAd?
                val ad: BaseNativeAd? = if (NativeAdStore.ads.isEmpty()) {
                    null
                } else {
                    // With 3 ads and pageIndex 4 this shows ads[1]. The index keeps rising across
                    // binds, so ads rotate.
                    NativeAdStore.ads[NativeAdStore.pageIndex++ % NativeAdStore.ads.size]
                }
                if (ad != null) {
                    ad.show(container)
                    // The shown ad is kept on the container's tag.
                    container.tag = ad
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType != 0) {
            if (viewType != 1) {
                val starAd = FragmentStarAdBinding.inflate(inflater, parent, false)
                ListViewHolder(null, starAd, null)
            } else {
                val view = inflater.inflate(R.layout.ad_native_gg, parent, false)
                ListViewHolder(null, null, view as ViewGroup)
            }
        } else {
            val itemBinding = ItemWallpaperBinding.inflate(inflater, parent, false)
            ListViewHolder(itemBinding, null, null)
        }
    }
}
