/*
 * Loads and shows one rewarded ad at a time. loadAd() requests only when nothing is loading or
 * stored, and the load callback stores the ad and notifies the statistics counter and the
 * AdCallback. show(callback) takes the stored ad, clears it, and attaches a full-screen callback
 * that counts the show and reports dismissal or a failed show as onAdClosed(). Each earned reward
 * is passed to the callback as a type string and an integer amount through notifyRewardItem.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.widget.Toast;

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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class RewardAdGG extends BaseRewardAd {

    private final Activity context;
    private final String adId;
    private final StatisticListener counter;
    /**
     * Replaceable through setAdRequest; the next loadAd() uses whichever request is current.
     */
    private AdRequest adRequest;
    private RewardedAd rewardedAd;
    private boolean isLoading;
    /**
     * The Toast is created on the first getToast() call, with the constructor's Activity and empty
     * text.
     */
    private final Lazy toastDelegate = LazyKt.lazy(() -> Toast.makeText(getContext(), "", Toast.LENGTH_SHORT));

    public RewardAdGG(Activity context, String adId, String position) {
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
        return rewardedAd != null;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadAd() {
        // Guards against duplicate requests: while one is in flight or an ad is stored, the call
        // does nothing and no listener event fires.
        if (!isLoading() && !isLoaded()) {
            isLoading = true;
            this.counter.onRequest();
            RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // The counter hears of the load before the stored ad and the listener are
                    // updated.
                    getCounter().onLoad();
                    isLoading = false;
                    rewardedAd = ad;
                    AdCallback adListener = getAdListener();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // the message text is only built and checked; nothing is shown
                    Intrinsics.checkNotNullParameter("加载激励-失败: " + (loadAdError == null ? null : loadAdError.getMessage()), "text");
                    // Only loading is cleared; rewardedAd stays null because the guard let the
                    // request start only when it was null.
                    isLoading = false;
                    AdCallback adListener = getAdListener();
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new AdException(loadAdError == null ? null : loadAdError.getMessage()));
                    }
                }

            };
            RewardedAd.load(context, adId, adRequest, loadCallback);
        }
    }

    @Override
    public void show(Function2<? super String, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Built before the null check. If no ad is stored, it is never used and the callback is
        // never invoked.
        OnUserEarnedRewardListener rewardListener = item -> notifyRewardItem(callback, item);
        RewardedAd ad = rewardedAd;
        if (ad != null) {
            // Cleared before showing, so isLoaded() is false during the show and a new loadAd()
            // can start at once.
            rewardedAd = null;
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
                    // Unlike the interstitial wrapper, the show is counted only when the ad
                    // actually appears.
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

    public final String getAdId() {
        return adId;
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

    public final Toast getToast() {
        return (Toast) toastDelegate.getValue();
    }

    /**
     * Unpacks a RewardItem into the callback arguments; for example, a reward of type "coins" with
     * amount 10 calls callback.invoke("coins", 10).
     */
    private static final void notifyRewardItem(Function2 callback, RewardItem item) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        String type = item.getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        callback.invoke(type, item.getAmount());
    }

}
