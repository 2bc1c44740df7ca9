package app.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.Unit;
import com.elrevel.hd.live.databinding.ItemWallpaperBinding;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.model.MediaEntity;
import app.model.TypeEntity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WallpaperItemBinder2 extends Lambda implements Function2 {
    public final List<MediaEntity> items;
    public final WallpaperFragment fragment;
    public final TypeEntity category;

    public WallpaperItemBinder2(List<MediaEntity> items, WallpaperFragment fragment, TypeEntity category) {
        super(2);
        this.items = items;
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit done = Unit.INSTANCE;
        // The arguments are the position and then the binding, the reverse of
        // BindingBannerAdapter's bindItem order.
        Number number = (Number) obj;
        ItemWallpaperBinding itemWallpaperBinding = (ItemWallpaperBinding) obj2;
        int intValue = number.intValue();
        // The position must lie within items, or get throws IndexOutOfBoundsException.
        MediaEntity mediaEntity = (MediaEntity) items.get(intValue);
        Fragment fragment = this.fragment;
        int i = WallpaperFragment.initialType;
        Context ct = fragment.getContext();
        // A detached fragment has no context. The image load is skipped, but the count text and
        // click still bind.
        if (ct != null) {
            // Style 1 shows the video cover. Every other style uses the image URL.
            String url = mediaEntity.getStyle() == 1 ? mediaEntity.getVideoCover() : mediaEntity.getImgUrl();
            View progress = itemWallpaperBinding.progress;
            // Made visible before each load, so a recycled view never keeps an earlier hidden
            // state.
            progress.setVisibility(View.VISIBLE);
            BaseRequestOptions options = ((RequestBuilder) Glide.with(ct).load(url)
                    .placeholder(R.drawable.wallpaper_item_holder))
                    .error(R.drawable.ic_load_error_inset);
            RequestBuilder request = (RequestBuilder) options;
            ExtKt.addLoadCallback(request, new LoadCallback(itemWallpaperBinding, 7));
            // Crops, then rounds corners by 10 dp converted to pixels, for example 30 px at
            // density 3.
            request.apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(ExtKt.dpToPx(fragment, 10))))
                    .into(itemWallpaperBinding.image);
        }
        itemWallpaperBinding.useNum.setText(mediaEntity.getUseNum());
        // Captures the full list and this index, so the detail screen opens at the tapped item.
        itemWallpaperBinding.root.setOnClickListener(new InterAdClickListener(this.fragment, intValue, items, category));
        return done;
    }
}
