/*
 * Builds a RewardAdGG, which needs an Activity rather than a plain Context. Ad.getRewardAd calls
 * it for adv "google" with the position's pos_id and code.
 */
package com.common.ads;

import android.app.Activity;

import com.common.ads.ad.google.RewardAdGG;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class RewardAdFactory extends Lambda<RewardAdGG> implements Function3<Activity, String, String, RewardAdGG> {
    public static final RewardAdFactory INSTANCE = new RewardAdFactory();

    public final RewardAdGG invoke(Activity context, String id, String position) {
        return new RewardAdGG(context, id, position);
    }

    public RewardAdFactory() {
        super(3);
    }
}
