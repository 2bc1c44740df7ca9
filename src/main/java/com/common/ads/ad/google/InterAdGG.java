/*
 * Loads and shows one interstitial ad at a time. loadAd() starts an asynchronous load whose
 * callback stores the ad, clears loading, and notifies both the statistics counter from
 * Counter.create(position, Counter.Google) and the AdCallback from getAdListener(). It also
 * attaches a full-screen callback that reports both dismissal and a failed show as onAdClosed().
 * show() displays the stored ad and drops it, so isLoaded() turns false and another loadAd() is
 * needed before the next show.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.common.ads.ad.AdLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterAdGG extends BaseInterAd {

    private final Context context;
    private final String adId;
    /**
     * Receives onRequest, onLoad and onShow from this class; a failed load is not reported to it.
     */
    private final StatisticListener counter;
    /**
     * Non-null exactly between a successful load and the next show(); isLoaded() reads it.
     */
    private InterstitialAd interstitialAd;
    private boolean loading;

    public InterAdGG(Context context, String adId, String position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(position, "position");
        this.context = context;
        this.adId = adId;
        counter = Counter.INSTANCE.create(position, Counter.Google);
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Unlike the reward wrappers, this does not check isLoading() or isLoaded(), so each call
     * sends a new request and a later result replaces the stored ad.
     */
    @Override
    public void loadAd() {
        AdLog.INSTANCE.log("inter_ad: request");
        loading = true;
        counter.onRequest();
        InterstitialAd.load(
                context,
                adId,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // loadAdError is treated as nullable here, so a null error gives a null
                        // message rather than an exception.
                        AdLog.INSTANCE.log("inter_ad: failed load " + (loadAdError == null ? null : loadAdError.getMessage()));
                        interstitialAd = null;
                        loading = false;
                        AdCallback adListener = getAdListener();
                        if (adListener != null) {
                            adListener.onAdFailedToLoad(new AdException(loadAdError == null ? null : loadAdError.getMessage()));
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Intrinsics.checkNotNullParameter(ad, "ad");
                        AdLog.INSTANCE.log("inter_ad: loaded");
                        // Stored before the listener runs, so a listener that checks isLoaded()
                        // inside onAdLoaded sees true.
                        interstitialAd = ad;
                        loading = false;
                        counter.onLoad();
                        AdCallback adListener = getAdListener();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdLog.INSTANCE.log("inter_ad: close");
                                        AdCallback adListener = getAdListener();
                                        if (adListener != null) {
                                            adListener.onAdClosed();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Intrinsics.checkNotNullParameter(adError, "p0");
                                        // A failed show ends the ad like a dismissal.
                                        AdCallback adListener = getAdListener();
                                        if (adListener != null) {
                                            adListener.onAdClosed();
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                }
                        );
                    }
                });
    }

    /**
     * Does nothing when no ad is stored. getContext() is cast to Activity, so the context given to
     * the constructor must be an Activity or this throws ClassCastException.
     */
    @Override
    public void show() {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            AdLog.INSTANCE.log("inter_ad: show");
            counter.onShow();
            ad.show((Activity) getContext());
            // Cleared right after the show call so the same ad object is never shown twice.
            interstitialAd = null;
        }
    }

    public final String getAdId() {
        return adId;
    }

    public final Context getContext() {
        return context;
    }

}
