/*
 * Two-argument no-op callback, shared as INSTANCE, that only validates its inputs and returns
 * Unit.
 */
package app.vpn.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringIntAction extends Lambda implements Function2 {

    public static final EmptyStringIntAction INSTANCE = new EmptyStringIntAction();
    
    
    public EmptyStringIntAction() {
        super(2);
    }

    @Override
    public Object invoke(Object nameArg, Object countArg) {

        String name = (String)nameArg;
        // The casts throw unless the arguments are a String and a Number; a null name is rejected
        // below.
        int count = ((Number)countArg).intValue();
        Intrinsics.checkNotNullParameter(name, "$noName_0");
        
        return Unit.INSTANCE;
    }
    
}
