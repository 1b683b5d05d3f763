/*
 * Moves focus to an item's position in flatToRender. It writes the sub-page index when
 * isDataSubPageActive is true and the main index otherwise.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

internal class DataPageFocusHandler(
    private val flatToRender: List<String>,
    private val isDataSubPageActive: Boolean,
    private val subPageFocusedIndex: MutableIntState,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // Unknown ids return early, so neither index changes.
        val index = flatToRender.indexOf(itemId).takeIf { it >= 0 } ?: return
        if (isDataSubPageActive) {
            writeFocusedIndex(subPageFocusedIndex, index)
        } else {
            writeFocusedIndex(focusedItemIndex, index)
        }
    }
}
