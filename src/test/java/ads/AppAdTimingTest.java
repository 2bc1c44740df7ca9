/*
 * Robolectric tests of when the app-open ad for placement 300501 shows. Coming to the front waits
 * UrlFileNameGenerator's first-start delay (3 s) or later-start delay (5 s) before the show. Going
 * to the back drops the pending show. The front activity is tracked in ActivityAdCallbacks, and
 * the counter is reset on a new day and saved on pause. tearDown() sets both delays back to 0 so
 * other test classes see no wait. Time moves only through the main ShadowLooper.
 */
package ads;

import static com.common.ads.AdTestData.holder;
import static com.common.ads.AdTestData.pos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.UrlFileNameGenerator;

import com.common.ads.Ad;
import com.common.ads.AdTestData;
import com.common.ads.ad.AdData;
import com.common.ads.ad.Counter;
import com.elrevel.hd.elrevel.App;
import com.elrevel.hd.elrevel.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import kotlinx.coroutines.CoroutineScopeKt;

@RunWith(RobolectricTestRunner.class)
public class AppAdTimingTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        AdTestData.resetCounter();
        UrlFileNameGenerator.firstStartAdDelay = 3;
        UrlFileNameGenerator.laterStartAdDelay = 5;
        Ad.INSTANCE.deal(holder("300501", pos("google", 1, "open", 1, 1)));
    }

    @After
    public void tearDown() {
        UrlFileNameGenerator.firstStartAdDelay = 0;
        UrlFileNameGenerator.laterStartAdDelay = 0;
    }

    /**
     * Shows are recorded under the key 300501:GG; the result is 0 while no entry exists.
     */
    private int openAdShows() {
        AdData data = Counter.INSTANCE.getCounter().get("300501:GG");
        return data == null ? 0 : data.getShow();
    }

    @Test
    public void firstStartOfTheDayWaitsHitCountSecondsLaterStartsMissCount() {
        AdPrefs prefs = (AdPrefs) app.adPrefs.getValue();
        SharedPreferences stored = app.getSharedPreferences(prefs.prefsName, 0);
        UrlFileNameGenerator.firstStartAdDelay = 0; // a cold start: the splash starts, then applies the config
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        CoroutineScopeKt.cancel(LifecycleOwnerKt.getLifecycleScope(splash.get()), null); // not its fetch here
        UrlFileNameGenerator.firstStartAdDelay = 3;
        // The screen comes to the front with the 3-second first-start delay in force, so the show
        // is due at 3000 ms.
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        splash.stop();
        // At 2900 ms nothing is stored under the prefs key yet, so the first start of the day has
        // not been recorded.
        looper.idleFor(Duration.ofMillis(2900));
        assertFalse(stored.contains(prefs.key));
        looper.idleFor(Duration.ofMillis(100));
        looper.idle();
        assertTrue(stored.contains(prefs.key));
        assertEquals(1, openAdShows());

        // Going back and to the front again counts as a later start. The 5-second delay now
        // applies, so the count is still 1 at 4900 ms and becomes 2 at 5000 ms.
        screen.pause().stop();
        screen.start().resume();
        looper.idleFor(Duration.ofMillis(4900));
        assertEquals(1, openAdShows());
        looper.idleFor(Duration.ofMillis(100));
        looper.idle();
        assertEquals(2, openAdShows());
    }

    @Test
    public void goingToTheBackDropsThePendingAd() {
        // The app goes to the back before the 3 seconds pass. The count is still 0 after 10
        // seconds, so the show was cancelled, not postponed.
        Robolectric.buildActivity(ComponentActivity.class).setup().pause().stop();
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(0, openAdShows());
    }

    @Test
    public void theFrontScreenCarriesAppAdsAndStartsANewDayAfresh() {
        Counter counter = Counter.INSTANCE;
        counter.create("300502", "GG").onShow();
        // An old date makes the next screen's start a new day. That start must clear the 300502
        // entry made above and set the date to now().
        counter.setDate(20000101);
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        assertSame(screen.get(), ActivityAdCallbacks.current);
        assertTrue(counter.getCounter().isEmpty());
        assertEquals(counter.now(), counter.getDate());

        // Deleting the saved file first proves that pause() writes it again.
        File saved = new File(app.getExternalCacheDir(), "AdData");
        assertTrue(saved.delete());
        screen.pause();
        assertNull(ActivityAdCallbacks.current);
        assertTrue(saved.exists());
    }
}
