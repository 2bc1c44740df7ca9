/*
 * Observer that passes each LoadResult straight to DetailActivity.settle with the binding, url,
 * image flag and data captured at construction, without checking any interstitial ad as
 * ObserverTask does.
 */
package app.ads.flow;

import androidx.lifecycle.Observer;

import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import com.elrevel.hd.live.databinding.DetailItemBinding;

public final class SettleObserver implements Observer {
    public final DetailActivity activity;
    public final DetailItemBinding binding;
    public final String url;
    public final boolean isImage;
    public final List data;

    public SettleObserver(DetailActivity activity, DetailItemBinding binding, String url, boolean isImage, List data) {
        this.activity = activity;
        this.binding = binding;
        this.url = url;
        this.isImage = isImage;
        this.data = data;
    }

    @Override
    public final void onChanged(Object value) {
        // Any value that is not a LoadResult makes this cast throw ClassCastException.
        DetailActivity.LoadResult result = (DetailActivity.LoadResult) value;
        activity.settle(binding, url, result, isImage, data);
    }
}
