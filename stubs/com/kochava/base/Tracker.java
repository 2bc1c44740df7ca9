// Stand-in for the Kochava tracker (com.kochava.base.Tracker), which no registry serves: it takes
// the configuration it is given and reports nothing.
package com.kochava.base;

import android.content.Context;

public final class Tracker {
    private Tracker() {}

    public static void configure(Configuration configuration) {}

    public static final class Configuration {
        public Configuration(Context context) {}

        public Configuration setAppGuid(String appGuid) {
            return this;
        }
    }
}
