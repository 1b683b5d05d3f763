/*
 * Drops the stored value for the given item id and then clears the active text input id, even if
 * another item was active.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputRemovedHandler2(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        activeTextInputId.value = null
    }
}
