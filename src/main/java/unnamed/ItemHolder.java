/*
 * Holds one Item in a final field set by the constructor.
 */
package unnamed;

public final class ItemHolder {
    public final Item item;

    public ItemHolder(Item item) {
        this.item = item;
    }
}
