/*
 * Robolectric test that GSYVideoPlayer prepares through AdManager. A file already sits under the
 * cache name UrlFileNameGenerator gives the URL, so the manager reports a cache file, and
 * releasing the player clears that flag. A second start with an empty URL must fail, so the
 * callbacks heard are exactly prepared, then error.
 */
package app.ads.manager

import android.os.Looper
import app.settings.UrlFileNameGenerator
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playerPreparesThroughTheManagerWhichKnowsCachedVideos() {
        val url = "http://127.0.0.1/v.mp4"
        // A file at the generated name is what makes this URL count as cached.
        File(app.cacheDir, UrlFileNameGenerator.instance.generate(url)).writeText("v")
        val player = StandardGSYVideoPlayer(app)
        val heard = mutableListOf<String>()
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                heard += "prepared"
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                heard += "error"
            }
        })
        GSYVideoOptionBuilder().setUrl(url).setCacheWithPlay(true).build(player)
        player.startPlayLogic()
        assertTrue(player.gsyVideoManager.isCacheFile)
        idle()
        AdManager.getInstance().releaseMediaPlayer()
        // The idle lets the release's queued work run before the flag is checked again.
        idle()
        assertFalse(player.gsyVideoManager.isCacheFile)

        GSYVideoOptionBuilder().setUrl("").build(player)
        player.startPlayLogic()
        idle()
        assertEquals(listOf("prepared", "error"), heard)
    }
}
