/*
 * Routes a row click to one of two screens by kind: the detail screen collects the entity, while
 * the VPN list makes the tapped server current, saves it, notifies listeners and closes.
 */
package app.ads.flow;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elrevel.hd.elrevel.module.detail.DetailActivity;
import com.google.gson.Gson;
import com.ralledor.green.vpn.module.vpnlist.VpnListActivity;

import app.model.MediaEntity;
import bean.VpnInfoData;
import manager.VpnManager;

/**
 * Shared click handler. Kind 0 collects a MediaEntity on DetailActivity; any other kind selects a
 * VpnInfoData on VpnListActivity. host and item must match the kind or the casts throw.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public ItemClickListener(AppCompatActivity activity, Object entity, int kind) {
        this.kind = kind;
        this.host = activity;
        this.item = entity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                DetailActivity activity = (DetailActivity) this.host;
                MediaEntity item = (MediaEntity) this.item;
                activity.collect(it, item);
                return;
            }
            default: {
                VpnListActivity activity = (VpnListActivity) this.host;
                VpnInfoData item = (VpnInfoData) this.item;

                // Selection is compared by id only; tapping the current server again skips saving
                // and callbacks, but the list still finishes.
                if (VpnManager.vpnId != item.id) {
                    VpnManager.vpnId = item.id;
                    VpnManager.currentInfo = item;

                    // Stored in the "vpn" preferences file as the int id plus the whole item as
                    // Gson JSON; apply writes asynchronously, so VpnManager's fields are what
                    // reflect the choice immediately.
                    SharedPreferences prefs = activity.getSharedPreferences("vpn", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("vpn_id", VpnManager.vpnId);
                    editor.putString("vpn_item", new Gson().toJson(item));
                    editor.apply();

                    // Callbacks run in list order on the click thread, after VpnManager already
                    // holds the new id and info.
                    for (Runnable r : VpnManager.changeIdCallbacks) {
                        r.run();
                    }
                }
                activity.finish();
                return;
            }
        }
    }
}
