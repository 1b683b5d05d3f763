/*
 * Callback that discards an item's text input value and clears the id of the active input.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SidebarTextInputRemoveThird(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        // Cleared regardless of whether itemId was the active input.
        activeTextInputId.value = null
    }
}
