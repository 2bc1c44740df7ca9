package app.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;

import java.util.List;

import a4.ImageOptions;
import a4.OptionsBase;
import i6.VoidResult;
import q4.ItemWallpaperBinding;
import r3.CornerTransformation;
import r3.CropTransformation;
import app.model.MediaEntity;
import app.model.TypeEntity;
import t6.Func2;
import u6.BaseLambda;

public final class WallpaperItemBinder2 extends BaseLambda implements Func2 {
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
    public Object apply(Object obj, Object obj2) {
        VoidResult done = VoidResult.INSTANCE;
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
            OptionsBase options = ((RequestBuilder) Glide.with(ct).load(url)
                    .placeholder(R.drawable.wallpaper_item_holder))
                    .error(R.drawable.ic_load_error_inset);
            RequestBuilder request = (RequestBuilder) options;
            ExtKt.addLoadCallback(request, new androidx.activity.d_2(itemWallpaperBinding, 7));
            // Crops, then rounds corners by 10 dp converted to pixels, for example 30 px at
            // density 3.
            request.apply(new ImageOptions()
                    .transform(new CropTransformation(), new CornerTransformation(ExtKt.dpToPx(fragment, 10))))
                    .into(itemWallpaperBinding.image);
        }
        itemWallpaperBinding.useNum.setText(mediaEntity.getUseNum());
        // Captures the full list and this index, so the detail screen opens at the tapped item.
        itemWallpaperBinding.root.setOnClickListener(new InterAdClickListener(this.fragment, intValue, items, category));
        return done;
    }
}
