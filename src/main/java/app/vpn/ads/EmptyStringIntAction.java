package app.vpn.ads;

import i6.k_2;

import t6.p_2;

import u6.i_2;

public final class EmptyStringIntAction extends i_2 implements p_2 {

    public static final EmptyStringIntAction INSTANCE = new EmptyStringIntAction();
    
    
    public EmptyStringIntAction() {
        super(2);
    }

    /**
     * Accepts a String and a Number and ignores both. A non-Number count fails the cast.
     */
    @Override
    public Object f(Object name, Object count) {

        String name1 = (String)name;
        int intValue = ((Number)count).intValue();
        z2.b_2.j(name1, "$noName_0");
        
        return k_2.a;
    }
    
}
