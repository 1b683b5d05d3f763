/*
 * Removes a text input's stored value from the shared map and clears the active input id, the same
 * steps ClearTextInputHandler performs.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class RemoveTextInputHandler(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        textInputValues.remove(id)
        activeTextInputId.value = null
    }
}
