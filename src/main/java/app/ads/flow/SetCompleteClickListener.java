package app.ads.flow;

import android.view.View;

import com.common.ads.Ad;
import com.common.ads.ad.BaseInterAd;
import com.elrevel.hd.elrevel.module.detail.SetCompleteActivity;

import java.util.List;

import app.model.TypeEntity;
import app.vpn.ads.InterAdCloseHandler;
import ads.InterAdStore;

/**
 * Opens DetailActivity from the set-complete screen. A loaded home interstitial is shown first.
 */
public final class SetCompleteClickListener implements View.OnClickListener {
    public final SetCompleteActivity activity;
    public final int position;
    public final List list;
    public final int count;
    public final TypeEntity textEntry;

    @Override
    public final void onClick(View it) {
        SetCompleteActivity activity = this.activity;
        int position = this.position;
        List list = this.list;
        int count = this.count;
        TypeEntity textEntry = this.textEntry;
        SetCompleteTask task = new SetCompleteTask(activity, position, list, count, textEntry);
        BaseInterAd adItem = InterAdStore.interAd;
        // Request a home interstitial only if none is loading or loaded. A null from getInterAd
        // clears InterAdStore.
        if (!(adItem != null && adItem.isLoading())) {
            BaseInterAd adItem1 = InterAdStore.interAd;
            if (!(adItem1 != null && adItem1.isLoaded())) {
                BaseInterAd adItem2 = Ad.INSTANCE.getInterAd(activity, Ad.INSTANCE.getHomeInter());
                if (adItem2 != null) adItem2.loadAd();
                InterAdStore.interAd = adItem2;
            }
        }
        BaseInterAd interAd = InterAdStore.interAd;
        // No ad, or not loaded yet: navigate at once.
        if (interAd == null) {
            task.run();
        } else if (!interAd.isLoaded()) {
            task.run();
        } else {
            interAd.show();
            // InterAdCloseHandler receives the task and the activity, so navigation is left to the
            // ad callback.
            interAd.setAdListener(new InterAdCloseHandler(task, activity));
        }
    }

    public SetCompleteClickListener(SetCompleteActivity setCompleteActivity, int position, List list, int count, TypeEntity textEntry) {
        activity = setCompleteActivity;
        this.position = position;
        this.list = list;
        this.count = count;
        this.textEntry = textEntry;
    }
}
