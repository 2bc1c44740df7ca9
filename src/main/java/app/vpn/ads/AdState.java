package app.vpn.ads;

import com.common.ads.ad.BaseInterAd;

public final class AdState {
    public BaseInterAd interAd;

    
    /**
     * Written by AdsToggleListener as the inverse of the load result it receives.
     */
    public boolean adsDisabled;
}
