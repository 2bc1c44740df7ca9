/*
 * Ad callback that runs the supplied close action and then refills the shared home interstitial;
 * load failures and load success are ignored.
 */
package app.ads.flow;

import android.content.Context;

import com.common.ads.Ad;
import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;

import ads.InterAdStore;

public final class AdCloseCallback implements AdCallback {
    public final Runnable onClose;
    public final Context context;

    public AdCloseCallback(Runnable onClose,
                           Context context) {
        this.onClose = onClose;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        onClose.run();
        // Runs after onClose: a stored ad that is loading or already loaded is kept; otherwise a
        // new home interstitial is requested, started and stored, even when the request returns
        // null.
        if (!(InterAdStore.interAd != null && InterAdStore.interAd.isLoading())) {
            if (!(InterAdStore.interAd != null && InterAdStore.interAd.isLoaded())) {
                BaseInterAd requested = Ad.INSTANCE.getInterAd(context, Ad.INSTANCE.getHomeInter());
                if (requested != null) requested.loadAd();
                InterAdStore.interAd = requested;
            }

        }

    }

    @Override
    public void onAdFailedToLoad(AdException e) {
    }

    @Override
    public void onAdLoaded() {
    }

}
