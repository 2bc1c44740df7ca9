/*
 * Creates a new LoadingNativeSlot on each invoke; LoadingNativeSlot.lazyInstance calls it through
 * Kotlin lazy, so that lazy holds a single slot.
 */
package app.ads.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingNativeSlotFactory extends Lambda implements Function0 {
    public static final LoadingNativeSlotFactory instance = new LoadingNativeSlotFactory();

    public LoadingNativeSlotFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingNativeSlot();
    }
}
