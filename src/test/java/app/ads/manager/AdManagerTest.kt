package app.ads.manager

import android.os.Looper
import app.settings.UrlFileNameGenerator
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.*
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
    fun playerPlaysThroughTheManagerWhichKnowsCachedVideos() {
        val manager = AdManager.getInstance()
        assertSame(manager, AdManager.getInstance())
        val url = "http://127.0.0.1/v.mp4"
        File(app.cacheDir, UrlFileNameGenerator.instance.fileNameFor(url)).writeText("v")
        val player = StandardGSYVideoPlayer(app)
        var errors = 0
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPlayError(url: String?, vararg objects: Any?) {
                errors++
            }
        })
        GSYVideoOptionBuilder().setUrl(url).setCacheWithPlay(true).build(player)
        player.startPlayLogic()
        assertTrue(manager.isCacheFile && !manager.isPlaying)
        idle()
        assertTrue(manager.isPlaying && player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING)
        player.onVideoPause()
        assertFalse(manager.isPlaying)
        manager.releaseMediaPlayer()
        idle()
        assertTrue(manager.listener() == null && !manager.isCacheFile)

        GSYVideoOptionBuilder().setUrl("").build(player)
        player.startPlayLogic()
        idle()
        assertEquals(1, errors)
    }

    @Test
    fun adManagerIsASeparateManager() {
        val ads = AdIdsManager.getInstance()
        assertNotSame(AdManager.getInstance(), ads)
        assertTrue(AdIdsManager.smallAdId != AdManager.smallAdId && AdIdsManager.fullAdId != AdManager.fullAdId)
        ads.initContext(app)
        var prepared = 0
        ads.setListener(object : GSYMediaPlayerListener {
            override fun onPrepared() {
                prepared++
            }

            override fun onError(what: Int, extra: Int) {}
        })
        ads.prepare("http://127.0.0.1/ad.mp4", null, false, 1f, false, null, null)
        idle()
        assertTrue(prepared == 1 && !ads.isCacheFile)
    }
}
