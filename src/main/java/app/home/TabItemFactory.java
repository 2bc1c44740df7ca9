/*
 * Creates the binding for one category tab: it inflates the tab layout without attaching it and
 * wraps the root view.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrevel.hd.live.R;

import java.util.Objects;
import com.elrevel.hd.live.databinding.FragmentStarTabItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabItemFactory extends Lambda implements Function1 {
    public final WallpaperFragment fragment;

    public TabItemFactory(WallpaperFragment wallpaperFragment) {
        super(1);
        this.fragment = wallpaperFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(parent, "it");
        LayoutInflater inflater = this.fragment.getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_star_tab_item, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The root is cast to TextView and passed twice, as the root and as the title, so the
        // layout must be a single TextView or a ClassCastException follows.
        return new FragmentStarTabItemBinding((TextView) view, (TextView) view);
    }
}
