/*
 * Adapts the three AdCallback events onto two plain functions: load outcomes go to a Kotlin
 * function as true or false, and a close runs a Runnable.
 */
package com.common.ads.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdCall implements AdCallback {

    private final Function1<Boolean, Unit> load;
    private final Runnable close;


    public AdCall(Function1<? super Boolean, Unit> load, Runnable close) {
        this.load = (Function1<Boolean, Unit>) load;
        this.close = close;
    }

    // Default-argument constructor: bit 2 of the mask means no close callback was given
    public AdCall(Function1 load, Runnable close, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 swaps in a no-op lambda, so onAdClosed still has something to run
        // when the caller passed no close action.
        this(load, (mask & 2) != 0 ? () -> {} : close);
    }

    public final Runnable getClose() {
        return this.close;
    }

    public final Function1<Boolean, Unit> getLoad() {
        return this.load;
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {
        // The exception is dropped, so the load function only learns that loading failed, not why.
        this.load.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoaded() {
        this.load.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdClosed() {
        this.close.run();
    }
}
