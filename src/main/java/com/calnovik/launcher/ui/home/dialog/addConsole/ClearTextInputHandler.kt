/*
 * Clears a text input by removing its stored value from the shared map and setting no input as
 * active, whichever input was active before.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class ClearTextInputHandler(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        textInputValues.remove(id)
        activeTextInputId.value = null
    }
}
