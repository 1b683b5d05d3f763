/*
 * Callback that deletes the stored text for an item id and clears the active input marker.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SidebarTextInputRemoveSecond(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        textInputValues.remove(itemId)
        // Runs unconditionally, so a different active input is also cleared.
        activeTextInputId.value = null
    }
}
