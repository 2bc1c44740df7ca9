/*
 * Pull-to-refresh hook tied to one type at construction; each refresh reruns the fragment's item
 * loading with the same binding and type.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevel.hd.live.databinding.FragmentWallpaperBinding;
import app.model.TypeEntity;

/**
 * Reloads the first page of its type on a pull.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WallpaperFragment fragment;
    public final FragmentWallpaperBinding binding;
    public final TypeEntity item;

    public RefreshListener(WallpaperFragment fragment, FragmentWallpaperBinding binding, TypeEntity item) {
        this.fragment = fragment;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public void onRefresh() {
        // Because item is fixed, refreshing a different type needs a new listener installed.
        fragment.observeItems(binding, item);
    }
}
