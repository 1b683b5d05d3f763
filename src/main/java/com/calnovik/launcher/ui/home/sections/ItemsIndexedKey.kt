/*
 * Builds a lazy-list key for an index by passing the index and its list item to key.
 */
package com.calnovik.launcher.ui.home.sections

public class ItemsIndexedKey(
    private val key: (Int, String) -> Object,
    private val items: List<String>
) : Function1<Int, Object> {
    public override fun invoke(index: Int): Object {
        return key(index, items[index])
    }
}
