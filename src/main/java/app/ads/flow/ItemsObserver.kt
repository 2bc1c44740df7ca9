/*
 * On each emitted list, rebuilds the whole grid of one category. It builds a new WallpaperAdapter,
 * a new span lookup and new scroll and refresh listeners. The item count, the item binder and the
 * scroll listener all share one mutable list instance. The kind argument is accepted but not kept.
 */
package app.ads.flow

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.home.GridScrollListener
import app.home.ItemCountProvider2
import app.home.NativeAdStore
import app.home.RefreshListener
import app.home.WallpaperAdapter
import app.home.WallpaperFragment
import app.home.WallpaperItemBinder2
import app.home.WallpaperSpanSizeLookup
import app.model.MediaEntity
import app.model.TypeEntity
import app.ui.observers.ObserverDispatcher
import com.elrevel.hd.live.databinding.FragmentWallpaperBinding
import com.elrevel.hd.live.databinding.ItemWallpaperBinding
import kotlin.jvm.internal.Ref

/**
 * Builds the wallpaper grid of one category from its first page: the adapter with its ad rows,
 * the span lookup, the paging and pull-to-refresh listeners; stops the spinner.
 */
class ItemsObserver(
    val binding: FragmentWallpaperBinding,
    val fragment: WallpaperFragment,
    val type: TypeEntity,
    val page: Ref.IntRef,
    kind: Int
) : Observer<List<MediaEntity>?> {
    override fun onChanged(value: List<MediaEntity>?) {
        // The spinner stops first, also for a null or empty result.
        binding.refresh.isRefreshing = false
        // Null becomes an empty list; the copy is not the LiveData's own list, so changes to it
        // stay here.
        val items = value.orEmpty().toMutableList()
        // The adapter gets the ads-ready flag as it is at this moment; null counts as not ready.
        @Suppress("UNCHECKED_CAST")
        val adapter = WallpaperAdapter(
            NativeAdStore.adsReady.value == true,
            ItemCountProvider2(items) as () -> Int,
            WallpaperItemBinder2(items, fragment, type) as (Int, ItemWallpaperBinding) -> Unit
        )
        // The cast throws if the list was given a layout manager other than a GridLayoutManager.
        val layoutManager = binding.list.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = WallpaperSpanSizeLookup()
        binding.list.adapter = adapter
        // This clears every adsReady observer under the view lifecycle before observing for the
        // new adapter, so an earlier adapter gets no later readiness changes.
        NativeAdStore.adsReady.removeObservers(fragment.viewLifecycleOwner)
        NativeAdStore.adsReady.observe(fragment.viewLifecycleOwner, ObserverDispatcher(adapter, 2))
        // Drops the previous rebuild's scroll listener, so only one listener over the current list
        // stays attached.
        binding.list.clearOnScrollListeners()
        // The BooleanRefs are fresh on each rebuild, so any state held in them starts false again.
        binding.list.addOnScrollListener(
            GridScrollListener(layoutManager, 2, Ref.BooleanRef(), Ref.BooleanRef(), fragment, type, page, items)
        )
        binding.refresh.setOnRefreshListener(RefreshListener(fragment, binding, type))
    }
}
