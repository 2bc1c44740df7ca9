/*
 * Builds the open ad OpAdGG, typed as BaseOpenAd. Ad.getOpenAd picks this factory for the key
 * "google-1", formed from adv plus ad_type.
 */
package com.common.ads;

import android.content.Context;

import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.google.OpAdGG;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class OpenAdFactory extends Lambda<BaseOpenAd> implements Function3<Context, String, String, BaseOpenAd> {
    public static final OpenAdFactory INSTANCE = new OpenAdFactory();

    public final BaseOpenAd invoke(Context context, String id, String position) {
        return new OpAdGG(context, id, position);
    }

    public OpenAdFactory() {
        super(3);
    }
}
