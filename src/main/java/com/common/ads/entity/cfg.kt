package com.common.ads.entity

/**
 * A placement's own settings; the app reads none of them.
 */
class cfg
