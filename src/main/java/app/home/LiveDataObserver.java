package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ads.entity.AdHolderEntity;
import com.elrevel.hd.elrevel.module.splash.SplashActivity;

import java.util.List;

/**
 * One observer for three callers, chosen by kind: 0 is the favorites list, 1 is a Boolean for
 * SplashActivity, and any other value is an ad holder. first and second hold different types for
 * each kind.
 */
public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public LiveDataObserver(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                com.elrevel.hd.live.databinding.FragmentFavoritesBinding binding = (com.elrevel.hd.live.databinding.FragmentFavoritesBinding) this.first;
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.second;
                List list = (List) obj;
                int tagListId = FavoritesFragment.TAG_LIST_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                ConstraintLayout emptyView = (ConstraintLayout) ((com.elrevel.hd.live.databinding.EmptyLayoutBinding) binding.empty).empty;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyView, "binding.empty.empty");
                // 0 is VISIBLE and 8 is GONE, so exactly one of the empty view and the list shows.
                emptyView.setVisibility(list.isEmpty() ? 0 : 8);
                RecyclerView recyclerView = (RecyclerView) binding.list;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.list");
                recyclerView.setVisibility(list.isEmpty() ? 8 : 0);
                ((RecyclerView) binding.list).setAdapter(new adapter.ItemAdapter<>(new ItemCountProvider(list), new FavoritesItemFactory(favoritesFragment), new WallpaperItemBinder(list, favoritesFragment)));
                break;
            case 1:
                SplashActivity.onBooleanResult((Runnable) this.first, (SplashActivity) this.second, (Boolean) obj);
                break;
            default:
                SplashActivity.onAdHolderChanged((SplashActivity) this.first, (androidx.lifecycle.MutableLiveData) this.second, (AdHolderEntity) obj);
                break;
        }
    }
}
