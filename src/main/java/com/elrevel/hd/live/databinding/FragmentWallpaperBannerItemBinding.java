/*
 * Groups the views of one banner page, an image and a progress bar inside the root frame that
 * getRoot returns; the constructor only stores the views it is given, without lookups or checks.
 */
package com.elrevel.hd.live.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_wallpaper_banner_item (written by hand). */
public final class FragmentWallpaperBannerItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final ProgressBar progress;

    public FragmentWallpaperBannerItemBinding(FrameLayout root, ImageView image, ProgressBar progress) {
        this.root = root;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
