/*
 * Named int constants held in a class that cannot be instantiated; as compile-time constants they
 * are inlined into callers, so changing a value requires rebuilding those callers.
 */
package vpn.ui;

public final class MipmapIds {

    public static final int ic_launcher = 2131558402;
    public static final int pop_bg = 2131558408;
    public static final int share = 2131558409;
    public static final int icon_back = 2131558404;
    public static final int ad_logo = 2131558400;
    public static final int speed = 2131558410;
    public static final int icon_server = 2131558407;
    public static final int close = 2131558401;
    public static final int icon_refresh = 2131558406;
    public static final int icon_pop_close = 2131558405;
    public static final int speed_dialog = 2131558411;

    private MipmapIds() {
    }
}
