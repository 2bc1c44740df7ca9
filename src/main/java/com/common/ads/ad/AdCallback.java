/*
 * Listener for an ad's load outcome and for its closing.
 */
package com.common.ads.ad;

public interface AdCallback {

    void onAdClosed();

    void onAdFailedToLoad(AdException adException);

    void onAdLoaded();
}
