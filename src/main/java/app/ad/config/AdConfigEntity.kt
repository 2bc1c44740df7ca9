package app.ad.config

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
    val hide_vpn:Int?
){
    /**
     * Prints only the click, show, alert and timeout fields; the other seven are left out.
     */
    override fun toString(): String {
        return "AdConfigEntity(google_click_count=$google_click_count, google_show_count=$google_show_count, fb_click_count=$fb_click_count, fb_show_count=$fb_show_count, min_time_alert=$min_time_alert, max_time_alert=$max_time_alert, user_timeout=$user_timeout)"
    }
}
