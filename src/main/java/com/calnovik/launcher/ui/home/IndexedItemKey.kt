package com.calnovik.launcher.ui.home

/**
 * Key lambda for itemsIndexed: passes the index and the item at that index to the key function.
 * The item is looked up on each call, so an index outside items throws.
 */
internal class IndexedItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
