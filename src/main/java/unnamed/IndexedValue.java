/*
 * Pairs an ItemValue with an int index; the constructor takes the value first and the index
 * second.
 */
package unnamed;

public final class IndexedValue {

    public final int index;
    public final ItemValue value;

    public IndexedValue(ItemValue value, int index) {
        this.index = index;
        this.value = value;
    }
}
