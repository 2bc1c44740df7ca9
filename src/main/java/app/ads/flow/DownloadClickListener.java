/*
 * Starts a media download from the detail screen and ties it to ad display. On click it warms the
 * loading and settle native slots, prepares a wall interstitial in a fresh AdState, and starts
 * either a video or an image download into a LiveData. Items that need a reward are handed to a
 * reward dialog. Otherwise a progress UI is shown, a waiter coroutine is launched, and
 * ObserverTask settles the item once both the download result and delayStore have produced values.
 */
package app.ads.flow;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.common.ads.Ad;
import com.common.ads.ad.AdCall;
import com.common.ads.ad.BaseInterAd;
import com.elrevel.hd.elrevel.module.detail.AdLoadWaiter;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;
import com.elrevel.hd.elrevel.module.detail.RewardResultHandler;

import java.util.List;

import app.model.MediaEntity;
import app.vpn.ads.AdState;
import app.vpn.ads.AdsToggleListener;
import com.elrevel.hd.live.databinding.DetailItemBinding;
import common.LoadingDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class DownloadClickListener implements View.OnClickListener {

    public final DetailActivity activity;
    public final boolean isImage;
    public final String url;
    public final MediaEntity item;
    public final DetailItemBinding binding;
    public final List data;

    @Override
    public final void onClick(View it) {
        // Both slots ignore the call if an ad is already ready, so repeated clicks do not fetch
        // again.
        LoadingNativeSlot.getInstance().loadAd(activity);
        SettleNativeSlot.getInstance().loadAd(activity);
        AdState state = new AdState();
        state.adsDisabled = false;
        if (!(state.interAd != null && state.interAd.isLoading())) {
            if (!(state.interAd != null && state.interAd.isLoaded())) {
                BaseInterAd requested = Ad.INSTANCE.getInterAd(activity, Ad.INSTANCE.getWallInter());
                if (requested != null) requested.loadAd();

                state.interAd = requested;
                // No interstitial could be requested, so adsDisabled is set on the state shared
                // with AdLoadWaiter and ObserverTask.
                if (requested == null) {
                    state.adsDisabled = true;
                }

                if (requested != null) {
                    requested.setAdListener(new AdCall(new AdsToggleListener(state), Task.noopTask));
                }
            }
        }

        MutableLiveData downloadResult = new MutableLiveData<>();
        Job downloadJob = null;
        // The download starts here, before the reward check, so it runs even while the reward
        // dialog is open.
        if (!isImage) {
            downloadJob = activity.download(url, downloadResult);
        } else {
            downloadJob = activity.downImage(url, downloadResult);
        }

        // The reward path returns early: the progress UI, waiter coroutine, cancel action and
        // result observer below are not set up, and RewardResultHandler receives the download
        // LiveData and job instead.
        if (item.needReward()) {
            RewardResultHandler callback = new RewardResultHandler(activity, binding, downloadResult, downloadJob, url, isImage, data);
            RewardDialogFragment fragment = new RewardDialogFragment();
            fragment.onResult = callback;
            fragment.show(activity.getSupportFragmentManager(), "translationDialog");
            return;
        }

        activity.showProgress(binding);
        MutableLiveData<Boolean> delayStore = new MutableLiveData<>();
        long startTime = System.currentTimeMillis();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        // Runs on the main dispatcher in the activity's lifecycle scope, so it is cancelled when
        // the activity is destroyed; it receives the click time and a 10000 ms limit.
        Job waitJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new AdLoadWaiter(startTime, 10000L, state, delayStore));
        LoadingDialog loadingDialog = activity.getLoadingDialog();
        if (loadingDialog != null) {
            // Cancelling the loading dialog uses an action built from the download LiveData, the
            // download job and the wait job.
            loadingDialog.cancelAction = activity.cancelDialog(downloadResult, downloadJob, waitJob);
        }

        // When a result arrives, ObserverTask registers a second observer on delayStore, so
        // settling needs both values.
        downloadResult.observe(activity, new ObserverTask(delayStore, activity, state, binding, url, isImage, data));
        // settleTask runs 3000 ms after the click.
        activity.mainHandler.postDelayed(Task.settleTask, 3000L);
    }

    public DownloadClickListener(DetailActivity activity, boolean isImage, String url, MediaEntity item, DetailItemBinding binding, List data) {
        this.activity = activity;
        this.isImage = isImage;
        this.url = url;
        this.item = item;
        this.binding = binding;
        this.data = data;
    }
}
