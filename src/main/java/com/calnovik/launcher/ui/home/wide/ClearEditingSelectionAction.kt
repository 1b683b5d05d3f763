/*
 * Toggles editing mode, clears the selection only when leaving editing, and always increments the
 * apps browser focus signal.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class ClearEditingSelectionAction(
    private val clearSelectionAction: () -> Unit,
    private val isEditing: MutableState<Boolean>,
    private val appsBrowserFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        val wasEditing = isEditing.value
        isEditing.value = !isEditing.value
        if (wasEditing) clearSelectionAction()
        // Runs on every toggle, so the signal moves whether editing turns on or off.
        appsBrowserFocusSignal.intValue++
    }
}
