package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import q4.ItemWallpaperBinding;

/**
 * Creates a wallpaper item binding with the favorites fragment's inflater. It is not attached to
 * the parent, because the adapter adds it.
 */
public final class FavoritesItemFactory extends u6.Lambda implements t6.Function1 {
    public final FavoritesFragment $fragment;

    public FavoritesItemFactory(FavoritesFragment favoritesFragment) {
        super(1);
        this.$fragment = favoritesFragment;
    }

    @Override // t6.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        z2.NullChecks.checkNotNullParameter(viewGroup, "it");
        LayoutInflater layoutInflaterFrom = this.$fragment.getLayoutInflater();
        return ItemWallpaperBinding.inflate(layoutInflaterFrom, viewGroup, false);
    }
}
