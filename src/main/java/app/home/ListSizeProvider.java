/*
 * No-argument function giving the tab count for HomeListObserver's adapter, evaluated on each call
 * from the list it was built with.
 */
package app.home;

import java.util.List;

import app.model.TypeEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSizeProvider extends Lambda implements Function0 {
    public final List<TypeEntity> items;
    @Override
    public Object invoke() {
        // A null list counts as zero tabs.
        return items == null ? 0 : items.size();
    }
    public ListSizeProvider(List<TypeEntity> items) {
        super(0);
        this.items = items;
    }
}
