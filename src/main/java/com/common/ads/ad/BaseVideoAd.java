/*
 * Base for ads whose show takes a no-argument callback, with load status checks and one listener
 * that stays null until set.
 */
package com.common.ads.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseVideoAd {
    private AdCallback adListener;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show(Function0<Unit> callback);

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
