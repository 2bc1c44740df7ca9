package app.vpn.ads;

import i6.k_2;

import t6.l_2;

import u6.i_2;

public final class AdsToggleListener extends i_2 implements l_2 {

    public final AdState state;
    
    
    public AdsToggleListener(AdState state) {
        super(1);
        this.state = state;
    }

    /**
     * Sets adsDisabled on this AdState to the inverse of the received flag.
     */
    @Override
    public Object g(Object value) {

        boolean enabled = (Boolean)value;
        state.adsDisabled = (!enabled);
        return k_2.a;
    }
    
}
