/*
 * One process-wide, nullable interstitial slot, null until a caller stores an ad.
 */
package adcache

import com.common.ads.ad.BaseInterAd

/** The VPN screens' interstitial (placement vpnInter), kept from one visit to the next. */
object AdCache {
    var interAd: BaseInterAd? = null
}
