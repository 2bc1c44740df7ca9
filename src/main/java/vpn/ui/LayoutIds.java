/*
 * Named int constants in an uninstantiable class, each a compile-time constant inlined into the
 * code that uses it.
 */
package vpn.ui;

public final class LayoutIds {

    public static final int pop_change_server_layout = 2131427486;
    public static final int activity_vpn_main = 2131427366;
    public static final int activity_connected = 2131427358;
    public static final int dialog_privacy = 2131427398;
    public static final int fragment_free = 2131427405;
    public static final int activity_vpn_list = 2131427365;
    public static final int title_vpn = 2131427506;
    public static final int vpn_list_item = 2131427516;

    /**
     * The only constructor is private, so no instances exist.
     */
    private LayoutIds() {
    }
}
