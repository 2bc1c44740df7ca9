/*
 * Read-only list that reports a fixed size and answers 0 for every index, giving the banner
 * adapter an item count without real data.
 */
package app.home;

import java.util.AbstractList;

public final class PlaceholderList extends AbstractList<Object> {
    public final int size;

    public PlaceholderList(int size) {
        this.size = size;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public Object get(int index) {
        // There is no bounds check: get(5) on a size-3 list still returns 0.
        return 0;
    }
}
