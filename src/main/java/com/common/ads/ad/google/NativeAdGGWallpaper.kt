/*
 * Works like the inflating Google native ad, but binds into a container that must already hold the
 * native_ad_view, cta, icon, primary and secondary views. load, the shared Counter entry for
 * position:GG and the adCallback reports follow the same path. Clicks count toward this instance's
 * limitClickCount and toward the Google-wide caps. Once the per-ad limit is reached, clickRun
 * hides the container and later show calls return without counting a show.
 */
package com.common.ads.ad.google

import android.content.Context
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

class NativeAdGGWallpaper(
    val context: Context,
    val adId: String,
    position: String,
    val limitClickCount: Int
) : BaseNativeAd(), LifecycleObserver {

    private val counter = Counter.create(position, Counter.Google)

    private var nativeAd: NativeAd? = null
    private var loading: Boolean = false

    private var clickCount = 0
    /**
     * Built at construction, it reads the container field only when it runs. Before any show that
     * field is null, so nothing is hidden.
     */
    var clickRun = Runnable {
        if (clickCount == limitClickCount) container?.visibility = View.GONE
    }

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

            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                AdLog.INSTANCE.log("native_ad: failed to load: ${loadAdError?.message}, code: ${loadAdError?.code}")
                loading = false
                adCallback?.onAdFailedToLoad(AdException(loadAdError?.message))
            }

            override fun onAdOpened() {
            }

            // Counts the click both globally and for this ad, then applies both hiding rules:
            // clickRun for this ad's limit and isGgAdAvailable for the summed Google caps.
            override fun onAdClicked() {
                counter.onClick()
                clickCount++
                clickRun.run()
                adCallback?.onAdClosed()
                if (!Counter.isGgAdAvailable()) container?.visibility = View.GONE
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    private var container: ViewGroup? = null

    override fun show(container: ViewGroup) {
        // The check is for equality. With limitClickCount 1, one click makes clickCount 1 and show
        // returns early; this class never resets clickCount.
        if (clickCount == limitClickCount) return
        counter.onShow()
        AdLog.INSTANCE.log("native_ad: show")
        this.container = container
        container.visibility = View.VISIBLE
        // Nothing is inflated here, so findViewById in bindAdViews depends on the caller's
        // container layout. With no loaded ad, the views stay unbound.
        bindAdViews(container)
    }

    private fun bindAdViews(container: ViewGroup) {
        val adView: NativeAdView = container.findViewById(R.id.native_ad_view)
        val cta: Button = container.findViewById(R.id.cta)
        val iconView: ImageView = container.findViewById(R.id.icon)
        val primary: TextView = container.findViewById(R.id.primary)
        val secondary: TextView = container.findViewById(R.id.secondary)

        val nativeAd = nativeAd ?: return

        adView.callToActionView = cta
        cta.text = nativeAd.callToAction
        iconView.setImageDrawable(nativeAd.icon?.drawable)
        primary.text = nativeAd.headline
        secondary.text = nativeAd.body

        adView.setNativeAd(nativeAd)
    }

}
