/*
 * Exercises the Ad singleton. deal files a holder's positions, and selectAd draws one of them by
 * platform weight, then by type weight. The factories then build the ad that matches the winner's
 * adv and adType. Counter caps drop a platform from the draw, and an empty draw yields null all
 * the way through.
 */
package com.common.ads;

import static com.common.ads.AdTestData.holder;
import static com.common.ads.AdTestData.pos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.common.ads.ad.Counter;
import com.common.ads.ad.google.BannerAdGG;
import com.common.ads.ad.google.InterAdGG;
import com.common.ads.ad.google.NativeAdGG;
import com.common.ads.ad.google.OpAdGG;
import com.common.ads.ad.google.OpAdGGInter;
import com.common.ads.entity.Position;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final Ad ad = Ad.INSTANCE;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Counter is a singleton too; without this reset the show cap of 1 set below would reach
        // later tests.
        AdTestData.resetCounter();
    }

    @Test
    public void dealThenSelectAdWeighsPlatformsThenTypes() {
        Position fb = pos("FB", 1, "fb", 0, 100);
        Position g1 = pos("google", 1, "g1", 100, 0);
        Position g2 = pos("google", 1, "g2", 0, 100);
        ad.deal(holder("300502", fb, g1, g2));

        List<Position> homeInter = ad.getHomeInter();
        // pos() never passes "300502", so the code read back here comes from deal.
        assertEquals("300502", homeInter.get(2).getCode());
        assertTrue(ad.getWallInter().isEmpty());
        // The group weight is its first position's ratio (FB: 0, google: 100); type_ratio then
        // picks g2 inside the google group.
        for (int i = 0; i < 20; i++) {
            // Twenty draws stand in for "always": with weights of 0 against 100 at both levels, a
            // single lucky pick would prove nothing.
            assertSame(g2, ad.selectAd(homeInter));
        }
        // The factory builds from the drawn g2, a google position of adType 1.
        assertTrue(ad.getInterAd(context, homeInter) instanceof InterAdGG);
    }

    @Test
    public void aCappedPlatformIsDropped() {
        Position g = pos("google", 1, "g", 100, 1);
        Position fb = pos("FB", 1, "fb", 1, 1);
        Counter.INSTANCE.setShow_count_max(1);
        // One GG show meets the cap of 1, so the google position leaves the draw and FB wins
        // despite a ratio of 1 against 100.
        Counter.INSTANCE.create("300502", "GG").onShow();

        assertSame(fb, ad.selectAd(Arrays.asList(g, fb)));
        // With only the capped platform offered there is no fallback, and the draw is null.
        assertNull(ad.selectAd(Arrays.asList(g)));
        // FB wins but has no factory.
        assertNull(ad.getInterAd(context, Arrays.asList(g, fb)));
    }

    @Test
    public void factoriesGoByAdvAndAdType() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(ad.getOpenAd(context, Arrays.asList(pos("google", 1, "o", 1, 1))) instanceof OpAdGG);
        // adType 3 is built with the Activity; the other types here get the application Context.
        assertTrue(ad.getOpenAd(activity, Arrays.asList(pos("google", 3, "o", 1, 1))) instanceof OpAdGGInter);
        assertNull(ad.getOpenAd(context, Arrays.asList(pos("google", 2, "o", 1, 1))));
        assertTrue(ad.getNativeAd(context, Arrays.asList(pos("google", 1, "n", 1, 1))) instanceof NativeAdGG);
        assertNull(ad.getNativeAd(context, Arrays.asList(pos("FB", 1, "n", 1, 1))));
    }

    @Test
    public void anOpenAdIsUsedUpByItsShowAndLoadedAfresh() {
        OpAdGG open = new OpAdGG(context, "unit-o", "300501");
        open.loadAd();
        // Load results arrive through the main looper, and idling runs them so the ad is available
        // before show.
        shadowOf(Looper.getMainLooper()).idle();
        open.show(Robolectric.buildActivity(Activity.class).setup().get());
        // show uses up the loaded ad, and only a new loadAd makes it available again.
        assertFalse(open.isAvailable());
        open.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(open.isAvailable());
        // The entry key is the code and the platform joined by a colon; both loads count up from
        // the zero that the reset left.
        assertEquals(2, Counter.INSTANCE.getCounter().get("300501:GG").getLoad());
    }

    @Test
    public void aBannerShownAgainMovesToTheNewContainer() {
        BannerAdGG banner = new BannerAdGG(context, "unit-b", "300501");
        FrameLayout first = new FrameLayout(context);
        FrameLayout second = new FrameLayout(context);
        banner.show(first);
        banner.show(second);
        // A View has one parent, so the second show must take the banner out of the first
        // container before adding it.
        assertEquals(0, first.getChildCount());
        assertSame(banner.getAdView(), second.getChildAt(0));
    }

    @Test
    public void allZeroRatiosHaveNoPick() {
        assertNull(ad.selectAd(Arrays.asList(pos("google", 1, "a", 0, 1), pos("FB", 1, "b", 0, 1))));
        // A zero type ratio on the only position empties the type draw too, so no ad is built.
        assertNull(ad.getInterAd(context, Arrays.asList(pos("google", 1, "a", 1, 0))));
    }
}
