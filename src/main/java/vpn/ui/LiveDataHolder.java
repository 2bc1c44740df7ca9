/*
 * Shares one observable integer through a static field, starting at 10 until a caller sets a new
 * value.
 */
package vpn.ui;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataHolder {

    public static final LiveDataHolder instance = null;
    public static MutableLiveData<Integer> refreshInterval = new MutableLiveData<>(Integer.valueOf(10));
}
