package app.ads.flow;

import com.common.ads.Ad;

import core.LazyValue;
import core.SyncLazyValue;

/**
 * Slot for the loading native positions. The instance field always stays null, so callers use
 * getInstance().
 */
public final class LoadingNativeSlot extends AdSlot {
    public static final LoadingNativeSlot instance = null;
    public static final LazyValue<LoadingNativeSlot> lazyInstance;

    public LoadingNativeSlot() {
        super(Ad.INSTANCE.getLoadingNative());
    }

    static {
        lazyInstance = androidx.appcompat.widget.m_2.q(LoadingNativeSlotFactory.instance);
    }

    public static final LoadingNativeSlot getInstance() {
        // Assumes lazyInstance is a SyncLazyValue. The slot it holds is what every caller shares.
        return (LoadingNativeSlot) ((SyncLazyValue) lazyInstance).getValue();
    }

}
