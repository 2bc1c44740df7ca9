/*
 * Loads and shows one rewarded interstitial ad at a time. loadAd() requests only when idle and
 * nothing is stored, and the load callback stores the ad and notifies the statistics counter and
 * the AdCallback. show(callback) takes and clears the stored ad and attaches a full-screen
 * callback that counts an actual show and reports dismissal or a failed show as onAdClosed(). Each
 * earned reward is forwarded to the callback as its type and amount.
 */
package com.common.ads.ad.google;

import android.app.Activity;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseRewardAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardInterAdGG extends BaseRewardAd {

    private final Activity context;
    private final String adId;
    private final StatisticListener counter;
    /**
     * Used by each request; setAdRequest swaps it for later loads.
     */
    private AdRequest adRequest;
    /**
     * Holds a rewarded interstitial ad. It is non-null from a successful load until show() takes
     * it.
     */
    private RewardedInterstitialAd interstitialAd;
    private boolean isLoading;

    public RewardInterAdGG(Activity context, String adId, String position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(position, "position");
        this.context = context;
        this.adId = adId;
        this.counter = Counter.INSTANCE.create(position, Counter.Google);
        this.adRequest = new AdRequest.Builder().build();
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadAd() {
        // A call made while loading, or while an ad is stored, is ignored, so at most one request
        // is in flight per instance.
        if (!isLoading() && !isLoaded()) {
            isLoading = true;
            this.counter.onRequest();
            RewardedInterstitialAdLoadCallback adLoadCallback = new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    getCounter().onLoad();
                    isLoading = false;
                    interstitialAd = ad;
                    AdCallback adListener = getAdListener();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // loadAdError is treated as nullable; a null error gives an AdException with a
                    // null message.
                    isLoading = false;
                    AdCallback listener = getAdListener();
                    if (listener != null) {
                        listener.onAdFailedToLoad(new AdException(loadAdError == null ? null : loadAdError.getMessage()));
                    }
                }

            };
            RewardedInterstitialAd.load(context, adId, adRequest, adLoadCallback);
        }
    }

    @Override
    public void show(Function2<? super String, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        OnUserEarnedRewardListener rewardListener = item -> notifyRewardItem(callback, item);
        // With no stored ad the call does nothing, and the reward callback never runs.
        RewardedInterstitialAd ad = interstitialAd;
        if (ad != null) {
            // Cleared before the show, so the same ad is never shown twice and a new load may
            // start during the show.
            interstitialAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "p0");
                    AdCallback listener = getAdListener();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Counts only shows that really appear; a failed show reports onAdClosed()
                    // without counting.
                    getCounter().onShow();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AdCallback listener = getAdListener();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

            });
            ad.show(getContext(), rewardListener);
        }
    }

    public final Activity getContext() {
        return context;
    }

    public final StatisticListener getCounter() {
        return counter;
    }

    public final AdRequest getAdRequest() {
        return adRequest;
    }

    public final void setAdRequest(AdRequest adRequest) {
        Intrinsics.checkNotNullParameter(adRequest, "<set-?>");
        this.adRequest = adRequest;
    }

    /**
     * For a reward of type "points" with amount 5, the callback receives ("points", 5).
     */
    private static final void notifyRewardItem(Function2 callback, RewardItem item) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        String type = item.getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        callback.invoke(type, item.getAmount());
    }

}
