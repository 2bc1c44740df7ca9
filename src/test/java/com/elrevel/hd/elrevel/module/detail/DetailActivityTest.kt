/*
 * Drives DetailActivity through its pager. Video pages carry an ad overlay for
 * UrlFileNameGenerator.videoAdSeconds, paging shows interstitials and loads more items near the
 * end, and the heart saves favourites to the database. The button downloads media and sets it as
 * wallpaper through a loading dialog and confirm dialogs, while background work is waited for with
 * idleUntil.
 */
package com.elrevel.hd.elrevel.module.detail

import android.app.*
import android.content.*
import android.view.View
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import ads.InterAdStore
import app.ads.manager.AdManager
import app.model.TypeEntity
import app.settings.UrlFileNameGenerator
import com.elrevel.hd.elrevel.db.DB
import com.elrevel.hd.live.R
import common.LoadingDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The message dialog showing last (progress dialogs carry no message). */
fun shownMessage(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
    .lastOrNull { it.isShowing && shadowOf(it).message != null }

/**
 * Reads the text of the newest showing dialog that has a message, or null when none shows.
 */
fun message(): String? = shownMessage()?.let { shadowOf(it).message.toString() }

fun confirm() {
    shownMessage()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // idle(0) runs what the click posted, such as the next dialog.
    idle(0)
}

/**
 * The fixed screen size gives the pager a known width for fake drags, and WallpaperShadow replaces
 * the platform WallpaperManager.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp", shadows = [WallpaperShadow::class])
class DetailActivityTest {
    @Before
    fun setUp() {
        launch.Host.start()
        // These statics outlive a test, so each test starts with no interstitial, no bitmap and no
        // active live wallpaper.
        InterAdStore.interAd = null
        WallpaperShadow.bitmap = null
        WallpaperShadow.info = null
    }

    @Test
    fun pagerPlaysVideoBehindTheOverlayShowsAdsAndLoadsMore() {
        val inter = LoadedInter()
        InterAdStore.interAd = inter
        UrlFileNameGenerator.videoAdSeconds = 30
        // Only item 2 is a video (style 1); opening at position 1 puts it on screen.
        val data = (1..20).map { media(it, if (it == 2) 1 else 2) }
        val activity = openDetail(data, 1, TypeEntity("Nature", 1, 0, "Nature", "id")).get()
        // 200 ms lets the first page bind and start playing.
        idle(200)
        val video = activity.page(1)
        assertTrue(video.video.isVisible && !video.image.isVisible)
        assertTrue(video.adContainer.isVisible && video.anim.isVisible)
        // Advancing the clock by the 30 seconds set above hides the ad container and the
        // animation.
        idle(30000)
        assertFalse(video.adContainer.isVisible || video.anim.isVisible)

        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        pager.setCurrentItem(3, false)
        assertTrue(activity.page(3).image.isVisible && !activity.page(3).video.isVisible)
        // There is no interstitial after the move to page 3; the next two moves bring the first
        // show.
        assertEquals(0, inter.shows)
        pager.setCurrentItem(4, false)
        pager.setCurrentItem(5, false)
        assertEquals(1, inter.shows)

        pager.setCurrentItem(18, false)
        // A page near the end of the 20 fetches more, and the adapter grows to 23.
        idleUntil { pager.adapter!!.itemCount == 23 }

        activity.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun swipingOnDropsThePendingOverlayOfTheLastPage() {
        UrlFileNameGenerator.videoAdSeconds = 30
        val activity = openDetail(listOf(media(1, 2), media(2, 1), media(3, 1, "b.mp4")), 1).get()
        idle(200)
        val first = activity.page(1)
        assertTrue(first.anim.isVisible)
        UrlFileNameGenerator.videoAdSeconds = 0
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        pager.swipeToNext()
        assertEquals(2, pager.currentItem)
        assertTrue(activity.page(2).anim.isVisible)
        idle(30000)
        // 30 seconds later, page 1's overlay is still up, because the swipe dropped its pending
        // hide.
        assertTrue(first.anim.isVisible)
    }

    @Test
    fun aSwipeInTheFirstMomentKeepsTheNewPagePlaying() {
        UrlFileNameGenerator.videoAdSeconds = 0
        val activity = openDetail(listOf(media(1, 2), media(2, 1), media(3, 1, "b.mp4")), 1).get()
        activity.findViewById<ViewPager2>(R.id.pager)!!.swipeToNext()
        // Swiping before any idling still leaves AdManager's listener on the new page's video.
        assertSame(activity.page(2).video, AdManager.getInstance().listener)
    }

    @Test
    fun heartSavesAndRemovesTheFavourite() {
        val activity = openDetail(listOf(media(9001, 2)), 0).get()
        val heart = activity.page(0).heart
        // Database reads run off the main thread, which Room requires.
        val saved = { Executors.newSingleThreadExecutor().submit(Callable { DB.getDatabase().mediaDao().all }).get().any { it.id == 9001 } }
        heart.performClick()
        assertTrue(heart.isActivated)
        idleUntil { saved() }
        val fresh = openDetail(listOf(media(9001, 2)), 0).get()
        // heart.ids is filled asynchronously, and the rebind below lets page 0 use it.
        idleUntil { fresh.heart.ids != null }
        fresh.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.notifyItemChanged(0)
        assertTrue(fresh.page(0).heart.isActivated)
        heart.performClick()
        assertFalse(heart.isActivated)
        idleUntil { !saved() }
    }

    @Test
    fun imageBecomesTheWallpaperThenSetCompleteOpens() {
        val activity = openDetail(listOf(media(1, 2)), 0).get()
        activity.page(0).button.performClick()
        // Flushes the dialog fragment's transaction so that it can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("anim") is LoadingDialog)
        idleUntil { message() == activity.getString(R.string.loading_complete) }
        confirm()
        // Confirming the loaded message sets the bitmap through WallpaperShadow.
        assertNotNull(WallpaperShadow.bitmap)
        assertEquals(activity.getString(R.string.set_complete), message())
        confirm()
        assertEquals(SetCompleteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun videoIsDownloadedOnceAndSetThroughTheLiveWallpaper() {
        val activity = openDetail(listOf(media(2, 1)), 0, style = 1).get()
        val complete = File(activity.externalCacheDir, "clip_complete.mp4")
        // Deleting the kept file forces a real download.
        complete.delete()
        activity.page(0).button.performClick()
        idleUntil { message() == activity.getString(R.string.loading_complete) }
        // Only the _complete name remains, with no file under the plain name.
        assertTrue(complete.exists() && !File(activity.externalCacheDir, "clip.mp4").exists())
        confirm()
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).nextStartedActivity.action)
        // The activity opens the live wallpaper chooser and stores the file's path in the
        // "wallpaper" preferences.
        assertEquals(complete.absolutePath, activity.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getString("path", null))

        // Once the service is the live wallpaper, the kept file is set again through the broadcast.
        complete.writeText("kept")
        WallpaperShadow.activate(activity)
        var reloads = 0
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reloads++
            }
        }, IntentFilter("wallpaper"))
        activity.page(0).button.performClick()
        idleUntil { message() == activity.getString(R.string.loading_complete) }
        confirm()
        assertEquals(1, reloads)
        // The content written above survives, so the second run did not download again.
        assertEquals("kept", complete.readText())
        assertEquals(activity.getString(R.string.set_complete), message())
    }

    @Test
    fun cancelledDownloadNeverSettlesAndAMissingFileFails() {
        val activity = openDetail(listOf(media(3, 1), media(4, 1, "missing.mp4"), media(5, 2, "missing.png")), 0, style = 1).get()
        File(activity.externalCacheDir, "clip_complete.mp4").delete()
        activity.page(0).button.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val loading = activity.supportFragmentManager.findFragmentByTag("anim") as LoadingDialog
        // Cancelling the loading dialog lets the download finish but suppresses the completion
        // message.
        loading.onCancel(loading.requireDialog())
        idleUntil { File(activity.externalCacheDir, "clip_complete.mp4").exists() }
        // Half a second more gives a late message the chance to appear.
        idle(500)
        assertFalse(message() == activity.getString(R.string.loading_complete))

        activity.findViewById<ViewPager2>(R.id.pager)!!.setCurrentItem(1, false)
        activity.page(1).button.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Download failed" }

        // Clears the earlier toast so the next wait needs a new one.
        ShadowToast.reset()
        activity.findViewById<ViewPager2>(R.id.pager)!!.setCurrentItem(2, false)
        activity.page(2).button.performClick()
        // A missing image fails the same way as a missing video.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Download failed" }
    }
}
