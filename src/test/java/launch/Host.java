package launch;

import androidx.startup.InitializationProvider;

import backend.BackendServer;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers when
 * the app starts (here the androidx.startup provider, which runs ConfigInitializer); and the backend
 * stand-in the app talks to.
 */
public final class Host {
    private Host() {
    }

    public static void start() {
        BackendServer.ensureStarted();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.elrevel.hd.live.androidx-startup");
    }
}
