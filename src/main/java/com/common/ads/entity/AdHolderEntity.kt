/*
 * Immutable data holder pairing an enabled flag and interval with Positions keyed by string.
 */
package com.common.ads.entity

data class AdHolderEntity(val adv: Adv, val enabled: Boolean, val interval: Int, val pos: Map<String, Positions>)
