/*
 * Checks that the wallpaper engine plays, looping, the video path stored in the "wallpaper"
 * preferences. A local "wallpaper" broadcast makes it read the path again, switch to a new player
 * and put the old one into END. The engine's callbacks are called by hand, onCreate before
 * onSurfaceCreated.
 */
package com.elrevel.hd.elrevel.wallpaper

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperServiceTest {
    @Test
    fun playsTheSavedPathAndReloadsOnTheBroadcast() {
        // ShadowMediaPlayer needs media info for a data source before a player set to it can be
        // prepared: here a 1000 ms duration and a 0 ms preparation delay.
        for (path in listOf("/v/a_complete.mp4", "/v/b_complete.mp4")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val prefs = service.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
        // commit writes synchronously, so the path is stored before the engine reads it.
        prefs.edit().putString("path", "/v/a_complete.mp4").commit()
        val engine = service.onCreateEngine() as LiveWallpaperService.VideoEngine
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        // Runs whatever the engine posted to the main looper before the player is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val first = engine.player!!
        assertEquals(DataSource.toDataSource("/v/a_complete.mp4"), shadowOf(first).dataSource)
        assertTrue(first.isPlaying && first.isLooping)

        prefs.edit().putString("path", "/v/b_complete.mp4").commit()
        LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("wallpaper"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource("/v/b_complete.mp4"), shadowOf(engine.player!!).dataSource)
        assertTrue(engine.player!!.isPlaying)
        // END is the state a released MediaPlayer enters, so the first player was released rather
        // than reused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        engine.onDestroy()
    }
}
