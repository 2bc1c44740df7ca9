/*
 * Deferred action that opens the detail activity for one tapped item. InterAdClickListener either
 * runs it directly or hands it to the ad close handler. Its fields are fixed at construction, so
 * the list and position are those of the tap.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import app.model.TypeEntity;
import common.DetailArgs;

public final class OpenDetailRunnable2 implements Runnable {
    public final WallpaperFragment fragment;
    public final int position;
    public final List items;
    public final TypeEntity category;

    public OpenDetailRunnable2(WallpaperFragment fragment, int position, List items, TypeEntity category) {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
        this.category = category;
    }

    @Override
    public final void run() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the action finally runs.
        FragmentActivity activity = fragment.requireActivity();
        // Passes the tapped position, the list stored via storeForFragment, the view model's own
        // style, and the type.
        DetailArgs args = new DetailArgs(position, ExtKt.storeForFragment(fragment, items), fragment.getViewModel().getStyle(), category);
        ExtKt.launchActivityWithData(activity, DetailActivity.class, args);
    }
}
