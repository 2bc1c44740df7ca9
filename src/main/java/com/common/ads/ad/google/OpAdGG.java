/*
 * Manages one app-open ad with a freshness limit. loadAd() either reports an already usable ad at
 * once or starts an asynchronous portrait load. The load callback stores the ad and its load time,
 * notifies the AdCallback and the statistics counter, and attaches a full-screen callback that
 * turns both dismissal and a failed show into onAdClosed(). isAvailable() combines the stored ad
 * with the age check in wasLoadTimeLessThanNHoursAgo, and show(activity) hands the ad over and
 * clears it.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.common.ads.ad.AdLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * App-open ad wrapper. An ad counts as usable for 4 hours after it loaded, until it is shown; after
 * that isAvailable() is false and the next loadAd() fetches a new one.
 */
public final class OpAdGG extends BaseOpenAd {

    private final Context context;
    private final String adId;
    private final StatisticListener counter;
    /**
     * Set through setAppOpenAd in the load callback and cleared in show().
     */
    private AppOpenAd appOpenAd;
    private boolean isLoading;
    /**
     * Epoch milliseconds of the last successful load. It is 0 until then, which has no effect
     * because appOpenAd is also null until then.
     */
    private long loadTime = 0L;

    public OpAdGG(Context context, String adId, String position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(position, "position");
        this.context = context;
        this.adId = adId;
        this.counter = Counter.INSTANCE.create(position, Counter.Google);
    }

    @Override
    public boolean isAvailable() {
        // Both conditions must hold: an ad loaded 5 hours ago is still stored but reports false.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadAd() {
        AdLog.INSTANCE.log("open_ad: request");
        // A usable ad short-circuits the request: the listener hears onAdLoaded() immediately and
        // the counter gets no onRequest.
        if (isAvailable()) {
            AdCallback adListener = this.getAdListener();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        } else {
            // isLoading is not checked, so a call made while a request is in flight starts another
            // one.
            this.isLoading = true;
            this.counter.onRequest();

            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "appOpenAd");
                    AdLog.INSTANCE.log("open_ad: loaded");
                    isLoading = false;
                    // The ad and its time are set before the listener is told, so isAvailable() is
                    // already true inside onAdLoaded.
                    setAppOpenAd(ad);
                    setLoadTime(System.currentTimeMillis());
                    AdCallback adListener = getAdListener();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    getCounter().onLoad();

                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AdLog.INSTANCE.log("open_ad: close");
                            AdCallback adListener = getAdListener();
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            AdLog.INSTANCE.log("open_ad: failed show: " + adError.getMessage());
                            AdCallback adListener = getAdListener();
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    AdLog.INSTANCE.log("open_ad: error: " + loadAdError.getMessage());
                    isLoading = false;
                    AdCallback adListener = getAdListener();
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new AdException(loadAdError.getMessage()));
                    }
                }
            };
            AdRequest request = (new AdRequest.Builder()).build();
            // Requests a portrait-oriented app-open ad.
            AppOpenAd.load(context, adId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    @Override
    public void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        counter.onShow();
        // An ad is shown once: appOpenAd is cleared, so the next loadAd() fetches a new one.
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        if (ad != null) {
            ad.show(activity);
        }
    }

    /**
     * Compares elapsed time with numHours hours in milliseconds. For numHours 4 the limit is 4 ×
     * 3,600,000 = 14,400,000 ms, so an ad loaded 3 h 59 min ago (14,340,000 ms) passes. One loaded
     * exactly 4 h ago fails, because the test is strict.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = System.currentTimeMillis() - loadTime;
        long numMilliSecondsPerHour = 3600000L;
        // If the system clock moves back before loadTime, the difference is negative and the check
        // still passes.
        return dateDifference < numMilliSecondsPerHour * numHours;
    }

    public final String getAdId() {
        return adId;
    }

    public final Context getContext() {
        return context;
    }

    public final StatisticListener getCounter() {
        return counter;
    }

    public final AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    public final void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }
}
