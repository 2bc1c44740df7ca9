package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        // Every seventh item spans two columns
        return (position + 1) % 7 == 0 ? 2 : 1;
    }
}
