// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: a native ad's assets
// (it has no headline, body, call to action or icon) and its click.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private AdListener listener;

    /**
     * Public here, while the SDK's NativeAd is abstract and apps get one from AdLoader.
     */
    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public void destroy() {
        listener = null;
    }

    /** A tap on the ad's call to action, told to the AdListener as the SDK does. */
    void click() {
        if (listener != null) listener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
