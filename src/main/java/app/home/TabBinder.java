/*
 * Binds one category tab. It sets the title from the category list, styles the tab as selected or
 * not by comparing its position with the shared selected index, and attaches a listener that
 * carries everything needed to switch category. selectedTab is a Ref.IntRef shared with each
 * TabClickListener, so a click's update is seen by later binds.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrevel.hd.live.databinding.FragmentWallpaperBinding;
import app.model.TypeEntity;

import java.util.List;
import com.elrevel.hd.live.databinding.FragmentStarTabItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TabBinder extends Lambda implements Function2 {
    public final FragmentWallpaperBinding binding;
    public final LinearLayoutManager layoutManager;
    public final List<TypeEntity> list;
    /**
     * A mutable box shared with every TabClickListener created here; its element holds the
     * selected position.
     */
    public final Ref.IntRef selectedTab;
    public final WallpaperFragment fragment;

    public TabBinder(List<TypeEntity> list, Ref.IntRef selectedTab, WallpaperFragment wallpaperFragment, LinearLayoutManager linearLayoutManager, FragmentWallpaperBinding fragmentWallpaperBinding) {
        super(2);
        this.list = list;
        this.selectedTab = selectedTab;
        this.fragment = wallpaperFragment;
        this.layoutManager = linearLayoutManager;
        this.binding = fragmentWallpaperBinding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FragmentStarTabItemBinding itemBinding = (FragmentStarTabItemBinding) obj;
        int position = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(itemBinding, "b");
        String enName = null;
        // A null list or a null entry leaves the title null, and TextView shows null as empty
        // text.
        if (list != null) {
            TypeEntity typeEntity = list.get(position);
            if (typeEntity != null) {
                enName = typeEntity.getEnName();
            }
        }
        itemBinding.title.setText(enName);
        // A recycled view may carry another tab's style, so both styles are applied here.
        if (this.selectedTab.element == position) {
            itemBinding.root.setActivated(true);
            // Selected tabs are activated and drawn at 18 sp, others at 14 sp; setTextSize(float)
            // takes sp units.
            itemBinding.root.setTextSize(18.0f);
        } else {
            itemBinding.root.setActivated(false);
            itemBinding.root.setTextSize(14.0f);
        }
        // Each bind replaces the listener left by an earlier bind, so the listener always has this
        // tab's current position.
        itemBinding.root.setOnClickListener(new TabClickListener(layoutManager, selectedTab, fragment, itemBinding, position, list, binding));
        return Unit.INSTANCE;
    }
}
