/*
 * Builds a NativeAdGGWallpaper from a context, pos_id, code and click limit. It is public, and
 * Ad.showWallNativeAd uses it for adv "google".
 */
package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.NativeAdGGWallpaper;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class WallNativeAdFactory extends Lambda<NativeAdGGWallpaper> implements Function4<Context, String, String, Integer, NativeAdGGWallpaper> {
    public static final WallNativeAdFactory INSTANCE = new WallNativeAdFactory();

    public final NativeAdGGWallpaper invoke(Context context, String id, String position, int limitClickCount) {
        return new NativeAdGGWallpaper(context, id, position, limitClickCount);
    }

    /**
     * Ad calls this through the raw Function4, passing the click limit boxed. It is unboxed here,
     * so a null value throws NullPointerException before any ad is built.
     */
    @Override
    public NativeAdGGWallpaper invoke(Context context, String id, String position, Integer limitClickCount) {
        return invoke(context, id, position, limitClickCount.intValue());
    }

    public WallNativeAdFactory() {
        super(4);
    }
}
