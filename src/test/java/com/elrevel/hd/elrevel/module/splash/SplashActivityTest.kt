/*
 * Starts the host, builds SplashActivity and polls for up to 20 seconds until it starts another
 * activity. It then checks the target and that the splash is finishing, and reads the ad limits
 * and home interstitial code from the installed configuration.
 */
package com.elrevel.hd.elrevel.module.splash

import android.os.Looper
import com.common.ads.Ad
import com.common.ads.ad.Counter
import com.elrevel.hd.elrevel.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** The splash installs the fetched configuration, shows the open ad, then opens the main screen. */
    @Test
    fun startsThroughTheSplashToTheMainScreen() {
        launch.Host.start()
        // Reads the show count before launch, with 0 when the counter has no entry yet, so the
        // final check compares a difference and holds even if an earlier test already showed the
        // ad.
        val shown = Counter.counter["300501:GG"]?.show ?: 0
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        var next = shadowOf(splash).nextStartedActivity
        // Real sleeps let background work progress; each idle then runs what that work posted back
        // to the main looper.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(30, Counter.show_count_max)
        assertEquals(5, Counter.click_count_max)
        assertEquals("300502", Ad.INSTANCE.homeInter.single().code)
        // The open ad (300501) was shown on the way.
        assertEquals(shown + 1, Counter.counter["300501:GG"]!!.show)
    }
}
