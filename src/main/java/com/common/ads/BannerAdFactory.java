package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.BannerAdGG;

import t6.q_2;

import u6.i_2;

/**
 * Creates Google banner ads. The 3 passed to super matches the three parameters of invoke.
 */
final class BannerAdFactory extends i_2<BannerAdGG> implements q_2<Context, String, String, BannerAdGG> {
    public static final BannerAdFactory INSTANCE = new BannerAdFactory();

    public final BannerAdGG invoke(Context context, String id, String position) {
        return new BannerAdGG(context, id, position);
    }

    public BannerAdFactory() {
        super(3);
    }
}
