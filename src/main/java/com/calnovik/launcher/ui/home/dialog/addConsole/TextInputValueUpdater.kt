/*
 * Stores a text input's latest value in the shared map under its id and replaces any earlier
 * value.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class TextInputValueUpdater(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(id: String, updated: String) {
        textInputValues[id] = updated
    }
}
