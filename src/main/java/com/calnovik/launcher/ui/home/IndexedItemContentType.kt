package com.calnovik.launcher.ui.home

internal class IndexedItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        // The item is looked up, but no content type is assigned.
        items[i]
        // Every item gets a null content type.
        return null
    }
}
