package manager

import com.common.ads.ad.AdCallback
import com.common.ads.ad.AdException

/** Runs [close] once the interstitial it listens to is closed. */
class AdCloseListener(private val close: Runnable) : AdCallback {
    override fun onAdClosed() = close.run()

    override fun onAdFailedToLoad(adException: AdException?) {}

    override fun onAdLoaded() {}
}
