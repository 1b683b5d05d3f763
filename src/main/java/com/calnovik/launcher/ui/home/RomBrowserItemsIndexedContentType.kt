package com.calnovik.launcher.ui.home

/**
 * Gives every item the same null content type.
 */
class RomBrowserItemsIndexedContentType<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index is still looked up; items carry no content type.
        items[index]
        return null
    }
}
