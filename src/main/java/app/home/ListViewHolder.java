package app.home;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevel.hd.live.databinding.FragmentStarAdBinding;
import com.elrevel.hd.live.databinding.ItemWallpaperBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for either a wallpaper item or a native ad item. binding may be null when the item is an
 * ad.
 */
public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final ItemWallpaperBinding binding;
    public final ViewGroup container;

    public ListViewHolder(ItemWallpaperBinding itemWallpaperBinding, FragmentStarAdBinding starAdBinding, ViewGroup container) {
        super(resolveRoot(itemWallpaperBinding, starAdBinding, container));
        this.binding = itemWallpaperBinding;
        this.container = container;
    }

    // Item view: the wallpaper root, else the star ad container, else the given group
    private static ViewGroup resolveRoot(ItemWallpaperBinding itemWallpaperBinding, FragmentStarAdBinding starAdBinding, ViewGroup container) {
        ViewGroup root = itemWallpaperBinding != null ? itemWallpaperBinding.root : null;
        if (root != null) {
            return root;
        }
        FrameLayout frameLayout = starAdBinding != null ? starAdBinding.adContainer : null;
        if (frameLayout != null) {
            return frameLayout;
        }
        // When both bindings are absent, container must be non-null or this check fails.
        Intrinsics.checkNotNull(container);
        return container;
    }
}
