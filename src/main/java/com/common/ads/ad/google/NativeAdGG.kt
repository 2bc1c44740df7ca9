/*
 * Loads one Google native ad through AdLoader and binds it into a layout that is inflated into the
 * caller's container. load records a request in the shared Counter entry for position:GG, keeps
 * the delivered NativeAd after destroying any earlier one, and reports success or failure to
 * adCallback. show inflates and binds the layout and installs clickRun. The click handler runs
 * clickRun to hide the container once this ad's own clicks reach limitClickCount. A click also
 * hides the container when Counter reports that the Google-wide caps are used up.
 */
package com.common.ads.ad.google

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.common.ads.R
import com.common.ads.ad.AdException
import com.common.ads.ad.BaseNativeAd
import com.common.ads.ad.Counter
import com.common.ads.ad.AdLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdGG(
    val context: Context,
    val adId: String,
    position: String,
    val limitClickCount: Int
) : BaseNativeAd(), LifecycleObserver {

    private val counter = Counter.create(position, Counter.Google)

    private var nativeAd: NativeAd? = null
    private var loading: Boolean = false

    private var clickCount = 0
    var clickRun: Runnable? = null

    /**
     * Releases the held ad when a lifecycle that this object observes is destroyed. Without that
     * observer registration, destroy has to be called directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        nativeAd?.destroy()
    }

    override fun isLoading() = loading
    override fun isLoaded() = nativeAd != null

    override fun load() {
        AdLog.INSTANCE.log("native_ad: request")
        loading = true
        counter.onRequest()
        AdLoader.Builder(context, adId).forNativeAd {
            nativeAd?.destroy()
            nativeAd = it
        }.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                AdLog.INSTANCE.log("native_ad: loaded")
                counter.onLoad()
                loading = false
                adCallback?.onAdLoaded()
            }

            // loading is cleared but nativeAd is left unchanged, so isLoaded can still report an
            // earlier ad.
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                AdLog.INSTANCE.log("native_ad: failed to load: ${loadAdError?.message}, code: ${loadAdError?.code}")
                loading = false
                adCallback?.onAdFailedToLoad(AdException(loadAdError?.message))
            }

            override fun onAdOpened() {
            }

            // clickRun is null until show has run, so clicks before that skip the per-ad limit
            // check. With limitClickCount 2, the first click makes clickCount 1 and nothing hides;
            // the second makes it 2 and the container goes GONE.
            override fun onAdClicked() {
                counter.onClick()
                clickCount++
                clickRun?.run()
                adCallback?.onAdClosed()
                if (!Counter.isGgAdAvailable()) container?.visibility = View.GONE
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    private var container: ViewGroup? = null

    override fun show(container: ViewGroup) {
        AdLog.INSTANCE.log("native_ad: show")
        counter.onShow()
        this.container = container
        container.visibility = View.VISIBLE
        // Inflating with a parent attaches the layout to container, where bindAdViews then finds
        // its views; a layout from an earlier show is removed first.
        container.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.ad_native_gg, container)
        bindAdViews(container)
        clickRun = Runnable {
            if (clickCount == limitClickCount) container.visibility = View.GONE
        }
    }

    private fun bindAdViews(container: ViewGroup) {
        val adView: NativeAdView = container.findViewById(R.id.native_ad_view)
        val cta: Button = container.findViewById(R.id.cta)
        val iconView: ImageView = container.findViewById(R.id.icon)
        val primary: TextView = container.findViewById(R.id.primary)
        val secondary: TextView = container.findViewById(R.id.secondary)

        // Without a loaded ad, the inflated layout stays visible with its default, unbound views.
        val nativeAd = nativeAd ?: return

        adView.callToActionView = cta
        cta.text = nativeAd.callToAction
        iconView.setImageDrawable(nativeAd.icon?.drawable)
        primary.text = nativeAd.headline
        secondary.text = nativeAd.body

        adView.setNativeAd(nativeAd)
    }

}
