package app.ads.flow;

import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import com.elrevel.hd.live.databinding.DetailItemBinding;

/**
 * Deferred call to DetailActivity.settle with every argument fixed at construction. ObserverTask
 * runs it through DelayedAction once the interstitial's callback fires.
 */
public final class SettleTask implements Runnable {
    public final DetailActivity activity;
    public final DetailItemBinding item;
    public final String url;
    public final DetailActivity.LoadResult result;
    public final boolean isImage;
    public final List data;

    public SettleTask(DetailActivity activity, DetailItemBinding item, String url, DetailActivity.LoadResult result, boolean isImage, List data) {
        this.activity = activity;
        this.item = item;
        this.url = url;
        this.result = result;
        this.isImage = isImage;
        this.data = data;
    }

    @Override
    public final void run() {
        DetailActivity activity = this.activity;
        DetailItemBinding binding = this.item;
        String url = this.url;
        DetailActivity.LoadResult result = this.result;
        boolean isImage = this.isImage;
        List data = this.data;
        activity.settle(binding, url, result, isImage, data);
    }
}
