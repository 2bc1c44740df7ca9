package app.home;

import app.model.MediaEntity;

import java.util.List;

/**
 * Supplies the adapter's item count as the current size of the list.
 */
public final class ItemCountProvider extends u6.Lambda implements t6.Function0 {
    public final List<MediaEntity> $it;

    public ItemCountProvider(List<MediaEntity> list) {
        super(0);
        this.$it = list;
    }

    @Override // t6.Function0
    public final Object invoke() {
        return Integer.valueOf(this.$it.size());
    }
}
