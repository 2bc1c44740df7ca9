package com.common.ads;

import android.app.Activity;

import com.common.ads.ad.google.RewardAdGG;

import t6.q_2;

import u6.i_2;

/**
 * Creates Google rewarded ads. An Activity is required, and the 3 matches the three parameters of
 * invoke.
 */
final class RewardAdFactory extends i_2<RewardAdGG> implements q_2<Activity, String, String, RewardAdGG> {
    public static final RewardAdFactory INSTANCE = new RewardAdFactory();

    public final RewardAdGG invoke(Activity context, String id, String position) {
        return new RewardAdGG(context, id, position);
    }

    public RewardAdFactory() {
        super(3);
    }
}
