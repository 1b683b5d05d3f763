/*
 * Callback that drops a text input's stored value by item id and clears which input is active.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SidebarTextInputRemove(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        // Set to null whatever input was active, even a different one.
        activeTextInputId.value = null
    }
}
