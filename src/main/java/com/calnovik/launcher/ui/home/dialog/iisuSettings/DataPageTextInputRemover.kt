package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Drops a text input's value and closes the active input. */
internal class DataPageTextInputRemover(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Unlike the closer, this drops the value for every id, paired credential inputs included.
        textInputValues.remove(id)
        writeActiveTextInputId(activeTextInputId, null)
    }
}
