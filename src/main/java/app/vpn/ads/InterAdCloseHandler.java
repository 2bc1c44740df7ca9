/*
 * Ad close listener that first runs the caller's callback and then makes sure a home interstitial
 * is preloaded into the shared InterAdStore slot. Load and load-failure events are ignored, so
 * work happens only when an ad closes.
 */
package app.vpn.ads;

import android.content.Context;

import ads.InterAdStore;

import com.common.ads.Ad;
import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterAdCloseHandler implements AdCallback {

    public final Runnable callback;
    public final Context context;

    public InterAdCloseHandler(Runnable callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        // Runs first, so the caller's work does not wait on the new ad request.
        callback.run();

        Intrinsics.checkNotNullParameter(context, "context");
        // Preload the home interstitial unless one is already loading or loaded.
        boolean loading = (InterAdStore.interAd == null ? false : InterAdStore.interAd.isLoading());
        if (!loading) {
            if (!(InterAdStore.interAd == null ? false : InterAdStore.interAd.isLoaded())) {
                BaseInterAd interAd = Ad.INSTANCE.getInterAd(context, Ad.INSTANCE.getHomeInter());
                if (interAd != null) {

                    interAd.loadAd();
                }
                // Stored even when null, which clears the slot so the next close tries again.
                InterAdStore.interAd = interAd;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {}

    @Override
    public void onAdLoaded() {}
}
