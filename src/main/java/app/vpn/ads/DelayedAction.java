/*
 * Wraps a Runnable for later execution, with a fixed mode that decides whether running means
 * executing the action or removing it as a change-id callback from VpnActivity.
 */
package app.vpn.ads;

import com.ralledor.green.vpn.module.main.VpnActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {

    public final int mode;
    
    public final Runnable action;
    

    
    public DelayedAction(Runnable action, int mode) {
        this.mode = mode;
        this.action = action;
    }
    

    
    // Mode 0 runs the action directly; any other mode hands it to VpnActivity.
    @Override
    public final void run() {

        switch(this.mode) {
            case 0:
                // Fails fast on a null action; the default branch has no such check.
                Intrinsics.checkNotNullParameter(this.action, "$call");
                this.action.run();
                return ;

            default:
                VpnActivity.removeChangeIdCallback(this.action);
                return;
            
        }
    }
    
}
