/*
 * Binds one favorites row. It picks the cover or image URL of the media at the given position,
 * loads it with Glide using a placeholder, an error image and a rounded crop, shows the use count,
 * and attaches the click that opens the detail screen. The list is the same one the count provider
 * and the click listener receive, so positions match across them.
 */
package app.home;

import app.model.MediaEntity;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;
import com.elrevel.hd.live.databinding.ItemWallpaperBinding;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperItemBinder extends Lambda implements Function2 {
    public final FavoritesFragment fragment;
    public final List<MediaEntity> items;

    public WallpaperItemBinder(List<MediaEntity> list, FavoritesFragment favoritesFragment) {
        super(2);
        this.items = list;
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ItemWallpaperBinding itemWallpaperBinding = (ItemWallpaperBinding) obj;
        int position = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(itemWallpaperBinding, "b");
        // get throws IndexOutOfBoundsException when the position falls outside the list.
        MediaEntity mediaEntity = this.items.get(position);
        // Style 1 uses the video cover and any other style uses the image URL; for example, style
        // 2 loads getImgUrl().
        String url = mediaEntity.getStyle() == 1 ? mediaEntity.getVideoCover() : mediaEntity.getImgUrl();
        // Pick the request manager of the fragment or activity that hosts the image view
        RequestManager requestManager = Glide.with(itemWallpaperBinding.image);
        RequestBuilder requestBuilder = requestManager.load(url).placeholder(R.drawable.wallpaper_item_holder).error(R.drawable.ic_load_error_inset);
        ExtKt.addLoadCallback(requestBuilder, new LoadCallback(itemWallpaperBinding, 5));
        // CenterCrop runs before RoundedCorners, with a radius of 6 dp converted to pixels through
        // the fragment.
        requestBuilder.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ExtKt.dpToPx(this.fragment, 6)))).into(itemWallpaperBinding.image);
        itemWallpaperBinding.useNum.setText(mediaEntity.getUseNum());
        // Each bind replaces the row's listener with one that carries the current position and the
        // full list.
        itemWallpaperBinding.root.setOnClickListener(new ItemClickListener(this.fragment, position, this.items));
        return Unit.INSTANCE;
    }
}
