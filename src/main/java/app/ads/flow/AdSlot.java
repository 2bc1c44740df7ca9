/*
 * Holds one native ad for a fixed list of positions through a load-then-show cycle. loadAd fetches
 * an ad and starts loading it, and the load callback sets ready or fallback. showAd renders the ad
 * only when ready, then clears ready so the next loadAd fetches a fresh one.
 */
package app.ads.flow;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.common.ads.Ad;
import com.common.ads.ad.AdCall;
import com.common.ads.ad.BaseNativeAd;
import com.common.ads.entity.Position;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class AdSlot {
    public final List<Position> positions;
    public BaseNativeAd nativeAd;
    public boolean ready;
    public boolean fallback;

    public AdSlot(List<Position> positions) {
        this.positions = positions;
    }

    public final void loadAd(Context context) {
        // While an ad is loaded and not yet shown, repeat calls keep it and request nothing.
        if (ready) return;
        fallback = false;
        BaseNativeAd ad = Ad.INSTANCE.getNativeAd(context, positions);
        // With no ad for these positions, fallback is set for the caller, and nativeAd keeps any
        // earlier ad.
        if (ad == null) {
            fallback = true;
            return;
        }
        this.nativeAd = ad;
        // Receives the load result of the native ad.
        final class ReadyCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                boolean loaded = ((Boolean) result).booleanValue();
                ready = loaded;
                fallback = !loaded;
                return Unit.INSTANCE;
            }

            public ReadyCallback() {
                super(1);
            }
        }
        ad.setAdCallback(new AdCall(new ReadyCallback(), Task.noopTask));
        if (nativeAd != null) {
            nativeAd.load();
        }
        // Lifecycle-aware ads are tied to the activity, so context must then be a
        // ComponentActivity or the cast throws ClassCastException.
        if (nativeAd != null && nativeAd instanceof LifecycleObserver) {
            ((ComponentActivity) context).getLifecycle().addObserver((LifecycleObserver) nativeAd);
        }

    }

    public final void showAd(ViewGroup viewGroup) {
        if (!ready) return;
        if (nativeAd != null) {
            nativeAd.show(viewGroup);
        }
        ready = false;
    }

}
