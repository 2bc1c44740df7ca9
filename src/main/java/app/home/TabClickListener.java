/*
 * Switches the selected category tab on a tap. It restyles the previously selected tab through the
 * layout manager, marks the tapped tab, stores the new index in the shared selectedTab box, and
 * asks the fragment to observe the chosen category's items with the refresh indicator on.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrevel.hd.live.databinding.FragmentWallpaperBinding;
import app.model.TypeEntity;

import java.util.List;
import com.elrevel.hd.live.databinding.FragmentStarTabItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TabClickListener implements View.OnClickListener {
    public final FragmentStarTabItemBinding itemBinding;
    public final FragmentWallpaperBinding binding;
    public final LinearLayoutManager layoutManager;
    public final List list;
    public final int position;
    public final Ref.IntRef selectedTab;
    public final WallpaperFragment fragment;

    public TabClickListener(LinearLayoutManager linearLayoutManager, Ref.IntRef selectedTab, WallpaperFragment wallpaperFragment, FragmentStarTabItemBinding itemBinding, int position, List list, FragmentWallpaperBinding fragmentWallpaperBinding) {
        this.layoutManager = linearLayoutManager;
        this.selectedTab = selectedTab;
        this.fragment = wallpaperFragment;
        this.itemBinding = itemBinding;
        this.position = position;
        this.list = list;
        this.binding = fragmentWallpaperBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
        Intrinsics.checkNotNullParameter(selectedTab, "$position");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "$b");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // findViewByPosition returns null when the old tab is off screen; that tab is restyled on
        // its next bind, because TabBinder compares positions.
        View previous = layoutManager.findViewByPosition(selectedTab.element);
        if (previous != null) {
            // The cast relies on each tab root being a TextView, as TabItemFactory builds them.
            TextView textView = (TextView) previous;
            textView.setActivated(false);
            textView.setTextSize(14.0f);
        }
        itemBinding.root.setActivated(true);
        itemBinding.root.setTextSize(18.0f);
        // Updated only after the old tab has been looked up, because that lookup needs the
        // previous index.
        selectedTab.element = this.position;
        // Tapping the tab that is already selected still calls observeItems again.
        if (list != null) {
            TypeEntity typeEntity = (TypeEntity) list.get(this.position);
            if (typeEntity != null) {
                fragment.observeItems(binding, typeEntity);
                // The indicator is turned on only when a category entry was found and passed to
                // observeItems.
                binding.refresh.setRefreshing(true);
            }
        }
    }
}
