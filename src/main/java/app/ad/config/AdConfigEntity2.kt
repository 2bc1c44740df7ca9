/*
 * Holds ad configuration values as nullable strings, as they might arrive from a remote source,
 * and converts them into the integer-typed AdConfigEntity through toInt(). The field set matches
 * AdConfigEntity one to one, so adding a field here also means passing it in toInt().
 */
package app.ad.config

/**
 * 广告配置（字符串形式），toInt() 将各数值字段解析为整数
 */
data class AdConfigEntity2(
    val vpn_show: String?,
    val windows: String?,
    val google_click_count: String?,
    val google_show_count: String?,
    val fb_click_count: String?,
    val fb_show_count: String?,
    val min_time_alert: String?,
    val max_time_alert: String?,
    val user_timeout: String?,
    val vip_max_time: String?,
    val vpn_windows: String?,
    val ad_time: String?,
    val loading_time: String?,
    val hide_vpn: String?,
    val condition_first: String?,
    val condition_not_first: String?
) {
    /**
     * Each field is converted on its own with ?.toInt(), so null stays null and "30" becomes 30. A
     * value that is not a plain decimal integer, such as "12a" or " 5", throws
     * NumberFormatException and aborts the whole conversion rather than nulling just that field.
     */
    fun toInt(): AdConfigEntity {
        return AdConfigEntity(
            vpn_show = vpn_show?.toInt(),
            windows = windows?.toInt(),
            ad_time = ad_time?.toInt(),
            loading_time = loading_time?.toInt(),
            google_click_count = google_click_count?.toInt(),
            google_show_count = google_show_count?.toInt(),
            fb_click_count = fb_click_count?.toInt(),
            fb_show_count = fb_show_count?.toInt(),
            min_time_alert = min_time_alert?.toInt(),
            max_time_alert = max_time_alert?.toInt(),
            user_timeout = user_timeout?.toInt(),
            vip_max_time = vip_max_time?.toInt(),
            vpn_windows = vpn_windows?.toInt(),
            hide_vpn = hide_vpn?.toInt(),
            condition_first = condition_first?.toInt(),
            condition_not_first = condition_not_first?.toInt()
        )
    }

    /**
     * The label AdConfigEntityString is not the class name, and the field order follows no
     * declared order, so log readers should match fields by name.
     */
    override fun toString(): String =
        "AdConfigEntityString(vpn_show=$vpn_show, windows=$windows, google_click_count=$google_click_count, " +
            "google_show_count=$google_show_count, fb_click_count=$fb_click_count, fb_show_count=$fb_show_count, " +
            "min_time_alert=$min_time_alert, max_time_alert=$max_time_alert, user_timeout=$user_timeout, " +
            "vip_max_time=$vip_max_time, vpn_windows=$vpn_windows, ad_time=$ad_time, loading_time=$loading_time, " +
            "hide_vpn=$hide_vpn, condition_first=$condition_first, condition_not_first=$condition_not_first)"
}
