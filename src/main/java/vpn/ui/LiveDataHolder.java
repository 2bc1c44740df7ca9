package vpn.ui;

import androidx.lifecycle.u_2;

public final class LiveDataHolder {

    public static final LiveDataHolder instance = null;
    /**
     * refreshInterval starts at 10 until another value is posted.
     */
    public static u_2<Integer> refreshInterval = new u_2<>(Integer.valueOf(10));
}
