package app.ads.flow;

import function.Func0;
import lambda.LambdaBase;

/**
 * Supplier given to SettleNativeSlot.lazyInstance. Each invoke builds a new slot.
 */
public final class SettleNativeSlotFactory extends LambdaBase implements Func0 {
    public static final SettleNativeSlotFactory instance = new SettleNativeSlotFactory();

    public SettleNativeSlotFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SettleNativeSlot();
    }
}
