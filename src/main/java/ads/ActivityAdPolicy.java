/*
 * A one-argument Kotlin function object run on each accepted resume; it compares the counter's
 * stored date with the present one and resets the counts on the given activity when they differ.
 */
package ads;

import android.app.Activity;

import com.common.ads.ad.Counter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Run when a screen an ad may show on comes to the front: the daily ad counts start afresh once the
 * day they were counted on is over.
 */
public final class ActivityAdPolicy extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final ActivityAdPolicy INSTANCE = new ActivityAdPolicy();

    public ActivityAdPolicy() {
        // Arity 1, for Kotlin's Lambda base.
        super(1);
    }

    @Override
    public Unit invoke(Activity activity) {
        Counter counter = Counter.INSTANCE;
        // This is an inequality, not a later-than test, so any differing value resets.
        if (counter.getDate() != counter.now()) {
            counter.reset(activity);
        }
        return Unit.INSTANCE;
    }
}
