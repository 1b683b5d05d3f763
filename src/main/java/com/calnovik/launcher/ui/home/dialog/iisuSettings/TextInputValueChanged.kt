/*
 * Puts the updated text under its input id, overwriting any earlier value.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.snapshots.SnapshotStateMap

private class TextInputValueChanged(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(id: String, updated: String) { textInputValues[id] = updated }
}
