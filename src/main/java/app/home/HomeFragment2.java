/*
 * Home wallpaper fragment whose view model is scoped to the host activity and whose banner
 * visibility follows a global flag.
 */
package app.home;

import android.view.View;

import app.settings.UrlFileNameGenerator;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment2 extends WallpaperFragment {
    public final static int DEFAULT_POSITION = 0;
    /**
     * Created on the first getValue call. Both the store and the factory come from
     * requireActivity, so the HomeViewModel2 lives in the activity's ViewModelStore, and that
     * first access must happen while the fragment is attached.
     */
    public final Lazy homeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel2.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public WallpaperViewModel getViewModel() {
        return (HomeViewModel2) homeViewModel.getValue();
    }

    @Override
    public void setupBanner() {
        getBinding().banner3.setOnClickListener(new FragmentClickListener(this, 6));
        // The banner shows only when vpnShow is set. The click listener is attached either way.
        getBinding().banner3.setVisibility(UrlFileNameGenerator.vpnShow ? View.VISIBLE : View.GONE);
    }
}
