/*
 * Stores which theme, if any, the options view targets; passing null clears it.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

private class SelectedThemeForOptionsChanged(
    private val selectedThemeForOptions: MutableState<String?>,
) : (String?) -> Unit {
    override fun invoke(s: String?) { selectedThemeForOptions.value = s }
}
