/*
 * Bundles a Context, the name of a preferences file, the key under which a time is stored, and a
 * day-only formatter for comparing two times by calendar day.
 */
package ads;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The "ad" preferences of the app: key holds the time the ad on start last ran on a first start of
 * a day; two times that dateFormat formats alike fall on the same day.
 */
public final class AdPrefs {
    public final Context context;
    public final String prefsName;
    public final String key = "first_show_time";
    /**
     * yyyyMMdd in the default locale and time zone; two times fall on the same day when their
     * formatted strings are equal.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public AdPrefs(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }
}
