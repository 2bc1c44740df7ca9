package app.home;

import app.model.BannerEntity;
import app.model.TypeEntity;

import java.util.List;

/**
 * Holds banner and category LiveData. Each one is created lazily, and creating it launches its
 * load.
 */
public class WallpaperViewModel extends androidx.lifecycle.ViewModel {
    public final i6.Lazy bannersLiveData$delegate = androidx.appcompat.widget.m_2.q(new BannersInitializer());
    public final i6.Lazy categoriesLiveData$delegate = androidx.appcompat.widget.m_2.q(new CategoriesInitializer());
    public final int pageCount = 2;

    public int getPageCount() {
        return this.pageCount;
    }

    final class CategoriesInitializer extends u6.Lambda implements t6.Function0 {
        CategoriesInitializer() {
            super(0);
        }

        @Override // t6.Function0
        public final Object invoke() {
            androidx.lifecycle.MutableLiveData<List<TypeEntity>> liveData = new androidx.lifecycle.MutableLiveData<>();
            // The LiveData is returned at once, without a value. The launched coroutine receives
            // it.
            c6.CoroutineBuilders.launch(androidx.appcompat.widget.m_2.p(WallpaperViewModel.this), null, 0, new LoadTypesContinuation(WallpaperViewModel.this, liveData, null), 3, null);
            return liveData;
        }
    }

    final class BannersInitializer extends u6.Lambda implements t6.Function0 {
        BannersInitializer() {
            super(0);
        }

        @Override // t6.Function0
        public final Object invoke() {
            androidx.lifecycle.MutableLiveData<List<BannerEntity>> liveData = new androidx.lifecycle.MutableLiveData<>();
            // Same pattern for banners. Nothing is loaded until the banner LiveData is first read.
            c6.CoroutineBuilders.launch(androidx.appcompat.widget.m_2.p(WallpaperViewModel.this), null, 0, new LoadBannerContinuation(liveData, null), 3, null);
            return liveData;
        }
    }
}
