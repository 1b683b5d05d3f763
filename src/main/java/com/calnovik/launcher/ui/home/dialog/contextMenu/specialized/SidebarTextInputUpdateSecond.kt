/*
 * Callback that stores an item's edited text in the shared snapshot map by id.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SidebarTextInputUpdateSecond(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(itemId: String, updated: String) {
        // Inserts the entry if missing, else replaces its value.
        textInputValues[itemId] = updated
    }
}
