/*
 * Robolectric tests of AdSlot and its subclasses, the interstitial close callbacks and
 * InterAdStore. setUp() resets the counter and deals placements 300510, 300502 and 300513, the
 * last with an empty name. Loads finish asynchronously, so each test idles the main looper before
 * it checks the ready, fallback or loaded state.
 */
package app.ads.flow;

import static com.common.ads.AdTestData.pos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import ads.InterAdStore;

import app.vpn.ads.InterAdCloseHandler;

import com.common.ads.Ad;
import com.common.ads.AdTestData;
import com.common.ads.R;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.entity.Positions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    private ComponentActivity activity;

    @Before
    public void setUp() {
        AdTestData.resetCounter();
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Map<String, Positions> holder = new HashMap<>();
        holder.putAll(AdTestData.holder("300510", pos("google", 1, "loading", 1, 1)));
        holder.putAll(AdTestData.holder("300502", pos("google", 1, "home", 1, 1)));
        holder.putAll(AdTestData.holder("300513", pos("google", 1, "", 1, 1)));
        Ad.INSTANCE.deal(holder);
    }

    @Test
    public void loadingSlotShowsItsLoadedAdOnce() {
        AdSlot slot = new LoadingNativeSlot();
        FrameLayout container = new FrameLayout(activity);
        slot.loadAd(activity);
        // Showing before the load has finished adds nothing to the container.
        slot.showAd(container);
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.ready);
        slot.showAd(container);
        assertNotNull(container.findViewById(R.id.native_ad_view));
        // A show consumes ready, so calling showAd() again without a new load adds no second view.
        assertFalse(slot.ready);
        slot.showAd(container);
        assertEquals(1, container.getChildCount());
        // The next ad takes the container's place of the one shown before.
        slot.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        slot.showAd(container);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void slotsFallBackWhenNoAdComes() {
        // The cache placement's ad fails to load (no ad unit id).
        AdSlot cache = new CacheNativeSlot();
        cache.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load sets fallback and leaves ready false.
        assertTrue(cache.fallback);
        assertFalse(cache.ready);
        // A platform with no factory gives no ad at all.
        AdSlot fb = new AdSlot(Arrays.asList(pos("FB", 1, "fb", 1, 1)));
        fb.loadAd(activity);
        // fallback is already true without idling, so a platform with no factory is settled during
        // loadAd() itself.
        assertTrue(fb.fallback);
    }

    @Test
    public void aClosedInterstitialPreloadsTheOneHomeInterstitial() {
        int[] ran = {0};
        // Cleared so that the first close has to create the shared home interstitial.
        InterAdStore.interAd = null;
        new AdCloseCallback(() -> ran[0]++, activity).onAdClosed();
        BaseInterAd next = InterAdStore.interAd;
        assertTrue(next.isLoading());
        // The second close, through InterAdCloseHandler, finds that interstitial already loading
        // and keeps the same instance instead of starting another.
        new InterAdCloseHandler(() -> ran[0]++, activity).onAdClosed();
        assertSame(next, InterAdStore.interAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isLoaded());
        // Each close ran its own action once, so the counter ends at 2.
        assertEquals(2, ran[0]);
    }
}
