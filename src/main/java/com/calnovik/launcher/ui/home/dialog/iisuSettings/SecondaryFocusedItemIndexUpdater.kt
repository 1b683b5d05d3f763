/*
 * Moves focus to an item by looking up its id in the flat id list and writing that index.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

internal class SecondaryFocusedItemIndexUpdater(
    private val flat: List<String>,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val index = flat.indexOf(itemId)
        // Ids not in the list give -1 and leave the focused index unchanged.
        if (index >= 0) writeFocusedIndex(focusedItemIndex, index)
    }
}
