package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import q4.FragmentWallpaperBinding;
import app.model.TypeEntity;

/**
 * Only stores the fragment, binding and type it is given, and declares no methods of its own.
 */
public final class RefreshListener implements SwipeRefreshLayout.j_2 {

    public final WallpaperFragment fragment;
    public final FragmentWallpaperBinding binding;
    public final TypeEntity item;

    public RefreshListener(WallpaperFragment fragment, FragmentWallpaperBinding binding, TypeEntity item) {
        this.fragment = fragment;
        this.binding = binding;
        this.item = item;
    }
}
