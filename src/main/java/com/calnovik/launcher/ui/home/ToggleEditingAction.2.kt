package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Flips edit mode for the apps browser and nudges its focus.
 */
private class ToggleEditingAction(
    private val clearSelectionAction: () -> kotlin.Unit,
    private val isEditingState: MutableState<kotlin.Boolean>,
    private val appsBrowserFocusSignal: MutableIntState
) : () -> kotlin.Unit {
    override fun invoke() {
        val wasEditing = readIsEditing(isEditingState = isEditingState)
        val isEditing = readIsEditing(isEditingState = isEditingState)
        writeIsEditing(
            isEditingState = isEditingState,
            value = !isEditing
        )
        // Leaving edit mode clears the current selection
        if (wasEditing && isEditing) {
            clearSelectionAction()
        }
        // Incrementing the counter signals the apps browser to request focus again after the
        // toggle; only the change in value matters, not the number itself.
        writeAppsBrowserFocusSignal(
            appsBrowserFocusSignal = appsBrowserFocusSignal,
            value = readAppsBrowserFocusSignal(appsBrowserFocusSignal = appsBrowserFocusSignal) + 1
        )
    }
}
