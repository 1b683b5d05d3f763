package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputValueUpdater(
    private val textInputValues: SnapshotStateMap<String, String>
) : (String, String) -> Unit {
    /**
     * Overwrites any earlier value stored for the same itemId.
     */
    override fun invoke(itemId: String, updated: String) {
        textInputValues[itemId] = updated
    }
}
