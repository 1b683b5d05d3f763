/*
 * Writes the updated text into the snapshot map under the item id, overwriting whatever that id
 * held before.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputUpdater19(private val textInputValues: SnapshotStateMap<String, String>) : (String, String) -> Unit {
    override fun invoke(itemId: String, updated: String) {
        textInputValues[itemId] = updated
    }
}
