/*
 * Collects small helpers for activities and fragments. storeForActivity parks a value in a shared
 * map under a new int key and removes it when that activity is destroyed, so a key only resolves
 * during the activity's lifetime. launchActivityWithData and getParcelableData pass a Parcelable
 * under the same "data" extra. The rest convert dp to pixels, run a callback when a Glide load
 * ends either way, and open private SharedPreferences.
 */
package com.elrevel.hd.elrevel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtKt {
    /**
     * Key for the next stored value; each store call takes the current value and adds one, so the
     * first calls return 0, 1, 2.
     */
    public static int nextKey = 0;

    /**
     * Ties the value to the hosting activity rather than the fragment; requireActivity throws if
     * the fragment is not attached.
     */
    public final static <T> int storeForFragment(Fragment fragment, T value) {
        return storeForActivity(fragment.requireActivity(), value);
    }

    /**
     * Holds each stored value under the key storeForActivity returned, until that activity's
     * ON_DESTROY removes it.
     */
    public static final Map<Integer, Object> pendingValues = new LinkedHashMap<>();

    // Keeps the value until the activity is destroyed and returns its key
    public static final <T> int storeForActivity(FragmentActivity activity, T value) {
        final int key = nextKey;
        nextKey = key + 1;
        pendingValues.put(key, value);
        // The observer ignores every event but ON_DESTROY and then removes only its own key, so
        // values stored for other activities stay.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (Lifecycle.Event.ON_DESTROY != event)
                    return;

                pendingValues.remove(key);
            }
        });
        return key;
    }

    public static final <T extends Parcelable> T getParcelableData(Activity activity) {
        return activity.getIntent().getParcelableExtra("data");
    }

    /**
     * Scales by screen density and rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5,
     * which Math.round turns into 5.
     */
    public static final int dpToPx(Fragment fragment, int dp) {
        float px = (float) dp * fragment.getResources().getDisplayMetrics().density;
        if (Float.isNaN(px)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(px);
    }

    @SuppressLint({"CheckResult"})
    public static final <T> RequestBuilder<T> addLoadCallback(RequestBuilder<T> request, final Runnable callback) {
        request.listener(new RequestListener<T>() {
            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                callback.run();
                // Returning false from either branch lets Glide carry on with its normal handling
                // of the result or the error.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                callback.run();
                return false;
            }
        });
        return request;
    }

    public static final void launchActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static final <T extends Parcelable> void launchActivityWithData(Activity activity, Class<?> activityClass, T data) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    public static final SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
