// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: the stand-in's own
// plumbing. Every answer comes on the main thread, as the SDK gives it; an empty ad unit id fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class AdStandIn {
    /** The reward a rewarded unit grants: one, of no named type. */
    public static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private AdStandIn() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error of a request that can't be served, or null for a valid ad unit id. */
    public static LoadAdError check(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id") : null;
    }

    /** Loads a full-screen ad: the callback gets the ad made by make, or the request's error. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, java.util.function.Supplier<T> make) {
        post(() -> {
            LoadAdError error = check(adUnitId);
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(make.get());
        });
    }

    /** One full-screen ad: shown once (reported shown, then the reward if any, then dismissed). */
    public static final class FullScreen {
        private FullScreenContentCallback callback;
        private boolean shown;

        public void setCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Runnable reward) {
            boolean again = shown;
            shown = true;
            post(() -> {
                FullScreenContentCallback cb = callback;
                if (again) {
                    if (cb != null) cb.onAdFailedToShowFullScreenContent(
                            new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The ad has already been shown."));
                    return;
                }
                if (cb != null) cb.onAdShowedFullScreenContent();
                if (reward != null) reward.run();
                if (cb != null) cb.onAdDismissedFullScreenContent();
            });
        }
    }
}
