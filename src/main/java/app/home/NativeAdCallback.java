/*
 * Load callback for one native ad; once the ad loads, it appends the ad to NativeAdStore's shared
 * list and flags that ads are ready.
 */
package app.home;

import com.common.ads.ad.BaseNativeAd;
import com.common.ads.ad.SimpleAdCallback;

public final class NativeAdCallback extends SimpleAdCallback {
    public final BaseNativeAd ad;

    public NativeAdCallback(BaseNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        // getAds throws if the store's list was never assigned.
        NativeAdStore.getAds().add(ad);
        NativeAdStore.adsReady.setValue(true);
    }
}
