package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.InterAdGG;

import t6.q_2;

import u6.i_2;

/**
 * Creates Google interstitial ads. The 3 passed to super matches the three parameters of invoke.
 */
final class InterAdFactory extends i_2<InterAdGG> implements q_2<Context, String, String, InterAdGG> {
    public static final InterAdFactory INSTANCE = new InterAdFactory();

    public final InterAdGG invoke(Context context, String id, String position) {
        return new InterAdGG(context, id, position);
    }

    public InterAdFactory() {
        super(3);
    }
}
