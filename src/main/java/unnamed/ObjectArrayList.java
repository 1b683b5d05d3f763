/*
 * Adapts a plain Object array to ItemList with direct index lookup.
 */
package unnamed;

public final class ObjectArrayList extends ItemList {
    /**
     * Shared empty instance: any getItem call on it throws ArrayIndexOutOfBoundsException.
     */
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);
    public final Object[] items;

    public ObjectArrayList(Object[] items) {
        super(0, 0);
        // Keeps the caller's array reference, so later writes to that array show through getItem.
        this.items = items;
    }

    @Override
    public final Object getItem(int index) {
        return this.items[index];
    }
}
