package app.home;

import java.util.List;

import app.model.TypeEntity;
import t6.Func0;
import u6.BaseLambda;

public final class ListSizeProvider extends BaseLambda implements Func0 {
    public final List<TypeEntity> items;
    @Override
    public Object invoke() {
        List<TypeEntity> items = this.items;
        // A null list counts as zero, so an unloaded type list gives an empty tab row.
        return items == null ? 0 : items.size();
    }
    public ListSizeProvider(List<TypeEntity> items) {
        super(0);
        this.items = items;
    }
}
