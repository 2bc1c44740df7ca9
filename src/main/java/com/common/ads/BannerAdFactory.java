/*
 * Builds a BannerAdGG from a context, a position's pos_id and its code. Ad looks up this factory
 * under adv "google" and calls it through Function3.
 */
package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.BannerAdGG;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class BannerAdFactory extends Lambda<BannerAdGG> implements Function3<Context, String, String, BannerAdGG> {
    public static final BannerAdFactory INSTANCE = new BannerAdFactory();

    public final BannerAdGG invoke(Context context, String id, String position) {
        return new BannerAdGG(context, id, position);
    }

    public BannerAdFactory() {
        // The value 3 passed to Lambda is the arity, matching invoke's three parameters.
        super(3);
    }
}
