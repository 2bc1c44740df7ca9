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

    public OpenDetailRunnable(FavoritesFragment fragment, int position, List list) {
        this.fragment = fragment;
        this.position = position;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws if the fragment is detached when this runs, which can happen when
        // it runs after an ad.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        ExtKt.launchActivityWithData(activity, DetailActivity.class, new common.DetailArgs(position, ExtKt.storeForFragment(fragment, kotlin.collections.CollectionsKt.toList(list)), 0, null));
    }
}
