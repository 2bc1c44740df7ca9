package com.common.ads.ad;

import i6.k_2;

import t6.a_2;

/**
 * Video ad whose show takes a callback with no arguments. adListener stays null until set.
 */
public abstract class BaseVideoAd {
    private AdCallback adListener;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show(a_2<k_2> callback);

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
