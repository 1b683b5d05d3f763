/*
 * Cancels a text input by removing the item's stored value and then clearing the active input id,
 * even when a different item was the active one.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputRemovedHandler(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        activeTextInputId.value = null
    }
}
