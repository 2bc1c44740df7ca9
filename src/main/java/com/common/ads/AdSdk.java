/*
 * Starts the Google Mobile Ads SDK for the given context. The completion listener is empty, so
 * callers get no signal or status when initialization finishes.
 */
package com.common.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdSdk {
    public static final AdSdk INSTANCE = new AdSdk();

    private AdSdk() {
    }


    public final void init(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

}
