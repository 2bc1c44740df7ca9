/*
 * Opens the detail screen from the set-complete list and puts a home interstitial in front of it
 * when one is ready. The click tops up the shared InterAdStore ad, then either runs
 * SetCompleteTask at once or shows the ad and gives the task to InterAdCloseHandler.
 */
package app.ads.flow;

import android.view.View;

import com.common.ads.Ad;
import com.common.ads.ad.BaseInterAd;
import com.elrevel.hd.elrevel.module.detail.SetCompleteActivity;

import java.util.List;

import app.model.TypeEntity;
import app.vpn.ads.InterAdCloseHandler;
import ads.InterAdStore;

public final class SetCompleteClickListener implements View.OnClickListener {
    public final SetCompleteActivity activity;
    public final int position;
    public final List list;
    public final int style;
    public final TypeEntity category;

    @Override
    public final void onClick(View it) {
        SetCompleteTask task = new SetCompleteTask(activity, position, list, style, category);
        // Request a home interstitial only if none is loading or loaded. A null from getInterAd
        // clears InterAdStore.
        if (!(InterAdStore.interAd != null && InterAdStore.interAd.isLoading())) {
            if (!(InterAdStore.interAd != null && InterAdStore.interAd.isLoaded())) {
                BaseInterAd requested = Ad.INSTANCE.getInterAd(activity, Ad.INSTANCE.getHomeInter());
                if (requested != null) requested.loadAd();
                InterAdStore.interAd = requested;
            }
        }
        // A freshly requested ad is shown here only if isLoaded already reports true; a null or
        // still-loading ad leads straight to the detail screen.
        BaseInterAd interAd = InterAdStore.interAd;
        if (interAd == null) {
            task.run();
        } else if (!interAd.isLoaded()) {
            task.run();
        } else {
            interAd.show();
            // The listener is set after show is called, and it receives both the task and the
            // activity.
            interAd.setAdListener(new InterAdCloseHandler(task, activity));
        }
    }

    public SetCompleteClickListener(SetCompleteActivity activity, int position, List list, int style, TypeEntity category) {
        this.activity = activity;
        this.position = position;
        this.list = list;
        this.style = style;
        this.category = category;
    }
}
