package app.home;

import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

/**
 * Opens DetailActivity for the clicked favorite. It passes the position and the list, after
 * CollectionUtils.toList and storeForFragment.
 */
public final class OpenDetailRunnable implements Runnable {
    public final List list;
    public final int position;
    public final FavoritesFragment fragment;

    public OpenDetailRunnable(FavoritesFragment favoritesFragment, int position, List list) {
        this.fragment = favoritesFragment;
        this.position = position;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FavoritesFragment favoritesFragment = this.fragment;
        int position = this.position;
        List list = this.list;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
        // requireActivity throws if the fragment is detached when this runs, which can happen when
        // it runs after an ad.
        androidx.fragment.app.FragmentActivity activity = favoritesFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        ExtKt.launchActivityWithData(activity, DetailActivity.class, new common.DetailArgs(position, ExtKt.storeForFragment(favoritesFragment, kotlin.collections.CollectionsKt.toList(list)), 0, null));
    }
}
