/*
 * Each engine owns at most one MediaPlayer drawing to its surface. play releases any old player
 * and builds a new one from the saved path; it runs when the surface is created and when the
 * broadcast arrives. Visibility pauses and resumes the player, and teardown of the surface or the
 * engine releases it. Each engine registers its own receiver in onCreate and unregisters it in
 * onDestroy.
 */
package com.elrevel.hd.elrevel.wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elrevel.hd.elrevel.ExtKt

/**
 * The live wallpaper: plays, looping and muted, the video whose path DetailActivity saved under
 * "path" in the "wallpaper" preferences, and plays it again from the start on the local
 * "wallpaper" broadcast.
 */
class LiveWallpaperService : WallpaperService() {

    /**
     * Each call returns a new engine, so several engines can be live at once, each with its own
     * player and receiver.
     */
    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        // Null before the first play, after release, or when no path is saved.
        var player: MediaPlayer? = null

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                play()
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            LocalBroadcastManager.getInstance(this@LiveWallpaperService)
                .registerReceiver(receiver, IntentFilter("wallpaper"))
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            play()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // With no player there is nothing to pause or resume.
            val player = player ?: return
            if (visible) player.start() else player.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The player draws to this surface, so it is released with it; the next
            // onSurfaceCreated builds a new one.
            release()
        }

        override fun onDestroy() {
            LocalBroadcastManager.getInstance(this@LiveWallpaperService).unregisterReceiver(receiver)
            release()
            super.onDestroy()
        }

        fun play() {
            // Releasing first keeps a single player per engine, even when the broadcast arrives
            // during playback.
            release()
            // With no saved path, play returns after releasing, leaving no player.
            val path = ExtKt.getPrefs(this@LiveWallpaperService, "wallpaper").getString("path", null) ?: return
            player = MediaPlayer().apply {
                setSurface(surfaceHolder.surface)
                setDataSource(path)
                isLooping = true
                // Both channels at 0, so playback is silent.
                setVolume(0f, 0f)
                setOnPreparedListener { it.start() }
                // prepareAsync returns at once; the prepared listener above starts playback when
                // preparation ends.
                prepareAsync()
            }
        }

        private fun release() {
            player?.release()
            player = null
        }
    }
}
