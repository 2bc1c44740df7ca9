/*
 * Base for native ads that load and then render into the ViewGroup passed to show, holding one
 * AdCallback that is null until set and replaced on each set.
 */
package com.common.ads.ad;

import android.view.ViewGroup;

public abstract class BaseNativeAd {
    private AdCallback adCallback;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void load();

    public abstract void show(ViewGroup viewGroup);

    public final AdCallback getAdCallback() {
        return this.adCallback;
    }

    public final void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }
}
