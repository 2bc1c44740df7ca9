package com.common.ads.ad;

import i6.k_2;

import t6.l_2;

import u6.e_2;

/**
 * Adapts two callbacks to AdCallback: load gets true on success and false on failure, and close
 * runs when the ad is dismissed.
 */
public final class AdCall implements AdCallback {

    private final l_2<Boolean, k_2> load;
    private final Runnable close;


    public AdCall(l_2<? super Boolean, k_2> load, Runnable close) {
        this.load = (l_2<Boolean, k_2>) load;
        this.close = close;
    }

    // Default-argument constructor: bit 2 of the mask means no close callback was given
    public AdCall(l_2 load, Runnable close, int mask, e_2 defaultConstructorMarker) {
        this(load, (mask & 2) != 0 ? () -> {} : close);
    }

    public final Runnable getClose() {
        return this.close;
    }

    public final l_2<Boolean, k_2> getLoad() {
        return this.load;
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {
        // A failure passes only false to load; the exception itself is dropped here.
        this.load.g(Boolean.FALSE);
    }

    @Override
    public void onAdLoaded() {
        this.load.g(Boolean.TRUE);
    }

    @Override
    public void onAdClosed() {
        this.close.run();
    }
}
