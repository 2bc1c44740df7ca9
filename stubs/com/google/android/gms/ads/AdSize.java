// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: a banner size.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Has no width or height here, unlike the SDK's BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
