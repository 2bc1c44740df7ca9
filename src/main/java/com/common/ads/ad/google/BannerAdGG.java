/*
 * Wraps a fixed-size banner AdView as a BaseNativeAd. The constructor builds the view and routes
 * its load, failure and close events to the callback from getAdCallback(). load() requests an ad
 * with one reusable AdRequest, and show() attaches the view to a container. The loading and loaded
 * flags are set by load() and by the listener. destroy() runs on a lifecycle ON_DESTROY event once
 * this object is registered as an observer.
 */
package com.common.ads.ad.google;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseNativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdGG extends BaseNativeAd implements LifecycleObserver {

    private final Context context;
    private final String adId;
    /**
     * Built once and reused for every load() call.
     */
    private AdRequest adRequest = new AdRequest.Builder().build();
    private final AdView adView;
    /**
     * Set by load() and cleared by either listener outcome, success or failure.
     */
    private boolean loading;
    /**
     * Set on the first successful load; nothing in this class clears it again.
     */
    private boolean loaded;

    public BannerAdGG(final Context context, final String adId, String position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(position, "position");
        this.context = context;
        this.adId = adId;

        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        // Reads adId through the getter, so the field must already be assigned above this line.
        adView.setAdUnitId(getAdId());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdCallback adListener = getAdCallback();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                // A failure leaves loaded untouched, so isLoaded() keeps reporting whatever an
                // earlier load set.
                loading = false;
                AdCallback adListener = getAdCallback();
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new AdException(loadAdError.getMessage()));
                }
            }

            @Override
            public void onAdLoaded() {
                loading = false;
                loaded = true;
                AdCallback adListener = getAdCallback();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public final AdView getAdView() {
        return adView;
    }

    @Override
    public void load() {
        loading = true;
        adView.loadAd(adRequest);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Runs automatically only if a caller adds this object as an observer of a Lifecycle; without
     * that, the AdView is destroyed only by calling this method directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        adView.destroy();
    }

    @Override
    public void show(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");

        // The same AdView is added on every call. An Android View can have only one parent, so it
        // is removed from a previous container before it is shown in another.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    public final String getAdId() {
        return adId;
    }

    public final Context getContext() {
        return context;
    }

}
