/*
 * Closing a text input always clears the active id; its stored value is removed afterwards only
 * when the id is not one of the pairedCredentialTextInputIds.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputDismissed(
    private val pairedCredentialTextInputIds: Set<String>,
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        activeTextInputId.value = null
        // Paired credential inputs keep their entered value after dismissal.
        if (id !in pairedCredentialTextInputIds) textInputValues.remove(id)
    }
}
