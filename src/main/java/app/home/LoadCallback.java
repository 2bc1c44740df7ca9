/*
 * A Runnable that hides the progress view of the binding it was given. The binding is held as
 * Object and cast by kind only when the Runnable runs.
 */
package app.home;

import android.view.View;

import com.elrevel.hd.live.databinding.FragmentWallpaperBannerItemBinding;
import com.elrevel.hd.live.databinding.ItemWallpaperBinding;

/**
 * Hides an item's progress once its image load ends. Kind 8 is a banner item, the other kinds
 * (5 favourites, 7 grid) a wallpaper item.
 */
public final class LoadCallback implements Runnable {
    public final Object binding;
    public final int kind;

    public LoadCallback(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 8 is cast to ItemWallpaperBinding, so a binding that does not
        // match its kind throws ClassCastException at run time.
        if (kind == 8) {
            ((FragmentWallpaperBannerItemBinding) binding).progress.setVisibility(View.GONE);
        } else {
            ((ItemWallpaperBinding) binding).progress.setVisibility(View.GONE);
        }
    }
}
