/*
 * Builds a new CacheNativeSlot on each invoke; CacheNativeSlot.lazyInstance calls it through
 * Kotlin lazy, so that lazy holds a single slot.
 */
package app.ads.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheNativeSlotFactory extends Lambda implements Function0 {
    public static final CacheNativeSlotFactory instance = new CacheNativeSlotFactory();

    public CacheNativeSlotFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CacheNativeSlot();
    }
}
