/*
 * Presents an interstitial ad through the app-open ad interface. Every state query, load, listener
 * and show call is delegated to one InterAdGG built with the same context, ad id and position.
 * Both getting and setting the listener go to that inner ad, so its callbacks reach whoever set
 * the listener here.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.BaseOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class OpAdGGInter extends BaseOpenAd {

    private final Context context;
    private final InterAdGG interAd;
    private final String adId;

    public OpAdGGInter(Context context, String adId, String position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(position, "position");
        this.context = context;
        this.adId = adId;
        interAd = new InterAdGG(context, adId, position);

    }

    @Override
    public boolean isAvailable() {
        return interAd.isLoaded();
    }

    @Override
    public boolean isLoading() {
        return interAd.isLoading();
    }

    @Override
    public void loadAd() {
        interAd.loadAd();
    }

    @Override
    public void setAdListener(AdCallback adListener) {
        interAd.setAdListener(adListener);
    }

    @Override
    public AdCallback getAdListener() {
        return interAd.getAdListener();
    }

    /**
     * The activity argument is only null-checked. The inner ad shows on the context given to the
     * constructor, which must therefore be an Activity.
     */
    @Override
    public void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        interAd.show();
    }

    public final String getAdId() {
        return adId;
    }

    public final Context getContext() {
        return context;
    }

}
