/*
 * Follows the app's chain of activity starts, beginning at the launcher intent. Each activity is
 * built and resumed from the intent that started it, and settle waits for it to start the next
 * one. When no further start comes, the visible texts of the last screen are printed depth-first,
 * and its decor view is drawn into a bitmap saved as PNG.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (README: the start command): brings up the backend stand-in,
 * creates and resumes the manifest's launcher activity under Robolectric, creates in turn each
 * activity the app then starts, lets the main looper and background work run, prints the visible
 * text of the screen it reaches and writes a PNG screenshot of it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Host.start();
        Context ctx = RuntimeEnvironment.getApplication();
        // Returns the manifest's launcher activity intent, or null if there is none.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The intent's component names the class; asSubclass throws ClassCastException if it
            // is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("== started " + cls.getName());
            // A null return ends the loop, leaving activity as the screen reached.
            intent = settle(activity);
        }
        System.out.println("== screen of " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printText(root);
        // The directory comes from the screenshot.dir system property, with target/screenshots as
        // the default.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "launch.png");
        out.getParentFile().mkdirs();
        // setup has laid out the decor view, so its size sizes the bitmap; NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot " + out.getAbsolutePath());
    }

    /** Lets the app run for a while; returns the next activity it starts, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // 60 rounds of a 50 ms sleep plus 100 ms of looper time give about 3 s of real time and 6
        // s of looper time before giving up.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Taking the next started activity removes it, so each start is seen once. An implicit
            // intent with no component names no class to build and is passed over.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
        }
        return null;
    }

    private static void printText(View view) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
