// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: an interstitial; a load
// answers on the main thread, a show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private final AdStandIn.FullScreen screen = new AdStandIn.FullScreen();

    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdStandIn.load(adUnitId, callback, InterstitialAd::new);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.setCallback(callback);
    }

    /**
     * Ignores the activity and draws nothing; the SDK shows the ad there until the user closes it.
     */
    public void show(Activity activity) {
        screen.show(null);
    }
}
