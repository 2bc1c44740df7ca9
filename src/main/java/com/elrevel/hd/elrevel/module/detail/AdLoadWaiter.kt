/*
 * A suspend function object run in a coroutine. It polls the ad state every 100 ms until the
 * deadline, then writes one result to delayStore.
 */
package com.elrevel.hd.elrevel.module.detail

import androidx.lifecycle.MutableLiveData
import app.vpn.ads.AdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits until the interstitial in state has loaded or been refused, or until timeout ms have passed
 * since startTime, then publishes whether it loaded into delayStore.
 */
class AdLoadWaiter(
    private val startTime: Long,
    private val timeout: Long,
    private val state: AdState,
    private val delayStore: MutableLiveData<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the deadline has already passed, the loop body never runs and the result reflects the
        // state as it is now.
        while (System.currentTimeMillis() - startTime < timeout) {
            // Polling stops early once the ad is loaded or ads are disabled; a null interAd keeps
            // it polling.
            if (state.interAd?.isLoaded == true || state.adsDisabled) {
                break
            }
            delay(100)
        }
        // setValue requires the main thread, so this must run on the main dispatcher. The result
        // is false on timeout, when ads are disabled, or when interAd is null.
        delayStore.value = state.interAd?.isLoaded == true
    }
}
