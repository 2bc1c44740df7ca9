/*
 * Implements a LiveData observer that several screens share, chosen by kind. Kind 0 refreshes the
 * favorites list, kind 1 passes a Boolean to SplashActivity along with a Runnable, and any other
 * kind passes an ad holder to SplashActivity. The types of first and second depend on kind, and
 * the emitted value is cast to the type that kind expects.
 */
package app.home;

import android.view.View;

import com.common.ads.entity.AdHolderEntity;
import com.elrevel.hd.elrevel.module.splash.SplashActivity;

import java.util.List;

import adapter.ItemAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.elrevel.hd.live.databinding.FragmentFavoritesBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    /**
     * Picks the branch in onChanged and fixes how first, second and the emitted value are cast.
     */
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
                FragmentFavoritesBinding binding = (FragmentFavoritesBinding) this.first;
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.second;
                // The list is used without a null check, so a null emission throws at isEmpty.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                // Exactly one of the empty view and the list shows.
                binding.empty.empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                binding.list.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                // Each emission builds a new adapter, and its count, creation and binding steps
                // all read the same emitted list; for example, three rows give an adapter of three
                // items.
                binding.list.setAdapter(new ItemAdapter<>(new ItemCountProvider(list), new FavoritesItemFactory(favoritesFragment), new WallpaperItemBinder(list, favoritesFragment)));
                break;
            case 1:
                SplashActivity.onBooleanResult((Runnable) this.first, (SplashActivity) this.second, (Boolean) obj);
                break;
            default:
                SplashActivity.onAdHolderChanged((SplashActivity) this.first, (MutableLiveData) this.second, (AdHolderEntity) obj);
                break;
        }
    }
}
