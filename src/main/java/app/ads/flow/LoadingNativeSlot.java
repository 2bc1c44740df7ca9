/*
 * Native ad slot for the loading native positions, created on the first getInstance call through
 * LoadingNativeSlotFactory and Kotlin lazy.
 */
package app.ads.flow;

import com.common.ads.Ad;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoadingNativeSlot extends AdSlot {
    /**
     * Never assigned and always null, so callers go through getInstance.
     */
    public static final LoadingNativeSlot instance = null;
    public static final Lazy<LoadingNativeSlot> lazyInstance;

    public LoadingNativeSlot() {
        super(Ad.INSTANCE.getLoadingNative());
    }

    static {
        lazyInstance = LazyKt.lazy(LoadingNativeSlotFactory.instance);
    }

    public static final LoadingNativeSlot getInstance() {
        // The slot lazyInstance holds is what every caller shares.
        return lazyInstance.getValue();
    }

}
