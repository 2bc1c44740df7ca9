/*
 * Base for ads whose show takes a callback with a String and an Integer, alongside load status
 * checks.
 */
package com.common.ads.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BaseRewardAd {
    /**
     * Null until setAdListener is called; the getter and setter are final, so subclasses cannot
     * intercept listener changes.
     */
    private AdCallback adListener;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show(Function2<? super String, ? super Integer, Unit> callback);

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
