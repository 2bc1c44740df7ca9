// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: a rewarded interstitial;
// a load answers on the main thread, a show reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedInterstitialAd {
    private final AdStandIn.FullScreen screen = new AdStandIn.FullScreen();

    private RewardedInterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        AdStandIn.load(adUnitId, callback, RewardedInterstitialAd::new);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.setCallback(callback);
    }

    /**
     * The reward is always AdStandIn.REWARD, where the SDK grants what the ad unit is set to give.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        screen.show(() -> listener.onUserEarnedReward(AdStandIn.REWARD));
    }
}
