package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrevel.hd.live.databinding.ItemWallpaperBinding;

/**
 * Creates a wallpaper item binding with the favorites fragment's inflater. It is not attached to
 * the parent, because the adapter adds it.
 */
public final class FavoritesItemFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FavoritesFragment fragment;

    public FavoritesItemFactory(FavoritesFragment favoritesFragment) {
        super(1);
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "it");
        LayoutInflater inflater = this.fragment.getLayoutInflater();
        return ItemWallpaperBinding.inflate(inflater, parent, false);
    }
}
