/*
 * Handles closing a text input by clearing the active-input state, then dropping the input's
 * stored value unless its id is in the paired credential set.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SecondaryTextInputDismissHandler(
    private val pairedCredentialTextInputIds: Set<String>,
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // The active id is cleared for every id, so no input stays marked active whether or not
        // its value is kept.
        writeActiveTextInputId(activeTextInputId, null)
        // Paired credential inputs keep their typed value after dismissal.
        if (id !in pairedCredentialTextInputIds) textInputValues.remove(id)
    }
}
