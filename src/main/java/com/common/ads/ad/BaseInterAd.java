/*
 * Base of interstitial ads. Subclasses supply loading, showing and state, and the one listener a
 * caller sets is kept here for them to read.
 */
package com.common.ads.ad;

/**
 * Interstitial ad shown over the Activity it was created with. adListener stays null until set.
 */
public abstract class BaseInterAd {
    private AdCallback adListener;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show();

    public AdCallback getAdListener() {
        return this.adListener;
    }

    /**
     * Replaces any earlier listener; null is accepted and clears it.
     */
    public void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
