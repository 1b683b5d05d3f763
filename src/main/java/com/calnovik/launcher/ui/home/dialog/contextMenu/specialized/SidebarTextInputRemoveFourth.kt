/*
 * Callback that removes an item's entry from the text input map and resets the active input.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SidebarTextInputRemoveFourth(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        // Reset happens even when another item's input was the active one.
        activeTextInputId.value = null
    }
}
