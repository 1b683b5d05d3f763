/*
 * Text-change callback that stores every new value in the newThemeName state through
 * setNewThemeName.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.runtime.MutableState

private class NewThemeNameUpdate(private val newThemeName: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        setNewThemeName(newThemeName, value)
    }

}
