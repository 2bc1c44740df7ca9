/*
 * Builds a NativeAdGG from a context, pos_id, code and click limit. Ad.getNativeAd uses it for adv
 * "google".
 */
package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.NativeAdGG;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

final class NativeAdFactory extends Lambda<NativeAdGG> implements Function4<Context, String, String, Integer, NativeAdGG> {
    public static final NativeAdFactory INSTANCE = new NativeAdFactory();

    public final NativeAdGG invoke(Context context, String id, String position, int limitClickCount) {
        return new NativeAdGG(context, id, position, limitClickCount);
    }

    /**
     * The generic Function4 call arrives here with a boxed Integer and forwards the unboxed int,
     * which throws NullPointerException if the value is null.
     */
    @Override
    public NativeAdGG invoke(Context context, String id, String position, Integer limitClickCount) {
        return invoke(context, id, position, limitClickCount.intValue());
    }

    public NativeAdFactory() {
        super(4);
    }
}
