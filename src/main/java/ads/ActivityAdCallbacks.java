/*
 * Lifecycle callbacks that track one front screen for app-level ads. On resume, a screen the
 * filter accepts becomes current and the policy runs on it. On pause, only that same screen clears
 * current and saves the counters. Every other lifecycle event is ignored. current is static, so
 * every instance shares it.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.ads.ad.Counter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the screen app-level ads show on: the resumed one the filter lets through, on which the
 * policy then runs. The ad counts are saved when that screen leaves the front.
 */
public final class ActivityAdCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Null while no accepted screen is resumed; a rejected screen never becomes current.
     */
    public static Activity current;
    private final Function1<Activity, Boolean> filter;
    private final Function1<Activity, Unit> policy;

    public ActivityAdCallbacks(Function1<Activity, Boolean> filter, Function1<Activity, Unit> policy) {
        this.filter = filter;
        this.policy = policy;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (filter.invoke(activity)) {
            current = activity;
            // The policy runs after current is set, so it already sees this screen as current.
            policy.invoke(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // An identity check: a rejected screen never became current, so its pause neither clears
        // current nor saves the counts.
        if (current == activity) {
            current = null;
            Counter.INSTANCE.save(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
