package app.ad.config

import app.settings.UrlFileNameGenerator
import com.common.ads.ad.Counter

/**
 * Every field is nullable, so each value may be absent.
 */
data class AdConfigEntity(
    val vpn_show:Int?,
    val windows:Int?,
    val ad_time:Int?,
    val loading_time:Int?,
    val google_click_count:Int?,
    val google_show_count:Int?,
    val fb_click_count:Int?,
    val fb_show_count:Int?,
    val min_time_alert:Int?,
    val max_time_alert:Int?,
    val user_timeout:Int?,
    val vip_max_time:Int?,
    val vpn_windows:Int?,
    val hide_vpn:Int?,
    val condition_first:Int? = null,
    val condition_not_first:Int? = null
){
    /**
     * Installs the configuration: the daily show and click caps of Counter, and the app flags (the
     * banner switch, the seconds of the video ad overlay, the delays of the ad on start on the first
     * start of a day and on later ones). Absent values leave the current ones.
     */
    fun apply() {
        google_show_count?.let { Counter.show_count_max = it }
        google_click_count?.let { Counter.click_count_max = it }
        fb_show_count?.let { Counter.show_count_max_fb = it }
        fb_click_count?.let { Counter.click_count_max_fb = it }
        vpn_show?.let { UrlFileNameGenerator.vpnShow = it == 1 }
        ad_time?.let { UrlFileNameGenerator.videoAdSeconds = it }
        condition_first?.let { UrlFileNameGenerator.firstStartAdDelay = it }
        condition_not_first?.let { UrlFileNameGenerator.laterStartAdDelay = it }
    }

    /**
     * Prints only the click, show, alert and timeout fields; the other nine are left out.
     */
    override fun toString(): String {
        return "AdConfigEntity(google_click_count=$google_click_count, google_show_count=$google_show_count, fb_click_count=$fb_click_count, fb_show_count=$fb_show_count, min_time_alert=$min_time_alert, max_time_alert=$max_time_alert, user_timeout=$user_timeout)"
    }
}
