package app.vpn.ads;

import appstate.AppFlags;

import i6.k_2;

import t6.l_2;

import u6.i_2;

public final class AdsToggleInverse extends i_2 implements l_2 {

    public static final AdsToggleInverse INSTANCE = new AdsToggleInverse();
    
    
    public AdsToggleInverse() {
        super(1);
    }

    @Override
    public Object g(Object value) {

        boolean enabled = (Boolean)value;
        // This writes the global AppFlags value, while AdsToggleListener updates a single AdState.
        AppFlags.adsDisabled = (!enabled);
        return k_2.a;
    }
    
}
