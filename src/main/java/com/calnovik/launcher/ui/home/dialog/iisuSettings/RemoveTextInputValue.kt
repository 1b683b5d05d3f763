/*
 * Deletes an id's stored value and clears the active text input, with no exception for paired
 * credential inputs.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class RemoveTextInputValue(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) { textInputValues.remove(id); writeActiveTextInputId(activeTextInputId, null) }
}
