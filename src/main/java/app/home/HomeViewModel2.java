package app.home;

public final class HomeViewModel2 extends WallpaperViewModel {
    public final int spanCount = 1;
    @Override
    public int getPageCount() {
        return spanCount;
    }
}
