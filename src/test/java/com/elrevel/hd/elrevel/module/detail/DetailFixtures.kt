/*
 * Builds and drives a DetailActivity for the detail tests. Media entries point at local file URLs,
 * and openDetail parks the list in pendingValues and starts the activity with its key. The helpers
 * advance the main looper's clock or wait on background work, and the shadow keeps wallpaper state
 * in static fields that tests set and clear.
 */
package com.elrevel.hd.elrevel.module.detail

import android.app.*
import android.content.*
import android.content.pm.PackageManager
import android.graphics.*
import android.os.Looper
import android.service.wallpaper.WallpaperService
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.BindingViewHolder
import app.model.MediaEntity
import app.model.TypeEntity
import com.common.ads.ad.BaseInterAd
import com.elrevel.hd.elrevel.ExtKt
import com.elrevel.hd.live.R
import com.elrevel.hd.live.databinding.DetailItemBinding
import common.DetailArgs
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.*
import java.time.Duration

const val FILES = "http://127.0.0.1:18080/files/"

/**
 * Images (style 2) default to wall.png and others to clip.mp4, used as both the image and the
 * video URL, and useNumFake carries the id.
 */
fun media(id: Int, style: Int, file: String = if (style == 2) "wall.png" else "clip.mp4", needReward: Int = 0) =
    MediaEntity(id, FILES + file, style, FILES + "thumb.png", 1, "Nature", 0, "1", "$id", FILES + "thumb.png",
        FILES + "thumb.png", "", FILES + file, needReward)

fun openDetail(data: List<MediaEntity>, position: Int, category: TypeEntity? = null, style: Int = 2): ActivityController<DetailActivity> {
    // DetailActivity finds its list by the key in DetailArgs. The key grows with the map's size,
    // so each call takes a fresh one while earlier entries remain.
    val key = 100000 + ExtKt.pendingValues.size
    ExtKt.pendingValues[key] = data.toMutableList()
    val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
        .putExtra("data", DetailArgs(position, key, style, category))
    return Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
}

fun DetailActivity.page(position: Int): DetailItemBinding {
    val list = findViewById<ViewPager2>(R.id.pager)!!.getChildAt(0) as RecyclerView
    // idle(0) first lets pending layout run so the holder at that position exists.
    idle(0)
    return (list.findViewHolderForAdapterPosition(position) as BindingViewHolder<*>).binding as DetailItemBinding
}

/**
 * idleFor moves the looper clock forward, so posts delayed by up to ms also run.
 */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A user's swipe to the next page, and its settling. */
fun ViewPager2.swipeToNext() {
    beginFakeDrag()
    idle(16)
    // Dragging 60% of the width to the left passes the halfway point, so the pager settles on the
    // next page.
    fakeDragBy(-width * 0.6f)
    idle(16)
    endFakeDrag()
    idle(1000)
}

/** Runs the main looper until cond holds, while background work (network, IO) goes on. */
fun idleUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!cond()) {
        // check throws IllegalStateException "timed out" after 10 seconds.
        check(System.currentTimeMillis() < end) { "timed out" }
        idle(10)
        // The sleep gives background threads time, since idle only runs the main looper.
        Thread.sleep(10)
    }
}

/** An interstitial that is always loaded and counts its shows. */
class LoadedInter(var shows: Int = 0) : BaseInterAd() {
    override fun isLoaded() = true
    override fun isLoading() = false
    override fun loadAd() {}
    override fun show() {
        shows++
    }
}

/**
 * Robolectric 4.18's own WallpaperManager shadow names an SDK 36 class and can't load on SDK 35;
 * this one keeps the bitmap set and the live wallpaper made active.
 */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    @Implementation
    fun setBitmap(fullImage: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        bitmap = fullImage
        return 1
    }

    /**
     * This stays null until activate, which makes the app's service look like the active live
     * wallpaper.
     */
    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = info

    companion object {
        var bitmap: Bitmap? = null
        var info: WallpaperInfo? = null

        fun activate(context: Context) {
            val service = context.packageManager.queryIntentServices(
                Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.packageName), PackageManager.GET_META_DATA)
            // single() requires exactly one wallpaper service declared by the app.
            info = WallpaperInfo(context, service.single())
        }
    }
}
