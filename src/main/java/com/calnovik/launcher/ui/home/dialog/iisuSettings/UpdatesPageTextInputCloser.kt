package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Closes the active text input and drops its value unless the id is one of
 * the paired credential inputs.
 */
internal class UpdatesPageTextInputCloser(
    private val pairedCredentialTextInputIds: Set<String>,
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // The input is closed before the value is dropped, whichever id is given.
        writeActiveTextInputId(activeTextInputId, null)
        // Paired credential inputs keep their typed value after closing, so the pair stays filled.
        if (id !in pairedCredentialTextInputIds) textInputValues.remove(id)
    }
}
