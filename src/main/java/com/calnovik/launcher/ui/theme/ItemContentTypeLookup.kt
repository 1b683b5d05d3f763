/*
 * Turns a list index into its item's content type; an out-of-range index throws.
 */
package com.calnovik.launcher.ui.theme

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
