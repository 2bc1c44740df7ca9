/*
 * Holds the wallpaper screen's banners and categories as LiveData, each created on first access.
 * The first read of a getter runs its initializer, which makes an empty MutableLiveData, starts a
 * coroutine in viewModelScope to fill it, and returns it at once, so observers see no value until
 * the load completes. Later reads return the same instance, and viewModelScope cancels the
 * coroutines when the ViewModel is cleared.
 */
package app.home;

import app.model.BannerEntity;
import app.model.TypeEntity;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class WallpaperViewModel extends ViewModel {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create one
     * LiveData and start one load.
     */
    public final Lazy bannersLazy = LazyKt.lazy(new BannersInitializer());
    public final Lazy categoriesLazy = LazyKt.lazy(new CategoriesInitializer());
    /**
     * Fixed at 2; nothing in this class changes it.
     */
    private final int style = 2;

    public MutableLiveData<List<BannerEntity>> getBannersLiveData() {
        // The cast is unchecked because Lazy is raw, so the element type depends on the
        // initializer.
        return (MutableLiveData<List<BannerEntity>>) bannersLazy.getValue();
    }

    public MutableLiveData<List<TypeEntity>> getCategoriesLiveData() {
        return (MutableLiveData<List<TypeEntity>>) categoriesLazy.getValue();
    }

    public int getStyle() {
        return this.style;
    }

    final class CategoriesInitializer extends Lambda implements Function0 {
        CategoriesInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            MutableLiveData<List<TypeEntity>> liveData = new MutableLiveData<>();
            // The types loader gets the ViewModel as well as the LiveData, while the banner loader
            // below gets only the LiveData.
            BuildersKt.launch(ViewModelKt.getViewModelScope(WallpaperViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadTypesKt.loadTypes(WallpaperViewModel.this, liveData, continuation));
            return liveData;
        }
    }

    final class BannersInitializer extends Lambda implements Function0 {
        BannersInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            MutableLiveData<List<BannerEntity>> liveData = new MutableLiveData<>();
            BuildersKt.launch(ViewModelKt.getViewModelScope(WallpaperViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadBannerKt.loadBanner(liveData, continuation));
            return liveData;
        }
    }
}
