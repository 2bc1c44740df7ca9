/*
 * Process-wide static state for native ads: the list of loaded ads, a page index, the ids already
 * shown, and a LiveData flag that observers watch for readiness.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import com.common.ads.ad.BaseNativeAd;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdStore {
    public static final NativeAdStore instance = null;
    public static List<BaseNativeAd> ads = null;
    public static int pageIndex;
    /**
     * Returns the list itself, so callers such as NativeAdCallback add to it directly. If ads has
     * not been assigned, it throws an uninitialized-property exception naming data.
     */
    public static final List getAds() {
        List<BaseNativeAd> baseNativeAds = ads;
        if (baseNativeAds == null){
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }else {
            return baseNativeAds;
        }
    }
    /**
     * Insertion-ordered, so iteration follows the order in which ids were first added; adding an
     * id twice has no effect.
     */
    public static final Set<Integer> shownIds = new LinkedHashSet<>();
    public static final MutableLiveData<Boolean> adsReady = new MutableLiveData<>();
}
