/*
 * Shared Runnable constants told apart by kind: 0 runs DetailActivity's scheduled task, 2 runs
 * VpnListActivity's, and the rest return immediately.
 */
package app.ads.flow;

import com.elrevel.hd.elrevel.module.detail.DetailActivity;
import com.ralledor.green.vpn.module.vpnlist.VpnListActivity;

public final class Task implements Runnable {
    public final int kind;
    public Task(int kind) {
        this.kind = kind;
    }

    public static final Task detailTask = new Task(0);
    /**
     * Passed as the second AdCall argument in AdSlot and DownloadClickListener, where no action is
     * wanted.
     */
    public static final Task noopTask = new Task(1);

    public static final Task vpnListTask = new Task(2);
    public static final Task settleTask = new Task(3);

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DetailActivity.runScheduledTask();
                return;
            case 1:
                return;
            case 2:
                VpnListActivity.runScheduledTask();
                return;
            // Any other kind, such as settleTask's 3, does nothing.
            default:
                return;
        }
    }
}
