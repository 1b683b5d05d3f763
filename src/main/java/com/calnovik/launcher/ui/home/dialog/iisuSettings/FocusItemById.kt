/*
 * Moves focus to the position of an id in the flat id list; an unknown id leaves focus unchanged.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState

private class FocusItemById(
    private val flat: List<String>,
    private val focusedItemIndex: MutableIntState,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val idx = flat.indexOf(itemId)
        if (idx >= 0) focusedItemIndex.intValue = idx
    }
}
