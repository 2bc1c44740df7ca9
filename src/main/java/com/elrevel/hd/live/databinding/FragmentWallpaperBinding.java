/*
 * Inflates and binds the wallpaper screen: banner2, the plain view banner3, a tab list, the main
 * list and its pull-to-refresh layout. inflate creates the layout and hands its root to bind,
 * which looks each child up by id and builds the binding only when all five are found. Use inflate
 * for a fresh layout and bind when the view already exists.
 */
package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevel.hd.live.R;
import com.youth.banner.Banner;

/** View binding of layout fragment_wallpaper (written by hand, as the generated one). */
public final class FragmentWallpaperBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Banner banner2;
    public final View banner3;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView tabList;

    private FragmentWallpaperBinding(LinearLayout rootView, Banner banner2, View banner3, RecyclerView list, SwipeRefreshLayout refresh, RecyclerView tabList) {
        this.rootView = rootView;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.list = list;
        this.refresh = refresh;
        this.tabList = tabList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so parent only supplies layout params; it is attached on
        // the next line when asked, and never twice.
        View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentWallpaperBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when one returns null, id still names the
        // view that failed for the message at the end.
        int id = R.id.banner2;
        Banner banner2 = ViewBindings.findChildViewById(rootView, id);
        if (banner2 != null) {
            id = R.id.banner3;
            View banner3 = ViewBindings.findChildViewById(rootView, id);
            if (banner3 != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.refresh;
                    SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                    if (refresh != null) {
                        id = R.id.tabList;
                        RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
                        if (tabList != null) {
                            // The root is cast rather than looked up, so a root that is not a
                            // LinearLayout fails here with ClassCastException, not the
                            // missing-view error.
                            return new FragmentWallpaperBinding((LinearLayout) rootView, banner2, banner3, list, refresh, tabList);
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the id into its full name, a string
        // ending in :id/refresh when the swipe layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
