package app.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrevel.hd.live.databinding.FragmentWallpaperBinding;
import app.model.TypeEntity;

import java.util.List;
import java.util.Objects;

/**
 * Binds the tab at a position. The title comes from the category's English name, and the selected
 * style applies when the position equals the shared index. Every listener gets the same IntRef.
 */
public final class TabBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final FragmentWallpaperBinding binding;
    public final LinearLayoutManager layoutManager;
    public final List<TypeEntity> list;
    public final kotlin.jvm.internal.Ref.IntRef selectedTab;
    public final WallpaperFragment fragment;

    public TabBinder(List<TypeEntity> list, kotlin.jvm.internal.Ref.IntRef selectedTab, WallpaperFragment wallpaperFragment, LinearLayoutManager linearLayoutManager, FragmentWallpaperBinding fragmentWallpaperBinding) {
        super(2);
        this.list = list;
        this.selectedTab = selectedTab;
        this.fragment = wallpaperFragment;
        this.layoutManager = linearLayoutManager;
        this.binding = fragmentWallpaperBinding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        com.elrevel.hd.live.databinding.FragmentStarTabItemBinding itemBinding = (com.elrevel.hd.live.databinding.FragmentStarTabItemBinding) obj;
        int position = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "b");
        TextView textView = itemBinding.title;
        List<TypeEntity> list = this.list;
        // A null list or null entry leaves the title empty.
        String enName = null;
        if (list != null) {
            TypeEntity typeEntity = list.get(position);
            if (typeEntity != null) {
                enName = typeEntity.getEnName();
            }
        }
        textView.setText(enName);
        // A recycled view may carry another tab's style, so both styles are applied here.
        if (this.selectedTab.element == position) {
            WallpaperFragment wallpaperFragment = this.fragment;
            TextView textView2 = itemBinding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "b.root");
            int initialType = WallpaperFragment.initialType;
            Objects.requireNonNull(wallpaperFragment);
            textView2.setActivated(true);
            textView2.setTextSize(18.0f);
        } else {
            itemBinding.root.setActivated(false);
            itemBinding.root.setTextSize(14.0f);
        }
        TextView textView3 = itemBinding.root;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        kotlin.jvm.internal.Ref.IntRef startPositionRef = this.selectedTab;
        WallpaperFragment wallpaperFragment2 = this.fragment;
        List<TypeEntity> list2 = this.list;
        FragmentWallpaperBinding fragmentWallpaperBinding = this.binding;
        // The IntRef is shared by every tab's listener and by this binder, so a click on one tab
        // is seen by all of them.
        textView3.setOnClickListener(new TabClickListener(linearLayoutManager, startPositionRef, wallpaperFragment2, itemBinding, position, list2, fragmentWallpaperBinding));
        return kotlin.Unit.INSTANCE;
    }
}
