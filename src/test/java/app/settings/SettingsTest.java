/*
 * Tests UrlFileNameGenerator's cache file names, and the Toast that ToastHolder builds lazily once
 * launch.Host.start() has set the application and package name.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void cacheNameIsMd5PlusAShortExtensionAfterTheLastSlash() {
        UrlFileNameGenerator names = UrlFileNameGenerator.instance;
        assertEquals("dfa80ddd10f6f38730a0a3d174c3f52b.mp4", names.generate("http://h/v/clip.mp4"));
        assertEquals("000fa3b0a04f32fdc9471565f2cb91e3", names.generate("http://h/a.b/file"));
        assertEquals("0049cc72fc17cb9ff7910ae0526a05f0", names.generate("http://h/v/clip.mpeg4"));
    }

    @Test
    public void toastIsBuiltOnceFromTheStartedApp() {
        launch.Host.start();
        assertSame(RuntimeEnvironment.getApplication(), UrlFileNameGenerator.application);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), UrlFileNameGenerator.packageName);
        Toast toast = (Toast) ToastHolder.toast.getValue();
        assertNotNull(toast);
        // A second read returns the same Toast, so it is built only once.
        assertSame(toast, ToastHolder.toast.getValue());
    }
}
