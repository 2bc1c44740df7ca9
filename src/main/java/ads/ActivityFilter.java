/*
 * A one-argument function object that answers whether an activity may host app-level ads;
 * HandlerCallbacks uses it through INSTANCE.
 */
package ads;

import android.app.Activity;

import com.elrevel.hd.elrevel.module.splash.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The screens an app-level ad may show on: all but the splash screen, which shows its own open ad.
 */
public final class ActivityFilter extends Lambda<Boolean> implements Function1<Activity, Boolean> {
    public static final ActivityFilter INSTANCE = new ActivityFilter();

    public ActivityFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(Activity activity) {
        // instanceof also matches subclasses of SplashActivity, so they are excluded too.
        return !(activity instanceof SplashActivity);
    }
}
