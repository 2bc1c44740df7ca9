/*
 * Counts the started activities that ActivityFilter accepts, to see when the app moves between
 * foreground and background. The step from 0 to 1 hands the one main-looper Handler to onStart.
 * The step from 1 to 0 removes everything posted to it. The same Handler is reused for every
 * foreground period.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a main-thread Handler to onStart each time the app comes to the front (its first screen
 * starts); what it posts is dropped when the app goes to the back (its last screen stops). The
 * splash, which applies the ad config, is not counted.
 */
public final class HandlerCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Function1<Handler, Unit> onStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Accepted activities started and not yet stopped. When screens switch, the next start comes
     * before the previous stop, so the count stays above zero.
     */
    private int started;

    public HandlerCallbacks(Function1<Handler, Unit> onStart) {
        this.onStart = onStart;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!ActivityFilter.INSTANCE.invoke(activity)) return;
        // Post-increment, so only the start that finds 0 calls onStart. E.g. A starts (0→1,
        // onStart), B starts (1→2), A stops (2→1): nothing fires.
        if (started++ == 0) {
            onStart.invoke(handler);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!ActivityFilter.INSTANCE.invoke(activity)) return;
        if (--started == 0) {
            // A null token removes every callback and message on this handler, whoever posted it.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
