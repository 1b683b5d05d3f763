/*
 * Callback that moves focus to the item's position in flat; ids not found in flat leave focus
 * unchanged.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

internal class FocusFlatItem(
    private val flat: List<String>,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val idx = flat.indexOf(itemId)
        if (idx >= 0) writeFocusedIndex(focusedItemIndex, idx)
    }
}
