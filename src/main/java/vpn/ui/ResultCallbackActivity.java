package vpn.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultCallbackActivity extends AppCompatActivity {

    private Map<Integer, Runnable> calls;
    private List<Runnable> runnables;

    /**
     * Keeps one runnable per request code; registering the same code again replaces the earlier
     * runnable.
     */
    public final void addOnActivityResultCallback(int requestCode, Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        if (calls == null) {
            calls = new LinkedHashMap<>();
        }
       if (calls != null) {
            calls.put(requestCode, runnable);
        }
    }

    /**
     * Destroy callbacks run once, in the order added, and are then cleared.
     */
    public final void addOnDestroyCallback(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        if (runnables==null) {
            runnables=new ArrayList<>();
        }
        runnables.add(runnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (calls != null) {
            for (Map.Entry<Integer, Runnable> entry : calls.entrySet()) {
                // A matching code consumes the result, so super is skipped. The runnable runs only
                // for -1 (RESULT_OK).
                if (requestCode == entry.getKey()) {
                    if (RESULT_OK == resultCode) {
                        entry.getValue().run();
                    }
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The callbacks run after the superclass has finished destroying.
        super.onDestroy();
       if (runnables != null) {
            for (Runnable run : runnables) {
                run.run();
            }
        }
        if (runnables != null) {
            runnables.clear();
        }
    }
}
