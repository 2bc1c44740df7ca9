package app.home;

import app.model.BannerEntity;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;

import java.util.List;

/**
 * Binds one banner. It loads the image path with placeholder and error drawables, scales it,
 * rounds the corners to 6dp and sets the kind 0 click handler.
 */
public final class BannerBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final List<BannerEntity> banners;
    public final WallpaperFragment fragment;

    public BannerBinder(List<BannerEntity> list, WallpaperFragment wallpaperFragment) {
        super(2);
        this.banners = list;
        this.fragment = wallpaperFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        com.elrevel.hd.live.databinding.FragmentWallpaperBannerItemBinding bannerBinding = (com.elrevel.hd.live.databinding.FragmentWallpaperBannerItemBinding) obj;
        int position = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerBinding, "b");
        // position indexes the banner list directly and must lie within it.
        BannerEntity bannerEntity = this.banners.get(position);
        com.bumptech.glide.request.BaseRequestOptions requestOptions = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.fragment.requireContext()).load(bannerEntity.getImgPath()).placeholder(R.drawable.wallpaper_item_holder)).error(R.drawable.ic_load_error_inset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOptions, "with(requireContext()).l…able.ic_load_error_inset)");
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) requestOptions;
        ExtKt.addLoadCallback(requestBuilder, new LoadCallback(bannerBinding, 8));
        // Transformations run in order, so the corners are rounded after scaling.
        requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ExtKt.dpToPx(this.fragment, 6)))).into(bannerBinding.image);
        bannerBinding.root.setOnClickListener(new BannerClickListener(bannerEntity, this.fragment, 0));
        return kotlin.Unit.INSTANCE;
    }
}
