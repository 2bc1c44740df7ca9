/*
 * Single-argument callback that discards a Boolean result and returns Unit, shared as INSTANCE.
 */
package app.vpn.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanListener extends Lambda implements Function1 {

    public static final IgnoreBooleanListener INSTANCE = new IgnoreBooleanListener();
    
    
    public IgnoreBooleanListener() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {

        // The cast still throws on null or non-Boolean input.
        boolean loaded = (Boolean)value;
        return Unit.INSTANCE;
    }
    
}
