/*
 * Callback bound to one AdState that records the inverse of a Boolean load result, so true leaves
 * ads enabled and false marks them disabled.
 */
package app.vpn.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsToggleListener extends Lambda implements Function1 {

    public final AdState state;
    
    
    public AdsToggleListener(AdState state) {
        super(1);
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {

        boolean loaded = (Boolean)value;
        state.adsDisabled = (!loaded);
        return Unit.INSTANCE;
    }
    
}
