/*
 * Adapts a key function taking index and item into an index-only one by fetching the item at that
 * index.
 */
package com.calnovik.launcher.ui.home

class RomBrowserItemsIndexedKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
