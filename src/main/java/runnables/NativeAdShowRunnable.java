/*
 * Writes the current time under the key named by App's ad preferences, then runs the task on the
 * same thread.
 */
package runnables;

import ads.AdPrefs;

import com.elrevel.hd.elrevel.App;
import com.elrevel.hd.elrevel.ExtKt;

/**
 * The ad on start of the first start of a day (mode 4): stores the time in App's ad preferences,
 * so later starts that day count as repeat starts, then runs the task.
 */
public final class NativeAdShowRunnable implements Runnable {
    public final Runnable task;
    public final App app;

    public NativeAdShowRunnable(Runnable task, App app, int mode) {
        this.task = task;
        this.app = app;
    }

    @Override
    public void run() {
        AdPrefs prefs = (AdPrefs) app.adPrefs.getValue();
        // apply writes to disk asynchronously, so task starts without waiting, while the in-memory
        // value is already updated.
        ExtKt.getPrefs(prefs.context, prefs.prefsName).edit().putLong(prefs.key, System.currentTimeMillis()).apply();
        task.run();
    }
}
