package app.home;

public final class HomeViewModel2 extends WallpaperViewModel {
    public final int style = 1;
    @Override
    public int getStyle() {
        return style;
    }
}
