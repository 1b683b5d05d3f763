/*
 * Deletes an item's entry from the snapshot text map and then nulls the active input id, even when
 * no entry existed.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputRemover14B(private val textInputValues: SnapshotStateMap<String, String>, private val activeTextInputId: MutableState<String?>) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        activeTextInputId.value = null
    }
}
