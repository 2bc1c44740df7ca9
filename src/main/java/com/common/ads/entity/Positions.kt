/*
 * Data holder bundling a cfg value with three separate lists of Position.
 */
package com.common.ads.entity

data class Positions(val cfg: cfg, val position: List<Position>,val gg: List<Position>, val fb: List<Position>)
