/*
 * Pages the wallpaper grid. On each scroll it checks whether the last visible rows are near the
 * end. If so, it fetches the next page on the IO dispatcher and appends it on the main thread. The
 * loading, exhausted and page flags are held in Ref holders shared with whoever built the
 * listener, so those updates are visible outside it.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.MediaEntity
import app.model.TypeEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.AppNet

class GridScrollListener(
    layoutManager: GridLayoutManager,
    spanCount: Int,
    loading: Ref.BooleanRef,
    exhausted: Ref.BooleanRef,
    fragment: WallpaperFragment,
    type: TypeEntity,
    page: Ref.IntRef,
    items: MutableList<MediaEntity>,
) : RecyclerView.OnScrollListener() {
    private val layoutManager = layoutManager
    private val loading = loading
    private val exhausted = exhausted
    private val fragment = fragment
    private val type = type
    private val page = page
    private val items = items

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        val visible = layoutManager.childCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Six rows of look-ahead, so fetching starts before the user reaches the end.
        val prefetchThreshold = 3 * 2

        // Example: with a total of 30, 8 children and last visible 16, the sum is 16 + 8 + 6 = 30,
        // which triggers a load. The two flags block a second load while one is running or after
        // an empty page.
        if (lastVisible + visible + prefetchThreshold >= total && !loading.element && !exhausted.element) {
            loading.element = true
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val list = AppNet.instance.loadItems(
                    type.id, type.isAll, page.element + 1, fragment.viewModel.style
                )

                withContext(Dispatchers.Main) {
                    // Adapter position after the current items and their ad rows
                    val startPos = items.size + items.size / 6
                    if (list != null) {
                        items.addAll(list)
                        exhausted.element = list.isEmpty()
                        page.element++
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            // With 12 items startPos is 14. After 6 more items arrive, it inserts
                            // 18 + 3 - 14 = 7 rows, which counts the new ad row.
                            adapter.notifyItemRangeInserted(startPos, items.size + items.size / 6 - startPos)
                        }
                    }
                    // Cleared even when the result is null, and the page is not advanced, so a
                    // later scroll asks for the same page again.
                    loading.element = false
                }
            }
        }
    }
}
