package app.ads.flow;

import com.common.ads.Ad;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Slot for the cache native positions, built through lazyInstance. The instance field always stays
 * null.
 */
public final class CacheNativeSlot extends AdSlot {
    public static final CacheNativeSlot instance = null;

    public static final Lazy<CacheNativeSlot> lazyInstance;

    public CacheNativeSlot() {
        super(Ad.INSTANCE.getCacheNativeAd());
    }

    static {
        lazyInstance = LazyKt.lazy(CacheNativeSlotFactory.instance);
    }
}
