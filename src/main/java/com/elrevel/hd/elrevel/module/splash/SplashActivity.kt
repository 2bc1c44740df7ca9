/*
 * Start-up runs as a chain of LiveData. A coroutine fetches the ad config and then the ad holder,
 * each into its own LiveData. The companion functions apply the config, register the holder's
 * placements and load an open ad, whose outcome lands in openAdResult. The observer of that result
 * opens MainActivity and finishes the splash.
 */
package com.elrevel.hd.elrevel.module.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ad.config.AdConfigEntity
import app.home.LiveDataObserver
import app.ui.observers.ObserverDispatcher
import com.common.ads.Ad
import com.common.ads.ad.AdException
import com.common.ads.ad.SimpleAdCallback
import com.common.ads.entity.AdHolderEntity
import com.elrevel.hd.elrevel.ExtKt
import com.elrevel.hd.elrevel.module.main.MainActivity
import com.elrevel.hd.live.R
import kotlinx.coroutines.launch
import net.AppNet

/**
 * The launcher: fetches the ad configuration and the ad placements, installs them, shows the
 * app-open ad when one loads, then opens the main screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val adConfig = MutableLiveData<AdConfigEntity?>()
        val adHolder = MutableLiveData<AdHolderEntity?>()
        // Whether the open ad was shown; either way the app goes on.
        val openAdResult = MutableLiveData<Boolean>()
        adConfig.observe(this, ObserverDispatcher(this, 3))
        adHolder.observe(this, LiveDataObserver(this, openAdResult, 2))
        // This Runnable is the final step: it opens the main screen and finishes the splash so
        // that back does not return here.
        openAdResult.observe(this, LiveDataObserver(Runnable {
            ExtKt.launchActivity(this, MainActivity::class.java)
            finish()
        }, this, 1))
        // Runs on the main dispatcher, so setting value is allowed. The holder is requested only
        // after the config call returns. If either call throws, the coroutine ends and no later
        // value is set.
        lifecycleScope.launch {
            adConfig.value = AppNet.instance.loadAdConfig()
            adHolder.value = AppNet.instance.loadAdHolder()
        }
    }

    companion object {
        @JvmStatic
        fun onAdConfigChanged(activity: SplashActivity, config: AdConfigEntity?) {
            // Calls the config's own apply(); a null config does nothing.
            config?.apply()
        }

        @JvmStatic
        fun onAdHolderChanged(activity: SplashActivity, result: MutableLiveData<Boolean>, holder: AdHolderEntity?) {
            // deal runs before the open ad is looked up, and is skipped when there is no holder.
            if (holder != null) Ad.INSTANCE.deal(holder.pos)
            val openAd = if (holder == null) null else Ad.INSTANCE.getOpenAd(activity, Ad.INSTANCE.openAds)
            // No holder, or no open ad, reports false at once, so start-up goes on without
            // waiting.
            if (openAd == null) {
                result.value = false
                return
            }
            // Shows the ad once it loads. Closing it reports true and a failed load reports false.
            openAd.adListener = object : SimpleAdCallback() {
                override fun onAdLoaded() = openAd.show(activity)
                override fun onAdClosed() = result.setValue(true)
                override fun onAdFailedToLoad(adException: AdException) = result.setValue(false)
            }
            // The listener is already set, so a load that finishes at once still reaches it.
            openAd.loadAd()
        }

        @JvmStatic
        fun onBooleanResult(next: Runnable, activity: SplashActivity, shown: Boolean?) {
            // The shown flag is ignored: true and false both run next.
            next.run()
        }
    }
}
