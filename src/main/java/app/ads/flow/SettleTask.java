/*
 * Runnable that settles one downloaded item through DetailActivity.settle with a LoadResult
 * captured up front. ObserverTask runs it directly or places it, wrapped in a DelayedAction, on
 * the interstitial's AdCall.
 */
package app.ads.flow;

import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import com.elrevel.hd.live.databinding.DetailItemBinding;

public final class SettleTask implements Runnable {
    public final DetailActivity activity;
    public final DetailItemBinding binding;
    public final String url;
    public final DetailActivity.LoadResult result;
    public final boolean isImage;
    public final List data;

    public SettleTask(DetailActivity activity, DetailItemBinding binding, String url, DetailActivity.LoadResult result, boolean isImage, List data) {
        this.activity = activity;
        this.binding = binding;
        this.url = url;
        this.result = result;
        this.isImage = isImage;
        this.data = data;
    }

    @Override
    public final void run() {
        activity.settle(binding, url, result, isImage, data);
    }
}
