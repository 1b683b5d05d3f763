/*
 * Handles removing a text input by deleting its stored value from the snapshot map and then
 * clearing the active-input state, whatever the id.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SecondaryTextInputRemoveHandler(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Removing an id that has no entry leaves the map unchanged.
        textInputValues.remove(id)
        writeActiveTextInputId(activeTextInputId, null)
    }
}
