/*
 * Stateless four-argument function, shared through INSTANCE, that builds a wallpaper native ad
 * from a context, an ad id, a position label and a click limit.
 */
package app.home;

import android.content.Context;

import com.common.ads.ad.google.NativeAdGGWallpaper;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class NativeAdFactory extends Lambda implements Function4 {
    public final static NativeAdFactory INSTANCE = new NativeAdFactory();

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        Context context = (Context) o;
        String id = (String) o1;
        String position = (String) o2;
        // Any Number is accepted and truncated, so 2.9 becomes a limit of 2; arguments of the
        // wrong type throw ClassCastException.
        int numClickLimit = ((Number) o3).intValue();
        return new NativeAdGGWallpaper(context, id, position, numClickLimit);
    }

    public NativeAdFactory() {
        super(4);
    }
}
