/*
 * Inflates and binds one wallpaper cell: an image, a progress bar and the useNum text inside a
 * root frame. inflate builds the layout detached and passes it to bind, which needs all three
 * children or throws.
 */
package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevel.hd.live.R;

/** View binding of layout item_wallpaper (written by hand, as the generated one). */
public final class ItemWallpaperBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final ProgressBar progress;
    public final TextView useNum;

    private ItemWallpaperBinding(FrameLayout root, ImageView image, ProgressBar progress, TextView useNum) {
        this.root = root;
        this.image = image;
        this.progress = progress;
        this.useNum = useNum;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the cell comes back unattached, as a RecyclerView expects of a
        // new item view.
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemWallpaperBinding bind(View rootView) {
        // Lookups run image, progress, useNum; the first null ends the chain with id still holding
        // that view's id, so the thrown message names it.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.useNum;
                TextView useNum = ViewBindings.findChildViewById(rootView, id);
                if (useNum != null) {
                    // The root is cast, not looked up, so the layout's top view must be a
                    // FrameLayout.
                    return new ItemWallpaperBinding((FrameLayout) rootView, image, progress, useNum);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
