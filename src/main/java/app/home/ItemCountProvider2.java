/*
 * No-argument function that reports the current size of a media list, reading it at each call so
 * later changes to the list show up.
 */
package app.home;

import java.util.List;

import app.model.MediaEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemCountProvider2 extends Lambda implements Function0 {
    public final List<MediaEntity> items;
    @Override
    public Object invoke() {
        // There is no null check, so a null list throws here, whereas ListSizeProvider returns 0.
        return items.size();
    }
    public ItemCountProvider2(List<MediaEntity> items) {
        super(0);
        this.items = items;
    }
}
