package app.home;

public final class HomeViewModel2 extends HomeViewModel {
    public final int spanCount = 1;
    @Override
    public int getPageCount() {
        return spanCount;
    }
}
