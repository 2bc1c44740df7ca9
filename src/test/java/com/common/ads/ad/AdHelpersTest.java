/*
 * Checks the ad helpers that sit between ad callbacks and app state. Callback adapters and retry
 * turn load events into results, while snapshots, the id file, the TLS factory and config install
 * keep or spread values. Events are posted to the main looper, which the tests idle.
 */
package com.common.ads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.ad.config.AdConfigEntity;
import app.ad.config.AdConfigEntity2;
import app.settings.UrlFileNameGenerator;

import com.common.ads.AdTestData;
import com.common.ads.utils.FileUtil;
import com.common.ads.utils.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adCallHandsLoadResultsAndClose() {
        List<Object> seen = new ArrayList<>();
        // The first lambda gets the load result; the second runs on close.
        AdCall call = new AdCall(loaded -> { seen.add(loaded); return Unit.INSTANCE; }, () -> seen.add("closed"));
        call.onAdLoaded();
        call.onAdFailedToLoad(new AdException("x"));
        call.onAdClosed();
        // Built with 2 and null, the same close does not reach its callback, so "never" is absent
        // below.
        new AdCall(loaded -> Unit.INSTANCE, () -> seen.add("never"), 2, null).onAdClosed();
        // Loaded maps to true and failed to false, each in call order.
        assertEquals(List.of(true, false, "closed"), seen);
    }

    /** An interstitial whose first loads fail. */
    static final class FlakyInter extends BaseInterAd {
        int loads;
        final int failures;

        FlakyInter(int failures) {
            this.failures = failures;
        }

        @Override public boolean isLoaded() { return false; }
        @Override public boolean isLoading() { return false; }
        @Override public void show() {}

        @Override
        public void loadAd() {
            // Counting before posting fixes each attempt's number, and posting makes the result
            // wait until the main looper is idled.
            int n = ++loads;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (n <= failures) getAdListener().onAdFailedToLoad(new AdException("no fill"));
                else getAdListener().onAdLoaded();
            });
        }
    }

    @Test
    public void retryLoadsOnceMoreThenGivesUp() {
        FlakyInter once = new FlakyInter(1);
        FlakyInter always = new FlakyInter(9);
        LiveData<Boolean> recovered = BaseAdKt.retry(once);
        LiveData<Boolean> failed = BaseAdKt.retry(always);
        once.loadAd();
        always.loadAd();
        // One idle runs the first results, the retry loads they start, and those results in turn.
        shadowOf(Looper.getMainLooper()).idle();
        // once: attempt 1 fails and attempt 2 succeeds, so the result is TRUE.
        assertEquals(Boolean.TRUE, recovered.getValue());
        assertEquals(Boolean.FALSE, failed.getValue());
        // always: attempts 1 and 2 fail and no third load follows, so the result is FALSE after
        // exactly two loads.
        assertEquals(2, always.loads);
    }

    @Test
    public void snapshotKeepsTheCountsOfItsMoment() {
        AdData data = new AdData("300502", "GG", 4, 3, 2, 1);
        AdDataSerialized snap = new AdDataSerialized("app", "uuid", data, null);
        // The snapshot keeps the show count of 2 it was built with; setting 9 on the source
        // afterwards does not change it.
        data.setShow(9);
        assertEquals(2, snap.getAdShowCount());
    }

    @Test
    public void uuidIsMadeOnceThenReadBack() throws Exception {
        File file = new File(context.getFilesDir(), "uuid.txt");
        // A missing file reads as null, so get must create the id.
        assertNull(FileUtil.INSTANCE.read(file));
        String id = UUID.INSTANCE.get(context);
        assertEquals(id, FileUtil.INSTANCE.read(file));
        assertEquals(id, UUID.INSTANCE.get(context));
        FileUtil.INSTANCE.write(file, "");
        // An empty file counts as no id. A new one is made, 36 characters long, the length of a
        // UUID in its usual text form.
        assertEquals(36, UUID.INSTANCE.get(context).length());
    }

    @Test
    public void sslFactoryMakesTlsSockets() throws Exception {
        assertTrue(SSL.INSTANCE.getSSLSocketFactory().createSocket() instanceof SSLSocket);
    }

    @Test
    public void configConvertsThenInstalls() {
        AdConfigEntity config = new AdConfigEntity2("0", null, "5", "30", "6", "31", null, null, null,
                null, null, "4", null, null, "3", "7").toInt();
        assertEquals(Integer.valueOf(5), config.getGoogle_click_count());
        // A null string stays null after toInt rather than becoming a number.
        assertNull(config.getWindows());
        AdTestData.resetCounter();
        config.apply();
        assertEquals(30, Counter.INSTANCE.getShow_count_max());
        assertEquals(6, Counter.INSTANCE.getClick_count_max_fb());
        assertEquals(4, UrlFileNameGenerator.videoAdSeconds);
        assertEquals(3, UrlFileNameGenerator.firstStartAdDelay);
        assertEquals(7, UrlFileNameGenerator.laterStartAdDelay);
        assertFalse(UrlFileNameGenerator.vpnShow);
        // A second apply overwrites the values just installed, and the reset restores unlimited
        // caps, so these numbers don't carry into other tests.
        new AdConfigEntity(1, null, 3, null, null, null, null, null, null, null, null, null, null, null, 0, 0).apply();
        AdTestData.resetCounter();
        // A leading space is not trimmed, so converting " 1" throws.
        assertThrows(NumberFormatException.class, () -> new AdConfigEntity2(" 1", null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null).toInt());
    }
}
