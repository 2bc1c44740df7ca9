/*
 * An eagerly created logger singleton whose calls produce no output.
 */
package com.common.ads.ad;

/**
 * Single shared instance. Callers still build each text string before calling it.
 */
public final class AdLog {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    public static final AdLog INSTANCE = new AdLog();

    private AdLog() {
    }

    // Logging is disabled: both methods ignore their text.
    public final void log(String text) {
    }

    public final void print(String text) {
    }
}
