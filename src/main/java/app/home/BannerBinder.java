/*
 * Binds one banner slide: it receives the slide's binding first and its position second, loads
 * that banner's image into the slide, and sets a click that opens the banner's target. The
 * position indexes the shared banners list, so it must be below the list's size.
 */
package app.home;

import app.model.BannerEntity;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elrevel.hd.live.databinding.FragmentWallpaperBannerItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerBinder extends Lambda implements Function2 {
    public final List<BannerEntity> banners;
    public final WallpaperFragment fragment;

    public BannerBinder(List<BannerEntity> list, WallpaperFragment wallpaperFragment) {
        super(2);
        this.banners = list;
        this.fragment = wallpaperFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FragmentWallpaperBannerItemBinding bannerBinding = (FragmentWallpaperBannerItemBinding) obj;
        int position = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(bannerBinding, "b");
        // get throws IndexOutOfBoundsException when the position falls outside the list.
        BannerEntity bannerEntity = this.banners.get(position);
        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        RequestBuilder requestBuilder = Glide.with(this.fragment.requireContext()).load(bannerEntity.getImgPath()).placeholder(R.drawable.wallpaper_item_holder).error(R.drawable.ic_load_error_inset);
        // The callback is added before into() starts the request, so it is already in place when
        // loading begins.
        ExtKt.addLoadCallback(requestBuilder, new LoadCallback(bannerBinding, 8));
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image;
        // the radius is 6 dp converted to pixels through the fragment.
        requestBuilder.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ExtKt.dpToPx(this.fragment, 6)))).into(bannerBinding.image);
        // Kind 0 selects the banner branch in BannerClickListener; each bind replaces the listener
        // left by the slide's previous banner.
        bannerBinding.root.setOnClickListener(new BannerClickListener(bannerEntity, this.fragment, 0));
        return Unit.INSTANCE;
    }
}
