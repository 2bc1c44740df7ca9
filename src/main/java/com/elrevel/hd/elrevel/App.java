package com.elrevel.hd.elrevel;

import android.app.Application;
import android.os.Handler;

import ads.ActivityAdCallbacks;
import ads.ActivityAdPolicy;
import ads.ActivityFilter;
import ads.AdPrefs;
import ads.HandlerCallbacks;

import app.vpn.ads.DelayedAction;

import com.common.ads.AdSdk;
import com.common.ads.ad.Counter;
import com.elrevel.hd.elrevel.db.DB;
import com.kochava.base.Tracker;

import app.settings.UrlFileNameGenerator;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runnables.NativeAdShowRunnable;

import tasks.AdShowTask;

public final class App extends Application {

    /**
     * Created on first access with preferences named "ad", not while the Application is being
     * constructed.
     */
    public final Lazy adPrefs = LazyKt.lazy(new Function0<AdPrefs>() {
        @Override
        public final AdPrefs invoke() {
            return new AdPrefs(App.this, "ad");
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before the first DB.getDatabase(), because the lazy builder passes it
        // to Room as the context.
        DB.app = this;
        Tracker.configure(new Tracker.Configuration(this).setAppGuid("YOUR_KOCHAVA_APP_GUID"));
        AdSdk.INSTANCE.init(this);
        // The ad counts of earlier runs, so the daily caps hold across restarts.
        Counter.INSTANCE.load(this);
        this.registerActivityLifecycleCallbacks(new ActivityAdCallbacks(
                ActivityFilter.INSTANCE, ActivityAdPolicy.INSTANCE));
        this.registerActivityLifecycleCallbacks(
                new HandlerCallbacks(new Function1<Handler, Unit>() {
                    @Override
                    public final Unit invoke(Handler handler) {
                        AdShowTask adShowTask = new AdShowTask(App.this, 4);
                        AdPrefs prefs = (AdPrefs) adPrefs.getValue();
                        // This is 0 when the key was never stored. That formats as the epoch, so
                        // it normally differs from now.
                        long storedTime = ExtKt.getPrefs(prefs.context, prefs.prefsName).getLong(prefs.key, 0L);
                        // The delay depends on whether the stored time formats to the same value as now
                        if (!Objects.equals(prefs.dateFormat.format(Long.valueOf(storedTime)), prefs.dateFormat.format(Long.valueOf(System.currentTimeMillis())))) {
                            // When the formatted values differ, the delay is firstStartAdDelay
                            // seconds, so 3 gives 3000 ms. A count of zero or less posts nothing.
                            if (UrlFileNameGenerator.firstStartAdDelay > 0) {
                                handler.postDelayed(new NativeAdShowRunnable(adShowTask, App.this, 4), (long) UrlFileNameGenerator.firstStartAdDelay * 1000);
                            }
                        } else if (UrlFileNameGenerator.laterStartAdDelay > 0) {
                            // When the formatted values match, laterStartAdDelay seconds is used
                            // instead, so 5 gives 5000 ms. The multiplication is done in long to
                            // avoid int overflow.
                            handler.postDelayed(new DelayedAction(adShowTask, 0), (long) UrlFileNameGenerator.laterStartAdDelay * 1000);
                        }
                        return Unit.INSTANCE;
                    }
                }));

    }

    public static final int defaultFlag = 0;

}
