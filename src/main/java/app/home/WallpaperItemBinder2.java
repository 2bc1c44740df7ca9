/*
 * Binds one wallpaper grid cell. It picks the media at the given position, loads its cover into
 * the cell with Glide, shows its use count, and installs a click listener that routes through the
 * interstitial flow to the detail screen. Every listener shares the same items list and type and
 * differs only in position.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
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
        // Arguments arrive as (position, binding); items.get throws IndexOutOfBoundsException when
        // the position is past the end of the list.
        Number number = (Number) obj;
        ItemWallpaperBinding itemWallpaperBinding = (ItemWallpaperBinding) obj2;
        int position = number.intValue();
        MediaEntity mediaEntity = items.get(position);
        Context context = fragment.getContext();
        // A detached fragment has no context, so image loading is skipped while the text and the
        // click listener are still set.
        if (context != null) {
            // Media of style 1 uses its video cover; any other style uses the image URL.
            String url = mediaEntity.getStyle() == 1 ? mediaEntity.getVideoCover() : mediaEntity.getImgUrl();
            itemWallpaperBinding.progress.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(context).load(url)
                    .placeholder(R.drawable.wallpaper_item_holder)
                    .error(R.drawable.ic_load_error_inset);
            ExtKt.addLoadCallback(request, new LoadCallback(itemWallpaperBinding, 7));
            // CenterCrop runs before RoundedCorners, so the 10 dp corners are cut on the cropped
            // bitmap.
            request.apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(ExtKt.dpToPx(fragment, 10))))
                    .into(itemWallpaperBinding.image);
        }
        itemWallpaperBinding.useNum.setText(mediaEntity.getUseNum());
        itemWallpaperBinding.root.setOnClickListener(new InterAdClickListener(this.fragment, position, items, category));
        return Unit.INSTANCE;
    }
}
