/*
 * An AdCallback with an empty body for load, failure and close, so a subclass overrides only what
 * it needs.
 */
package com.common.ads.ad;

/**
 * AdCallback that ignores every event; subclasses override the ones they need.
 */
public class SimpleAdCallback implements AdCallback {

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {
    }

    @Override
    public void onAdLoaded() {
    }
}
