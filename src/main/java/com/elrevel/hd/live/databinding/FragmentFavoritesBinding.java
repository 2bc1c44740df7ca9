/*
 * Groups the favourites screen's views: the list, the nested binding of the included empty layout,
 * and favorites, the frame for its own id. rootView stays private, so callers reach the top view
 * only through getRoot.
 */
package com.elrevel.hd.live.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_favorites (written by hand). */
public final class FragmentFavoritesBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout favorites;
    public final EmptyLayoutBinding empty;
    public final RecyclerView list;

    public FragmentFavoritesBinding(FrameLayout rootView, FrameLayout favorites, EmptyLayoutBinding empty, RecyclerView list) {
        this.rootView = rootView;
        this.favorites = favorites;
        this.empty = empty;
        this.list = list;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
