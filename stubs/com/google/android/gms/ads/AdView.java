// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: a banner view; a load
// answers its AdListener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws IllegalStateException if the size or unit id is unset; here the size goes
     * unchecked.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.post(() -> {
            LoadAdError error = AdStandIn.check(adUnitId);
            if (adListener == null) return;
            if (error != null) adListener.onAdFailedToLoad(error);
            else adListener.onAdLoaded();
        });
    }

    public void destroy() {
        adListener = null;
    }
}
