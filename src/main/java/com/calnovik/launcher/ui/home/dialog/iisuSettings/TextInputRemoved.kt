/*
 * Removes an input's value from the shared map and clears the active input id, with no exemption
 * for any id.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputRemoved(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) { textInputValues.remove(id); activeTextInputId.value = null }
}
