/*
 * Creates a new SettleNativeSlot on each invoke; SettleNativeSlot.lazyInstance calls it through
 * Kotlin lazy, so that lazy holds a single slot.
 */
package app.ads.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettleNativeSlotFactory extends Lambda implements Function0 {
    public static final SettleNativeSlotFactory instance = new SettleNativeSlotFactory();

    public SettleNativeSlotFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SettleNativeSlot();
    }
}
