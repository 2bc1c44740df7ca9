/*
 * Readies each test's app: it makes sure the backend is running, clears androidx.startup's cached
 * AppInitializer and runs InitializationProvider by hand, so the initializers run again for the
 * current application.
 */
package launch;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers when
 * the app starts (here the androidx.startup provider, which runs ConfigInitializer); and the backend
 * stand-in the app talks to. Anew for each test's app.
 */
public final class Host {
    private Host() {
    }

    public static void start() {
        BackendServer.ensureStarted();
        // AppInitializer keeps a static instance from the first application; clearing it lets the
        // provider build a new one for this test's app.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.elrevel.hd.live.androidx-startup");
    }
}
