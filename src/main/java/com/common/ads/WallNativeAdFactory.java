package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.NativeAdGGWallpaper;

import t6.r_2;

import u6.i_2;

/**
 * Creates wallpaper native ads with a click limit. The 4 passed to super matches the four
 * parameters of invoke.
 */
final class WallNativeAdFactory extends i_2<NativeAdGGWallpaper> implements r_2<Context, String, String, Integer, NativeAdGGWallpaper> {
    public static final WallNativeAdFactory INSTANCE = new WallNativeAdFactory();

    public final NativeAdGGWallpaper invoke(Context context, String id, String position, int numClickLimit) {
        return new NativeAdGGWallpaper(context, id, position, numClickLimit);
    }

    /**
     * Unboxes the limit, so a null Integer throws NullPointerException.
     */
    @Override
    public NativeAdGGWallpaper invoke(Context context, String id, String position, Integer numClickLimit) {
        return invoke(context, id, position, numClickLimit.intValue());
    }

    public WallNativeAdFactory() {
        super(4);
    }
}
