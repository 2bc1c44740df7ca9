/*
 * Turns BaseInterAd's callback-based loading into a LiveData by replacing the ad's listener.
 */
package com.common.ads.ad;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class BaseAdKt {
    // Reports whether the ad loaded; after the first failure it loads once more and reports that result.
    public static final LiveData<Boolean> retry(final BaseInterAd baseInterAd) {
        // Starts with no value, so observers see nothing until a load outcome arrives.
        final MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        // retry never calls loadAd before installing this listener, so the first outcome comes
        // from a load the caller starts.
        baseInterAd.setAdListener(new AdCallback() {
            @Override
            public void onAdFailedToLoad(AdException adException) {
                baseInterAd.loadAd();
                baseInterAd.setAdListener(new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(AdException adException) {
                        // LiveData.setValue must run on the main thread, so these callbacks must
                        // be delivered there.
                        mutableLiveData.setValue(Boolean.FALSE);
                    }

                    @Override
                    public void onAdLoaded() {
                        mutableLiveData.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onAdClosed() {}
                });
            }

            @Override
            public void onAdLoaded() {
                mutableLiveData.setValue(Boolean.TRUE);
            }

            @Override
            public void onAdClosed() {}
        });
        return mutableLiveData;
    }

}
