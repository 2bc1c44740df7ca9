/*
 * A click listener that always launches VpnActivity from the fragment's activity; the kind
 * argument is not kept.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrevel.hd.elrevel.ExtKt;
import com.ralledor.green.vpn.module.main.VpnActivity;

/**
 * Click handler of a fragment's view by kind. Kind 6 (HomeFragment2's banner) opens the VPN
 * screen, as an app banner does.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        ExtKt.launchActivity(fragment.requireActivity(), VpnActivity.class);
    }
}
