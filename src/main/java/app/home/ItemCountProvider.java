/*
 * Reports the item count to the adapter by reading the given list's current size on each call.
 */
package app.home;

import app.model.MediaEntity;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemCountProvider extends Lambda implements Function0 {
    public final List<MediaEntity> items;

    public ItemCountProvider(List<MediaEntity> list) {
        super(0);
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The size is boxed as an Integer because Function0 returns Object.
        return Integer.valueOf(this.items.size());
    }
}
