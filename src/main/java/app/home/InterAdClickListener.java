/*
 * Handles a tap on a wallpaper item by opening its detail screen, with an interstitial ad shown
 * first when one is ready. The ad lives in the global InterAdStore slot, and each click may start
 * a new load. The detail screen opens either right away or through the close handler attached to
 * the shown ad.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.common.ads.Ad;
import com.common.ads.ad.BaseInterAd;

import java.util.List;

import ads.InterAdStore;
import app.vpn.ads.InterAdCloseHandler;
import app.model.TypeEntity;

public final class InterAdClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;
    public final int position;
    public final List items;
    public final TypeEntity category;

    public InterAdClickListener(WallpaperFragment fragment, int position, List items, TypeEntity category) {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
        this.category = category;
    }

    /**
     * InterAdStore.interAd is global, so one loaded ad serves whichever item is tapped next.
     */
    @Override
    public final void onClick(View view) {
        Context context = fragment.requireContext();
        OpenDetailRunnable2 action = new OpenDetailRunnable2(fragment, position, items, category);
        // Start loading a new interstitial unless one is already loading or loaded
        BaseInterAd inter = InterAdStore.interAd;
        boolean busy = false;
        if (inter != null && inter.isLoading()) busy = true;
        // Worked cases: if the slot holds a loading ad, nothing new is requested; if it holds a
        // loaded ad, that ad is kept for showing; if it is empty or holds an idle ad, a fresh one
        // is requested.
        if (!busy) {
            BaseInterAd loadedInter = InterAdStore.interAd;
            if (loadedInter != null && loadedInter.isLoaded()) busy = true;
            if (!busy) {
                Ad ad = Ad.INSTANCE;
                BaseInterAd interAd = ad.getInterAd(context, ad.getHomeInter());
                if (interAd != null) {
                    interAd.loadAd();
                }
                // Stored even when null, which clears any idle ad left in the slot.
                InterAdStore.interAd = interAd;
            }
        }
        BaseInterAd stored = InterAdStore.interAd;
        // With no ad, or with one not yet loaded, the tap opens the detail screen at once instead
        // of waiting.
        if (stored == null){
            action.run();
        } else {
            if (stored.isLoaded()) {
                stored.show();
                stored.setAdListener(new InterAdCloseHandler(action, context));
            } else {
                action.run();
            }
        }
    }
}
