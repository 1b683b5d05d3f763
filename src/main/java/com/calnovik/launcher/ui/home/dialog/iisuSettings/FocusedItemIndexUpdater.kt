/*
 * Callback that moves focus to an item by finding its id in the flat id list and storing that
 * position.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

internal class FocusedItemIndexUpdater(
    private val flat: List<String>,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val index = flat.indexOf(itemId)
        // An unknown id gives -1 from indexOf, so focus stays where it was.
        if (index >= 0) writeFocusedIndex(focusedItemIndex, index)
    }
}
