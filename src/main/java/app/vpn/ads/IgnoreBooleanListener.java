package app.vpn.ads;

import i6.k_2;

import t6.l_2;

import u6.i_2;

public final class IgnoreBooleanListener extends i_2 implements l_2 {

    public static final IgnoreBooleanListener INSTANCE = new IgnoreBooleanListener();
    
    
    public IgnoreBooleanListener() {
        super(1);
    }

    /**
     * The value is unboxed and then dropped, so null or non-Boolean input still throws.
     */
    @Override
    public Object g(Object value) {

        boolean enabled = (Boolean)value;
        return k_2.a;
    }
    
}
