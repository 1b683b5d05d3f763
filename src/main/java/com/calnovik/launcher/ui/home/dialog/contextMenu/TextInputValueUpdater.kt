/*
 * Stores the latest text for an item id in shared state, adding the entry or replacing any earlier
 * value.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class TextInputValueUpdater(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(itemId: String, updated: String) {
        textInputValues[itemId] = updated
    }
}
