/*
 * Lets an object store and hand back one ItemData value.
 */
package unnamed;

public interface ItemDataHolder {
    void setItemData(ItemData itemData);
    ItemData getItemData();
}
