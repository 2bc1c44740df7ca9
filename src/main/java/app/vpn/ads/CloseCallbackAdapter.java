package app.vpn.ads;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;

import i6.k_2;

import t6.p_2;

public final class CloseCallbackAdapter implements AdCallback {

    public final p_2<String, Integer, k_2> closeAction;
    

    
    public CloseCallbackAdapter(p_2<? super String, ? super Integer, k_2> callbackCall) {
        this.closeAction = (p_2<String, Integer, k_2>)callbackCall;
        
        return;
    }
    

    
    @Override
    public void onAdClosed() {

        // The close event carries no data, so the action always receives an empty name and zero.
        closeAction.f("", 0);
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {}

    @Override
    public void onAdLoaded() {}
}
