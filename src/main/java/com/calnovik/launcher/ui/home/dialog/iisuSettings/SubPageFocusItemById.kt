/*
 * Focuses the first position of an id in the flat list; an id not in the list changes nothing.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

private class SubPageFocusItemById(
    private val flat: List<String>,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val idx = flat.indexOf(itemId)
        if (idx >= 0) focusedItemIndex.intValue = idx
    }
}
