package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import q4.FragmentWallpaperBinding;
import app.model.TypeEntity;

import java.util.List;

/**
 * Click handler for one category tab. It moves the selected style from the previously selected tab
 * to this one, then loads that category.
 */
public final class TabClickListener implements View.OnClickListener {
    public final q4.FragmentStarTabItemBinding $b;
    public final FragmentWallpaperBinding $binding;
    public final LinearLayoutManager $layoutManager;
    public final List $list;
    public final int $position;
    public final u6.IntRef $startPosition;
    public final WallpaperFragment this$0;

    public TabClickListener(LinearLayoutManager linearLayoutManager, u6.IntRef startPosition, WallpaperFragment wallpaperFragment, q4.FragmentStarTabItemBinding itemBinding, int position, List list, FragmentWallpaperBinding fragmentWallpaperBinding) {
        this.$layoutManager = linearLayoutManager;
        this.$startPosition = startPosition;
        this.this$0 = wallpaperFragment;
        this.$b = itemBinding;
        this.$position = position;
        this.$list = list;
        this.$binding = fragmentWallpaperBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinearLayoutManager linearLayoutManager = this.$layoutManager;
        z2.NullChecks.checkNotNullParameter(linearLayoutManager, "$layoutManager");
        u6.IntRef startPosition = this.$startPosition;
        z2.NullChecks.checkNotNullParameter(startPosition, "$position");
        WallpaperFragment wallpaperFragment = this.this$0;
        z2.NullChecks.checkNotNullParameter(wallpaperFragment, "this$0");
        q4.FragmentStarTabItemBinding itemBinding = this.$b;
        z2.NullChecks.checkNotNullParameter(itemBinding, "$b");
        FragmentWallpaperBinding fragmentWallpaperBinding = this.$binding;
        z2.NullChecks.checkNotNullParameter(fragmentWallpaperBinding, "$binding");
        // The old tab may be scrolled off screen and have no view. Then only the stored index
        // changes, and TabBinder styles the tab again when it is bound.
        View viewFindViewByPosition = linearLayoutManager.findViewByPosition(startPosition.element);
        if (viewFindViewByPosition != null) {
            TextView textView = (TextView) viewFindViewByPosition;
            int initialType = WallpaperFragment.INITIAL_TYPE;
            textView.setActivated(false);
            textView.setTextSize(14.0f);
        }
        TextView textView2 = itemBinding.root;
        z2.NullChecks.checkNotNullExpressionValue(textView2, "b.root");
        int initialType = WallpaperFragment.INITIAL_TYPE;
        // Selected style is activated with 18sp text. The unselected style is 14sp.
        textView2.setActivated(true);
        textView2.setTextSize(18.0f);
        // Update the shared index only after restyling, since the lookup above needs the old
        // value.
        startPosition.element = this.$position;
        List list = this.$list;
        // A null list or null entry skips the load, but the selected style has already moved.
        if (list != null) {
            TypeEntity typeEntity = (TypeEntity) list.get(this.$position);
            if (typeEntity != null) {
                wallpaperFragment.loadType(fragmentWallpaperBinding, typeEntity);
                fragmentWallpaperBinding.refresh.setRefreshing(true);
            }
        }
    }
}
