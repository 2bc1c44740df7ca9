/*
 * Activity base class that lets code register one Runnable per request code, run when that request
 * returns RESULT_OK, plus Runnables that run once the activity is destroyed. Both collections are
 * created on first registration.
 */
package vpn.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultCallbackActivity extends AppCompatActivity {

    private Map<Integer, Runnable> resultCallbacks;
    private List<Runnable> destroyCallbacks;

    public final void addOnActivityResultCallback(int requestCode, Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        if (resultCallbacks == null) {
            resultCallbacks = new LinkedHashMap<>();
        }
        // Registering the same request code again replaces the earlier Runnable.
        resultCallbacks.put(requestCode, runnable);
    }

    public final void addOnDestroyCallback(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        if (destroyCallbacks==null) {
            destroyCallbacks=new ArrayList<>();
        }
        destroyCallbacks.add(runnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCallbacks != null) {
            for (Map.Entry<Integer, Runnable> entry : resultCallbacks.entrySet()) {
                if (requestCode == entry.getKey()) {
                    if (RESULT_OK == resultCode) {
                        entry.getValue().run();
                    }
                    // A matched code returns here even when the result is not OK, so super never
                    // sees it; only unmatched codes reach super.
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       if (destroyCallbacks != null) {
            // Callbacks run after the superclass teardown, in registration order, and must not add
            // destroy callbacks while this loop runs, since the list cannot change during
            // iteration.
            for (Runnable callback : destroyCallbacks) {
                callback.run();
            }
        }
        if (destroyCallbacks != null) {
            // Result callbacks are kept; only destroy callbacks are dropped.
            destroyCallbacks.clear();
        }
    }
}
