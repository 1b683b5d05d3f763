/*
 * Clears one text input by item id: it drops that item's stored text from the shared map, then
 * resets the active-input id.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class TextInputRemoveHandler(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputIdState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        // Reset unconditionally, even when a different input was the active one.
        activeTextInputIdState.value = null
    }
}
