/*
 * Native ad slot for the settle native positions, created on the first getInstance call through
 * SettleNativeSlotFactory and Kotlin lazy.
 */
package app.ads.flow;

import com.common.ads.Ad;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettleNativeSlot extends AdSlot {
    /**
     * Never assigned and always null, so callers go through getInstance.
     */
    public static final SettleNativeSlot instance = null;

    public static final Lazy<SettleNativeSlot> lazyInstance;

    public SettleNativeSlot() {
        super(Ad.INSTANCE.getSettleNative());
    }

    static {
        lazyInstance = LazyKt.lazy(SettleNativeSlotFactory.instance);
    }

    public static final SettleNativeSlot getInstance() {
        // The slot lazyInstance holds is what every caller shares.
        return lazyInstance.getValue();
    }
}
