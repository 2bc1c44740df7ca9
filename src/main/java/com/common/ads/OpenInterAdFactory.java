/*
 * Builds OpAdGGInter, typed as BaseOpenAd, from a context, pos_id and code. Ad.getOpenAd picks it
 * for the key "google-3", formed from adv plus ad_type 3.
 */
package com.common.ads;

import android.content.Context;

import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.google.OpAdGGInter;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class OpenInterAdFactory extends Lambda<BaseOpenAd> implements Function3<Context, String, String, BaseOpenAd> {
    public static final OpenInterAdFactory INSTANCE = new OpenInterAdFactory();

    public final BaseOpenAd invoke(Context context, String id, String position) {
        return new OpAdGGInter(context, id, position);
    }

    public OpenInterAdFactory() {
        super(3);
    }
}
