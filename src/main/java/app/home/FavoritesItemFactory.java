/*
 * Inflates the wallpaper item binding for one favorites row under the given parent, using the
 * fragment's layout inflater.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrevel.hd.live.databinding.ItemWallpaperBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesItemFactory extends Lambda implements Function1 {
    public final FavoritesFragment fragment;

    public FavoritesItemFactory(FavoritesFragment favoritesFragment) {
        super(1);
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(parent, "it");
        LayoutInflater inflater = this.fragment.getLayoutInflater();
        // attachToRoot is false, so the parent only provides layout params and the created view is
        // not added to it here.
        return ItemWallpaperBinding.inflate(inflater, parent, false);
    }
}
