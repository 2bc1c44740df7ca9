/*
 * Loads an open ad for the activity in front at run time and shows it once loaded only if that
 * same activity is still current; no activity or no ad ends the task at once.
 */
package tasks;

import android.app.Activity;

import ads.ActivityAdCallbacks;

import com.common.ads.Ad;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.SimpleAdCallback;
import com.elrevel.hd.elrevel.App;

/**
 * App's ad on start (mode 4): an open ad loaded for the screen in front, shown on it once loaded
 * if it is still in front.
 */
public final class AdShowTask implements Runnable {
    public AdShowTask(App app, int mode) {}

    @Override
    public void run() {
        final Activity activity = ActivityAdCallbacks.current;
        if (activity == null) return;
        final BaseOpenAd ad = Ad.INSTANCE.getOpenAd(activity, Ad.INSTANCE.getOpenAds());
        if (ad == null) return;
        ad.setAdListener(new SimpleAdCallback() {
            @Override
            public void onAdLoaded() {
                // Comparing with the captured activity keeps the ad off a screen opened during the
                // load.
                if (ActivityAdCallbacks.current == activity) ad.show(activity);
            }
        });
        ad.loadAd();
    }
}
