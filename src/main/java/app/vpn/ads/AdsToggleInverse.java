/*
 * Callback that stores the inverse of a Boolean load result in the global AppFlags.adsDisabled; it
 * keeps no state, so one shared INSTANCE serves every caller.
 */
package app.vpn.ads;

import appstate.AppFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsToggleInverse extends Lambda implements Function1 {

    public static final AdsToggleInverse INSTANCE = new AdsToggleInverse();
    
    
    public AdsToggleInverse() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {

        // A null argument fails on unboxing.
        boolean loaded = (Boolean)value;
        AppFlags.adsDisabled = (!loaded);
        return Unit.INSTANCE;
    }
    
}
