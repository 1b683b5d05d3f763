/*
 * Callback that stores an updated text input value under its id, overwriting any earlier value.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class PutTextInputValue(
    private val textInputValues: SnapshotStateMap<String, String>,
) : (String, String) -> Unit {
    override fun invoke(id: String, updated: String) { textInputValues[id] = updated }
}
