/*
 * Data holder for one ad slot; code and both limits are mutable, and the limits default to
 * Int.MAX_VALUE.
 */
package com.common.ads.entity

data class Position(val ad_type: Int, val adv: String, val pos_id: String, val unit_id: String, val ratio: Int,val type_ratio: Int, var code: String, var limit_click_count: Int = Int.MAX_VALUE, var limit_show_count: Int = Int.MAX_VALUE)
