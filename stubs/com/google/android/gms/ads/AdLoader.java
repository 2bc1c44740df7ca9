// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: loads a native ad; the
// ad goes to the native listener, then the AdListener hears onAdLoaded, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAd;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onNativeAd = builder.onNativeAd;
        adListener = builder.adListener;
    }

    /**
     * Ignores the request and fetches nothing: any non-empty ad unit id succeeds, unlike the SDK,
     * which loads ads over the network.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.post(() -> {
            LoadAdError error = AdStandIn.check(adUnitId);
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            if (onNativeAd != null) onNativeAd.onNativeAdLoaded(new NativeAd(adListener));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAd;
        private AdListener adListener;

        /**
         * This stub ignores the context, unlike the SDK.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAd = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
