/*
 * Observer used in two stages of the download flow, chosen by kind. Stage 0 watches the download
 * result and, for each LoadResult, attaches a stage 1 observer to the delay LiveData. Stage 1 then
 * settles the item, showing a loaded interstitial first when the shared AdState has one.
 */
package app.ads.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.common.ads.ad.AdCall;
import com.common.ads.ad.BaseInterAd;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import app.vpn.ads.AdState;
import app.vpn.ads.DelayedAction;
import app.vpn.ads.IgnoreBooleanListener;
import com.elrevel.hd.live.databinding.DetailItemBinding;

public final class ObserverTask implements Observer {
    /**
     * Either 0 or 1, fixed by which constructor ran; it decides what source holds and how
     * onChanged reads its argument.
     */
    public final int kind;
    /**
     * Holds the delay LiveData for kind 0 and the captured LoadResult for kind 1.
     */
    public final Object source;
    public final DetailActivity activity;
    public final AdState state;
    public final DetailItemBinding binding;
    public final String url;
    public final boolean isImage;
    public final List data;

    public ObserverTask(MutableLiveData delayLiveData, DetailActivity activity, AdState state, DetailItemBinding binding, String url, boolean isImage, List data) {
        this.kind = 0;
        this.source = delayLiveData;
        this.activity = activity;
        this.state = state;
        this.binding = binding;
        this.url = url;
        this.isImage = isImage;
        this.data = data;
    }

    @Override
    public final void onChanged(Object param) {
        switch (this.kind) {
            case 0: {
                MutableLiveData delayLiveData = (MutableLiveData) this.source;
                DetailActivity.LoadResult result = (DetailActivity.LoadResult) param;
                // Each emitted result adds another observer to the delay LiveData, tied to the
                // activity's lifecycle.
                delayLiveData.observe(activity, new ObserverTask(state, activity, binding, url, result, isImage, data));
                return;
            }
            default: {
                DetailActivity.LoadResult loadResult = (DetailActivity.LoadResult) this.source;
                Boolean adLoaded = (Boolean) param;
                // Only the AdState's interstitial decides the branch; with no loaded ad, the item
                // settles at once.
                if (!(state.interAd == null ? false : state.interAd.isLoaded())) {
                    activity.settle(binding, url, loadResult, isImage, data);
                } else {
                    SettleTask settleAction = new SettleTask(activity, binding, url, loadResult, isImage, data);
                    BaseInterAd interAd = state.interAd;
                    if (interAd == null) {
                        settleAction.run();
                    } else {
                        // Settling is wrapped in a DelayedAction and handed to the ad's AdCall
                        // before show, so it is tied to the ad's callbacks instead of running now.
                        interAd.setAdListener(new AdCall(IgnoreBooleanListener.INSTANCE, new DelayedAction(settleAction, 0)));
                        interAd.show();
                    }
                }
            }
        }
    }

    public ObserverTask(AdState state, DetailActivity activity, DetailItemBinding binding, String url, DetailActivity.LoadResult result, boolean isImage, List data) {
        this.kind = 1;
        this.state = state;
        this.activity = activity;
        this.binding = binding;
        this.url = url;
        this.source = result;
        this.isImage = isImage;
        this.data = data;
    }
}
