package com.common.ads.ad;

import i6.k_2;

import t6.p_2;

/**
 * Reward ad whose show reports through a callback taking a String and an Integer. adListener stays
 * null until set.
 */
public abstract class BaseRewardAd {
    private AdCallback adListener;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show(p_2<? super String, ? super Integer, k_2> callback);

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
