/*
 * Drops an input's stored value and closes the active input; unlike dismissal, paired credential
 * ids get no exemption here.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class SubPageTextInputRemoved(
    private val textInputValues: SnapshotStateMap<String, String>,
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) { textInputValues.remove(id); activeTextInputId.value = null }
}
