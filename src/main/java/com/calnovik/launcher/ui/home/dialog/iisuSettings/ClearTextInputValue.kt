/*
 * Callback that closes the active text input and drops the stored value for the given id, except
 * for paired credential inputs.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class ClearTextInputValue(
    private val pairedCredentialTextInputIds: Set<String>,
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // The active input is cleared even when the value itself is kept.
        writeActiveTextInputId(activeTextInputId, null)
        // Paired credential inputs keep their entered value
        if (id !in pairedCredentialTextInputIds) textInputValues.remove(id)
    }
}
