/*
 * Stores edited text-input values in the shared map, keyed by input id.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Records a text-input row's value. */
internal class DataPageTextInputValueUpdater(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(id: String, updated: String) {
        // Overwrites any earlier value for the same id.
        textInputValues[id] = updated
    }
}
