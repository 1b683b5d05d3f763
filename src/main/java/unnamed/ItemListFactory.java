/*
 * Builds an ItemList with one ItemCreator for each index of launchInfo. Every creator gets the
 * direction, its index, its entry from appLookups, the shared binder and flag, one ContextHolder
 * shared by the whole list, and the start index read from offsets for that direction. Items are
 * collected in an Object array that grows as needed, and ListSupport.fromArray turns it into the
 * result.
 */
package unnamed;

import java.util.Arrays;

/**
 * A [PopupConfig] that builds one [ItemCreator] per entry of the given [ValueHolder].
 */
public final class ItemListFactory implements PopupConfig {
    public final ItemContext context;
    public final ItemBinder binder;
    public final boolean flag;
    public final int[] offsets;

    public ItemListFactory(
            ItemContext context,
            ItemBinder binder,
            boolean flag,
            int[] offsets) {
        this.context = context;
        this.binder = binder;
        this.flag = flag;
        this.offsets = offsets;
    }

    @Override
    public final ItemList createItems(
            int direction,
            ValueHolder launchInfo,
            int[] appLookups) {
        final ItemContext context = this.context;
        context.getClass();
        // One ContextHolder is made per call and shared by every ItemCreator in the returned list.
        ContextHolder contextHolder = new ContextHolder(0, context);

        // direction indexes offsets directly, so it must be a valid index into that array or the
        // call throws ArrayIndexOutOfBoundsException.
        int appIndex = offsets[direction];

        // Read of the shared empty cursor; the value itself is not used.
        ListCursor emptyCursor = ListSupport.EMPTY_CURSOR;
        SharedUtils.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int i = 0; i < launchInfo.size; i++) {
            // appLookups must hold at least launchInfo.size entries; entry i goes to item i.
            int appCount = appLookups[i];
            ItemBinder itemBinder = this.binder;
            boolean flag = this.flag;
            ItemCreator itemCreator = new ItemCreator(
                    direction, launchInfo, i, itemBinder, appCount, flag, contextHolder, appIndex);
            // Grow the backing array when it is full.
            int needed = count + 1;
            if (items.length < needed) {
                // For example, with all 4 starting slots full, the fifth item needs 5, and the
                // array is copied into the larger size returned by expandedCapacity.
                items = Arrays.copyOf(items, CapacityUtils.expandedCapacity(items.length, needed));
            } else if (0 != 0) {
                items = (Object[]) items.clone();
            }
            items[count++] = itemCreator;
        }
        // Only the first count slots hold items; an empty launchInfo gives count 0.
        ItemList result = ListSupport.fromArray(count, items);

        return result;
    }
}
