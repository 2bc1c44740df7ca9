/*
 * A function object that receives the reward dialog's result code. For 0 it builds one settle
 * step: show progress, give the loading dialog a cancel action, and observe the download result.
 * That step runs at once when no reward ad is available, after a failed load, or as AdCall's
 * second callback.
 */
package com.elrevel.hd.elrevel.module.detail

import androidx.lifecycle.MutableLiveData
import app.ads.flow.SettleObserver
import com.common.ads.Ad
import com.common.ads.ad.AdCall
import com.elrevel.hd.live.databinding.DetailItemBinding
import kotlinx.coroutines.Job

/**
 * The reward dialog's result. 0 shows the reward ad and, once it closes (or none comes), shows
 * progress until the download settles. Any other code cancels the download.
 */
class RewardResultHandler(
    private val activity: DetailActivity,
    private val binding: DetailItemBinding,
    private val downloadResult: MutableLiveData<DetailActivity.LoadResult?>,
    private val downloadJob: Job?,
    private val url: String,
    private val isImage: Boolean,
    private val data: List<*>
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Any nonzero code cancels the download, if a job exists, and skips the ad entirely.
        if (code != 0) {
            downloadJob?.cancel()
            return
        }
        // Wrapped in one Runnable so that every path below runs the same steps.
        val settle = Runnable {
            activity.showProgress(binding)
            activity.loadingDialog?.cancelAction = activity.cancelDialog(downloadResult, downloadJob, null)
            downloadResult.observe(activity, SettleObserver(activity, binding, url, isImage, data))
        }
        // A null result skips straight to settle.
        val rewardAd = Ad.INSTANCE.getRewardInterAd(activity, Ad.INSTANCE.rewardInterAd)
        if (rewardAd == null) {
            settle.run()
            return
        }
        // The listener is set before loadAd, so no load outcome can arrive before it is in place.
        rewardAd.adListener = AdCall({ loaded: Boolean ->
            if (loaded) rewardAd.show { _, _ -> } else settle.run()
        }, settle)
        rewardAd.loadAd()
    }
}
