package app.home;

import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

/**
 * Opens DetailActivity for the clicked favorite. It passes the position and the list, after
 * CollectionUtils.toList and storeForFragment.
 */
public final class OpenDetailRunnable implements Runnable {
    public final List $it;
    public final int $position;
    public final FavoritesFragment this$0;

    public OpenDetailRunnable(FavoritesFragment favoritesFragment, int position, List list) {
        this.this$0 = favoritesFragment;
        this.$position = position;
        this.$it = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FavoritesFragment favoritesFragment = this.this$0;
        int position = this.$position;
        List list = this.$it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
        // requireActivity throws if the fragment is detached when this runs, which can happen when
        // it runs after an ad.
        androidx.fragment.app.FragmentActivity activityRequireActivity = favoritesFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        ExtKt.launchActivityWithData(activityRequireActivity, DetailActivity.class, new common.DetailArgs(position, ExtKt.storeForFragment(favoritesFragment, kotlin.collections.CollectionsKt.toList(list)), 0, null));
    }
}
