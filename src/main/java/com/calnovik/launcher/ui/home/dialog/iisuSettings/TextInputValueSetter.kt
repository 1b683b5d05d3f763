/*
 * Callback that stores the updated text under the input id, either adding an entry or replacing
 * the earlier value.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class TextInputValueSetter(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(id: String, updated: String) {
        textInputValues[id] = updated
    }
}
