/*
 * Wraps a list converted through aa4.o in the items field; DEFAULT_FLAGS is fixed at 0 by the
 * static initializer.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    public static final int DEFAULT_FLAGS;
    public final aa4 items;

    static {
        DEFAULT_FLAGS = 0;
        oh2 iterator = aa4.j;
        new ItemList(rn6.m);
        ArrayUtils.toRadixString(0);
        ArrayUtils.toRadixString(1);
    }

    public ItemList(List items) {
        this.items = aa4.o(items);
    }
}
