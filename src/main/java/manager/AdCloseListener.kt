/*
 * Overrides only onAdClosed, so the runnable runs on close and at no other ad event.
 */
package manager

import com.common.ads.ad.SimpleAdCallback

/** Runs [close] once the interstitial it listens to is closed. */
class AdCloseListener(private val close: Runnable) : SimpleAdCallback() {
    override fun onAdClosed() = close.run()
}
