/*
 * Callback that hands a list of items to a VisibleTileTracker, supplying the count, a key
 * provider, a type provider and composable content for each item; all constructor values pass
 * unchanged into that content.
 */
package unnamed;

import java.util.List;

public final class ItemsMapper implements UnitCallback {
    public final List items;
    public final int pageSize;
    public final boolean reverse;
    public final int maxSize;
    public final List keys;
    public final boolean enabled;
    public final UnitCallback next;

    public ItemsMapper(
            List items,
            int pageSize,
            boolean reverse,
            int maxSize,
            List keys,
            boolean enabled,
            UnitCallback next) {
        this.items = items;
        this.pageSize = pageSize;
        this.reverse = reverse;
        this.maxSize = maxSize;
        this.keys = keys;
        this.enabled = enabled;
        this.next = next;
    }

    @Override
    public final Object invoke(Object receiver) {
        VisibleTileTracker receiveTile = (VisibleTileTracker) receiver;
        // Throws NullPointerException for a null receiver before any item work is done.
        receiveTile.getClass();
        int size =
                items.size();
        ItemKeyer itemKey =
                new ItemKeyer(5, new KeyComparator(13), items);
        ItemTyper itemType =
                new ItemTyper(2, items);
        // The content lambda receives every stored field, so pageSize, reverse, maxSize, keys,
        // enabled and next shape each item's content rather than this method.
        ComposableLambda content =
                new ComposableLambda(
                        new ListItemContent2(
                                items, pageSize, reverse, maxSize, keys, enabled, next),
                        true,
                        2039820996);
        receiveTile.setItems(size, itemKey, itemType, content);
        return Unit.INSTANCE;
    }
}
