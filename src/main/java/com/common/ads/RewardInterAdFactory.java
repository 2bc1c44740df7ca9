/*
 * Builds a RewardInterAdGG from an Activity, pos_id and code. Only Ad.getRewardInterAd uses it,
 * for positions whose adv is "google".
 */
package com.common.ads;

import android.app.Activity;

import com.common.ads.ad.google.RewardInterAdGG;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class RewardInterAdFactory extends Lambda<RewardInterAdGG> implements Function3<Activity, String, String, RewardInterAdGG> {
    public static final RewardInterAdFactory INSTANCE = new RewardInterAdFactory();

    public final RewardInterAdGG invoke(Activity context, String id, String position) {
        return new RewardInterAdGG(context, id, position);
    }

    public RewardInterAdFactory() {
        super(3);
    }
}
