/*
 * Returns a null content type for an index, after reading that list item.
 */
package com.calnovik.launcher.ui.home.sections

public class ItemsIndexedContentType(
    private val items: List<String>
) : Function1<Int, Void?> {
    public override fun invoke(index: Int): Void? {
        items[index]
        return null
    }
}
