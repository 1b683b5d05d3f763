/*
 * Turns an item index into that item's content type via the list.
 */
package com.calnovik.launcher.ui.home.shared

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
