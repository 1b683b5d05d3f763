/*
 * Focuses an item by id by writing that item's position in the flat list into one of two index
 * states.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SubPageState

internal class FlatItemFocusRequester(
    private val currentFlatItems: List<String>,
    private val currentSubPage: MutableState<SubPageState>,
    private val subPageFocusedIndex: MutableIntState,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // An unknown id returns early and leaves both indexes unchanged; with items [a, b, c], id
        // "c" writes 2.
        val index = currentFlatItems.indexOf(itemId).takeIf { it >= 0 } ?: return
        // While a sub-page is active, the sub-page index gets the position; otherwise the main
        // index does.
        if (currentSubPage.value.isActive) {
            subPageFocusedIndex.intValue = index
        } else {
            focusedItemIndex.intValue = index
        }
    }
}
