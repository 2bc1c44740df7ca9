/*
 * Robolectric tests of MainActivity's three tabs: the HD grid with category tabs, ad rows, paging
 * and refresh, plus the live tab and the favourites list backed by DB's media DAO. They also cover
 * banners that start VpnActivity or view a URL, and grid taps that open DetailActivity through an
 * interstitial. Each test builds a fresh activity after starting launch.Host, clearing the stored
 * interstitial, enabling the VPN entry and dealing a native placement. stop() destroys that
 * activity afterwards. Data arrives off the main thread, so checks wait in waitUntil() rather than
 * idling once.
 */
package app.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.InterAdStore
import app.model.MediaEntity
import app.settings.UrlFileNameGenerator
import com.common.ads.Ad
import com.common.ads.entity.Position
import com.elrevel.hd.elrevel.ExtKt
import com.elrevel.hd.elrevel.db.DB
import com.elrevel.hd.elrevel.module.detail.DetailActivity
import com.elrevel.hd.elrevel.module.main.MainActivity
import com.elrevel.hd.live.R
import com.ralledor.green.vpn.module.main.VpnActivity
import common.DetailArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The main screen's tabs, grids, banners and favourites, with the backend stand-in's data (Nature: 23 HD items, City: 3). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    @Before
    fun start() {
        launch.Host.start()
        InterAdStore.interAd = null
        UrlFileNameGenerator.vpnShow = true
        // The grids' native ad: its load makes every ad row a native row.
        Ad.INSTANCE.mainNativeAd = listOf(Position(1, "google", "gg-300511", "unit-300511", 100, 100, "300511"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    /**
     * Polls for up to 20 seconds. Each round sleeps 10 ms of real time so background loads can
     * progress, then advances the main looper 20 ms so their posted results and timers run. Past
     * the deadline it fails with "timed out".
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Tabs are found by the tags tab0, tab1 and tab2, in the order HD, live, favourites.
     */
    private fun tab(i: Int) = main.supportFragmentManager.findFragmentByTag("tab$i")!!

    /** The HD tab once its first category's first page is in the grid. */
    private fun hdGrid(): WallpaperFragment {
        val hd = tab(0) as WallpaperFragment
        // The first page gives 23 rows, 20 items plus 3 ad rows. A bound holder is also required
        // because the adapter can be filled before layout has made any rows.
        waitUntil { hd.binding.list.adapter?.itemCount == 23 && hd.binding.list.findViewHolderForAdapterPosition(1) != null }
        return hd
    }

    private fun itemView(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Takes the next started activity from the shadow, which removes it, so each call sees a new
     * one.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity

    /**
     * Runs block on a new thread and waits for it, keeping the DAO calls off the main thread.
     */
    private fun offMain(block: () -> Unit) = Thread(block).run { start(); join() }

    @Test
    fun mainScreenHostsTheThreeTabs() {
        val hd = tab(0) as WallpaperFragment
        val live = tab(1) as HomeFragment2
        val favorites = tab(2) as FavoritesFragment
        assertTrue(hd.isVisible && live.isHidden && favorites.isHidden)
        // The HD grid uses style 2 and the live tab style 1; style 2 is also what DetailArgs
        // carries from the grid.
        assertEquals(2, hd.viewModel.style)
        assertEquals(1, live.viewModel.style)
        main.findViewById<View>(R.id.tab_favorites)!!.performClick()
        assertTrue(favorites.isVisible && hd.isHidden && live.isHidden)
    }

    @Test
    fun categoryTapMovesTheSelectionAndLoadsThatCategory() {
        val hd = hdGrid()
        val tabs = hd.binding.tabList
        assertEquals(3, tabs.adapter!!.itemCount)
        val nature = itemView(tabs, 0) as TextView
        val city = itemView(tabs, 1) as TextView
        assertEquals("Nature", nature.text.toString())
        assertTrue(nature.isActivated)
        city.performClick()
        assertTrue(city.isActivated)
        assertFalse(nature.isActivated)
        // The tap starts a reload at once, shown by the spinner, which stops when City's 3 items
        // are in.
        assertTrue(hd.binding.refresh.isRefreshing)
        waitUntil { hd.binding.list.adapter?.itemCount == 3 }
        assertFalse(hd.binding.refresh.isRefreshing)
        // The selected tab's view, recycled for another category, loses the selected style.
        @Suppress("UNCHECKED_CAST")
        (tabs.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(tabs.getChildViewHolder(city), 2)
        assertFalse(city.isActivated)
    }

    @Test
    fun gridHasAdRowsPagesOnScrollAndRefreshes() {
        val hd = hdGrid()
        val adapter = hd.binding.list.adapter as WallpaperAdapter
        // Position 5 is an item row (type 0), 6 is the first ad row (type 1), and 13 is the next
        // ad row, seven positions on.
        assertEquals(0, adapter.getItemViewType(5))
        assertEquals(1, adapter.getItemViewType(6))
        assertEquals(1, adapter.getItemViewType(13))
        hd.binding.list.scrollToPosition(6)
        waitUntil { hd.binding.list.findViewHolderForAdapterPosition(6) != null }
        // The native ad is drawn into the row: its call to action is wired to the ad.
        assertTrue(itemView(hd.binding.list, 6).findViewById<View>(R.id.cta).hasOnClickListeners())
        // Records the last insert so the check below can tell an append from a replaced list.
        var inserted: Pair<Int, Int>? = null
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted = positionStart to itemCount
            }
        })
        hd.binding.list.scrollToPosition(22)
        // The second page holds the last 3 items: 23 items and 3 ad rows.
        waitUntil { adapter.itemCount == 26 }
        assertEquals(23 to 3, inserted)
        // SwipeRefreshLayout keeps its listener private, so reflection reads it to trigger a
        // refresh as a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(hd.binding.refresh) as SwipeRefreshLayout.OnRefreshListener
        refresh.onRefresh()
        // A refresh installs a new adapter holding the first page's 23 rows, rather than refilling
        // the old adapter.
        waitUntil { hd.binding.list.adapter !== adapter && hd.binding.list.adapter?.itemCount == 23 }
    }

    @Test
    fun bannersOpenTheVpnScreenOrViewTheirUrl() {
        val banner = (tab(0) as WallpaperFragment).binding.banner2
        // Two pages are loaded. stop() halts auto-scrolling so the page cannot change between the
        // scroll and the tap.
        waitUntil { banner.realCount == 2 }
        banner.stop()
        assertEquals(View.VISIBLE, banner.visibility)
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        for ((position, check) in listOf<(Intent) -> Unit>(
            { assertEquals(VpnActivity::class.java.name, it.component!!.className) },
            { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://www.example.com/", it.dataString) }
        ).withIndex()) {
            // Page 0 is addressed at pager position 1 and page 1 at position 2.
            banner.setCurrentItem(position + 1, false)
            waitUntil { pages.findViewHolderForAdapterPosition(position + 1) != null }
            itemView(pages, position + 1).performClick()
            check(started())
        }
        val banner3 = (tab(1) as HomeFragment2).binding.banner3
        assertEquals(View.VISIBLE, banner3.visibility)
        banner3.performClick()
        assertEquals(VpnActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun gridTapOpensDetailAtThatItemThroughALoadedInterstitial() {
        // Dealt before the grid is used, so the first tap can begin loading the home interstitial.
        Ad.INSTANCE.homeInter = listOf(Position(1, "google", "gg-300502", "unit-300502", 100, 100, "300502"))
        val hd = hdGrid()
        itemView(hd.binding.list, 0).performClick()
        // With no interstitial loaded yet, the first tap opens detail at once and starts the
        // interstitial's load.
        assertEquals(0, started().getParcelableExtra<DetailArgs>("data")!!.position)
        waitUntil { InterAdStore.interAd?.isLoaded == true }
        itemView(hd.binding.list, 1).performClick()
        // With the interstitial loaded, the second tap shows it first, so the detail screen starts
        // only on a later looper turn.
        assertNull(shadowOf(main).peekNextStartedActivity())
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = started()
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        val args = intent.getParcelableExtra<DetailArgs>("data")!!
        assertEquals(1, args.position)
        assertEquals(2, args.style)
        assertEquals("Nature", args.category!!.enName)
        // The list handed over through pendingValues under args.key holds the page's 20 items,
        // without the ad rows.
        assertEquals(20, (ExtKt.pendingValues[args.key] as List<*>).size)
    }

    @Test
    fun favouritesShowTheSavedOnesOrTheEmptyView() {
        val dao = DB.getDatabase().mediaDao()
        // All saved favourites are removed first so that the empty view must show.
        offMain { dao.getAll().forEach(dao::delete) }
        val view = tab(2).requireView()
        val empty = view.findViewById<View>(R.id.empty)!!
        val list = view.findViewById<RecyclerView>(R.id.list)!!
        waitUntil { empty.visibility == View.VISIBLE && list.visibility == View.GONE }
        // After the insert, switching to the favourites tab must show this row as the list's only
        // item, at position 0.
        offMain { dao.insert(MediaEntity(7, "files/wall.png", 2, "", 1, "Nature", 0, "107", "1007", "", "", "", "", 0)) }
        main.findViewById<View>(R.id.tab_favorites)!!.performClick()
        waitUntil { list.visibility == View.VISIBLE && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, empty.visibility)
        itemView(list, 0).performClick()
        val intent = started()
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getParcelableExtra<DetailArgs>("data")!!.position)
    }
}
