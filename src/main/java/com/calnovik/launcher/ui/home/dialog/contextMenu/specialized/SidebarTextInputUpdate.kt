/*
 * Callback that writes edited text into the shared snapshot map under its item id.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SidebarTextInputUpdate(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(itemId: String, updated: String) {
        // Adds a new key or overwrites the old text.
        textInputValues[itemId] = updated
    }
}
