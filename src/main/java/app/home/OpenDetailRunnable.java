/*
 * Runnable that opens the detail screen for one favorite, run either straight after a tap or
 * through the interstitial listener.
 */
package app.home;

import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import common.DetailArgs;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens DetailActivity for the clicked favorite. It passes the position and the list, after
 * CollectionsKt.toList and storeForFragment.
 */
public final class OpenDetailRunnable implements Runnable {
    public final List list;
    public final int position;
    public final FavoritesFragment fragment;

    public OpenDetailRunnable(FavoritesFragment fragment, int position, List list) {
        this.fragment = fragment;
        this.position = position;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // CollectionsKt.toList makes a separate list, so later emissions do not change what was
        // stored; the 0 and the null are passed as they stand.
        ExtKt.launchActivityWithData(activity, DetailActivity.class, new DetailArgs(position, ExtKt.storeForFragment(fragment, CollectionsKt.toList(list)), 0, null));
    }
}
