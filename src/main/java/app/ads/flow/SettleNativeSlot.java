package app.ads.flow;

import com.common.ads.Ad;

import core.LazyValue;
import core.SyncLazyValue;

/**
 * Slot for the settle native positions. The instance field always stays null, so callers use
 * getInstance().
 */
public final class SettleNativeSlot extends AdSlot {
    public static final SettleNativeSlot instance = null;

    public static final LazyValue<SettleNativeSlot> lazyInstance;

    public SettleNativeSlot() {
        super(Ad.INSTANCE.getSettleNative());
    }

    static {
        lazyInstance = androidx.appcompat.widget.m_2.q(SettleNativeSlotFactory.instance);
    }

    public static final SettleNativeSlot getInstance() {
        // Assumes lazyInstance is a SyncLazyValue. The slot it holds is what every caller shares.
        return (SettleNativeSlot) ((SyncLazyValue) lazyInstance).getValue();
    }
}
