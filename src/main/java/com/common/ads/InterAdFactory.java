/*
 * Builds an InterAdGG from a context, pos_id and code. Ad.getInterAdSimple selects it for adv
 * "google" and calls it through the raw Function3.
 */
package com.common.ads;

import android.content.Context;

import com.common.ads.ad.google.InterAdGG;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class InterAdFactory extends Lambda<InterAdGG> implements Function3<Context, String, String, InterAdGG> {
    public static final InterAdFactory INSTANCE = new InterAdFactory();

    public final InterAdGG invoke(Context context, String id, String position) {
        return new InterAdGG(context, id, position);
    }

    public InterAdFactory() {
        super(3);
    }
}
