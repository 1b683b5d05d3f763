/*
 * Submits a new theme: the name is read from newThemeName when invoked, and the image URI,
 * possibly null, comes from the state captured at construction.
 */
package com.calnovik.launcher.ui.theme

import android.net.Uri
import androidx.compose.runtime.MutableState

private class CreateThemeAction(
    private val onCreateTheme: (String, Uri?) -> Unit,
    private val state: ThemeImagePickerState,
    private val newThemeName: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        onCreateTheme(getNewThemeName(newThemeName), state.selectedImageUri)
    }

}
