/*
 * Ends new-theme creation: it clears the isCreatingNew flag first, then reports a copy of the
 * captured picker state with the selected image removed.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.runtime.MutableState

private class CancelNewThemeAction(
    private val onStateChange: (ThemeImagePickerState) -> Unit,
    private val state: ThemeImagePickerState,
    private val isCreatingNew: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setIsCreatingNew(isCreatingNew, false)
        onStateChange(state.copy(selectedImageUri = null))
    }
}
