package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrevel.hd.live.databinding.FragmentWallpaperBinding;
import app.model.TypeEntity;

import java.util.List;

/**
 * Click handler for one category tab. It moves the selected style from the previously selected tab
 * to this one, then loads that category.
 */
public final class TabClickListener implements View.OnClickListener {
    public final com.elrevel.hd.live.databinding.FragmentStarTabItemBinding itemBinding;
    public final FragmentWallpaperBinding binding;
    public final LinearLayoutManager layoutManager;
    public final List list;
    public final int position;
    public final kotlin.jvm.internal.Ref.IntRef selectedTab;
    public final WallpaperFragment fragment;

    public TabClickListener(LinearLayoutManager linearLayoutManager, kotlin.jvm.internal.Ref.IntRef selectedTab, WallpaperFragment wallpaperFragment, com.elrevel.hd.live.databinding.FragmentStarTabItemBinding itemBinding, int position, List list, FragmentWallpaperBinding fragmentWallpaperBinding) {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedTab, "$position");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "$b");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        // The old tab may be scrolled off screen and have no view. Then only the stored index
        // changes, and TabBinder styles the tab again when it is bound.
        View previous = layoutManager.findViewByPosition(selectedTab.element);
        if (previous != null) {
            TextView textView = (TextView) previous;
            textView.setActivated(false);
            textView.setTextSize(14.0f);
        }
        // Selected style is activated with 18sp text. The unselected style is 14sp.
        itemBinding.root.setActivated(true);
        itemBinding.root.setTextSize(18.0f);
        // Update the shared index only after restyling, since the lookup above needs the old
        // value.
        selectedTab.element = this.position;
        // A null list or null entry skips the load, but the selected style has already moved.
        if (list != null) {
            TypeEntity typeEntity = (TypeEntity) list.get(this.position);
            if (typeEntity != null) {
                fragment.observeItems(binding, typeEntity);
                binding.refresh.setRefreshing(true);
            }
        }
    }
}
