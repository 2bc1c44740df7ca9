/*
 * Adapts a two-argument close action to the ad callback interface and invokes it only on close;
 * load success and load failure are ignored.
 */
package app.vpn.ads;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseCallbackAdapter implements AdCallback {

    public final Function2<? super String, ? super Integer, Unit> closeAction;
    

    
    public CloseCallbackAdapter(Function2<? super String, ? super Integer, Unit> closeAction) {
        this.closeAction = closeAction;
    }
    

    
    @Override
    public void onAdClosed() {

        // Always passes an empty string and zero, because the close event carries no values of its
        // own.
        closeAction.invoke("", 0);
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {}

    @Override
    public void onAdLoaded() {}
}
