package com.common.ads.entity

/**
 * The holder's per-platform app data; the app reads none of it.
 */
class Adv
