/*
 * Handles a tap on a favorites item. It makes sure InterAdStore holds an interstitial that is
 * loading or loaded, creating and loading one for the home slot when neither is true. It then
 * opens the detail screen at once, or shows the loaded ad and hands the detail step to an
 * InterAdCloseHandler set as the ad's listener.
 */
package app.home;

import android.content.Context;
import android.view.View;

import ads.InterAdStore;
import app.vpn.ads.InterAdCloseHandler;
import com.common.ads.Ad;
import com.common.ads.ad.BaseInterAd;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler by kind. The favorites constructor sets kind 0, which opens the detail
 * screen, behind an interstitial when one is loaded.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Holds the favorites list, typed as Object and cast back in onClick.
     */
    public final Object list;
    public final int kind;
    public final int position;
    public final Object fragment;

    public ItemClickListener(FavoritesFragment favoritesFragment, int position, List list) {
        // The only constructor sets kind 0, so onClick always takes the favorites branch.
        this.kind = 0;
        this.fragment = favoritesFragment;
        this.position = position;
        this.list = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.fragment;
                List list = (List) this.list;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                Context context = favoritesFragment.requireContext();
                // The detail step is built first, so the same runnable serves both the direct path
                // and the ad path.
                OpenDetailRunnable openDetailRunnable = new OpenDetailRunnable(favoritesFragment, position, list);
                BaseInterAd inter = InterAdStore.interAd;
                // A new ad is requested only when the stored one is neither loading nor loaded, so
                // repeated taps do not start parallel loads.
                if (!(inter != null && inter.isLoading())) {
                    BaseInterAd loadedInter = InterAdStore.interAd;
                    if (!(loadedInter != null && loadedInter.isLoaded())) {
                        Ad ad = Ad.INSTANCE;
                        BaseInterAd interAd = ad.getInterAd(context, ad.getHomeInter());
                        if (interAd != null) {
                            interAd.loadAd();
                        }
                        // The store is overwritten even when getInterAd returned null.
                        InterAdStore.interAd = interAd;
                    }
                }
                BaseInterAd stored = InterAdStore.interAd;
                // An ad that is still loading, including one requested just above, does not delay
                // navigation; the detail screen opens right away.
                if (stored == null) {
                    openDetailRunnable.run();
                } else if (!stored.isLoaded()) {
                    openDetailRunnable.run();
                } else {
                    stored.show();
                    stored.setAdListener(new InterAdCloseHandler(openDetailRunnable, context));
                }
                break;
        }
    }
}
