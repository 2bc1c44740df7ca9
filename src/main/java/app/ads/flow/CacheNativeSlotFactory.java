package app.ads.flow;

import function.Func0;
import lambda.LambdaBase;

/**
 * Supplier given to CacheNativeSlot.lazyInstance. Each invoke builds a new slot.
 */
public final class CacheNativeSlotFactory extends LambdaBase implements Func0 {
    public static final CacheNativeSlotFactory instance = new CacheNativeSlotFactory();

    public CacheNativeSlotFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CacheNativeSlot();
    }
}
