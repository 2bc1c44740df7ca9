package app.ads.flow;

import function.Func0;
import lambda.LambdaBase;

/**
 * Supplier given to LoadingNativeSlot.lazyInstance. Each invoke builds a new slot.
 */
public final class LoadingNativeSlotFactory extends LambdaBase implements Func0 {
    public static final LoadingNativeSlotFactory instance = new LoadingNativeSlotFactory();

    public LoadingNativeSlotFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingNativeSlot();
    }
}
