/*
 * Base for ads shown on an Activity, holding one replaceable listener.
 */
package com.common.ads.ad;

import android.app.Activity;

public abstract class BaseOpenAd {
    private AdCallback adListener;

    public abstract void loadAd();

    public abstract void show(Activity activity);

    public AdCallback getAdListener() {
        return this.adListener;
    }

    /**
     * Both status checks return false unless a subclass overrides them, so the default reports
     * never available and never loading.
     */
    public boolean isAvailable() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
