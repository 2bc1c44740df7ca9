/*
 * One static, nullable interstitial slot; the private constructor keeps the class from being
 * instantiated.
 */
package ads;

import com.common.ads.ad.BaseInterAd;

/**
 * The one home interstitial: loaded from Ad.getHomeInter(), shown on a grid or list tap, and
 * loaded again after it closes.
 */
public final class InterAdStore {
    public static BaseInterAd interAd;

    private InterAdStore() {
    }
}
