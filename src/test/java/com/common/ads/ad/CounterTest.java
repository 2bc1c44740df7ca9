/*
 * Checks Counter, the singleton that keeps one AdData of request, load, show and click counts per
 * code and platform. It caps shows and clicks, and it saves its map with a date to a file in the
 * external cache. Each test starts from the reset in setUp.
 */
package com.common.ads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.common.ads.AdTestData;
import com.common.ads.ad.google.InterAdGG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {
    private final Counter counter = Counter.INSTANCE;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdTestData.resetCounter();
    }

    @Test
    public void anAdCountsItsRequestOnceThenLoadAndShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterAdGG inter = new InterAdGG(activity, "gg-1", "300502");
        inter.loadAd();
        // Two loadAd calls run before the looper does. Since other adds one request below, the ad
        // itself recorded one request and both loads.
        inter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        inter.show();
        // The same code and platform give a listener on the same entry, so both feed one AdData.
        StatisticListener other = counter.create("300502", "GG");
        other.onRequest();
        other.onClick();

        AdData data = counter.getCounter().get("300502:GG");
        assertEquals(2, data.getRequest());
        assertEquals(2, data.getLoad());
        assertEquals(1, data.getShow());
        assertEquals(1, data.getClick());
    }

    @Test
    public void facebookClicksAreCapped() {
        counter.setClick_count_max_fb(1);
        assertTrue(counter.isFbAdAvailable());
        // One click on a Counter.Facebook entry reaches the cap of 1, and isFbAdAvailable turns
        // false.
        counter.create("b", Counter.Facebook).onClick();
        assertFalse(counter.isFbAdAvailable());
    }

    @Test
    public void saveLoadAndReset() throws Exception {
        counter.create("a", "GG").onShow();
        counter.setDate(20000101);
        counter.save(context);
        // Clearing memory after save proves that the values below come from the file.
        AdTestData.resetCounter();

        counter.load(context);
        assertEquals(20000101, counter.getDate());
        assertEquals(1, counter.getCounter().get("a:GG").getShow());

        // reset clears the saved file as well. The entry made after it is gone once load reads the
        // file back, and the date is today's.
        counter.reset(context);
        assertTrue(counter.getCounter().isEmpty());
        counter.create("b", "GG");
        counter.load(context);
        assertTrue(counter.getCounter().isEmpty());
        assertEquals(counter.now(), counter.getDate());
    }

    @Test
    public void loadRefusesOtherClasses() throws Exception {
        counter.create("a", "GG");
        File file = new File(context.getExternalCacheDir(), "AdData");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // An object of another class is written where save keeps its file.
            out.writeObject(new Pair<>(1, new ArrayList<>()));
        }
        assertThrows(InvalidClassException.class, () -> counter.load(context));
        // The failed load leaves the counts in memory as they were.
        assertTrue(counter.getCounter().containsKey("a:GG"));
    }
}
