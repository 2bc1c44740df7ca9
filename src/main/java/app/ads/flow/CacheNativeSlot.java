package app.ads.flow;

import com.common.ads.Ad;

import core.LazyValue;

/**
 * Slot for the cache native positions, built through lazyInstance. The Instance field always stays
 * null.
 */
public final class CacheNativeSlot extends AdSlot {
    public static final CacheNativeSlot Instance = null;

    public static final LazyValue<CacheNativeSlot> lazyInstance;

    public CacheNativeSlot() {
        super(Ad.INSTANCE.getCacheNativeAd());
    }

    static {
        lazyInstance = androidx.appcompat.widget.m_2.q(CacheNativeSlotFactory.instance);
    }
}
