/*
 * Resets the remembered name of the last created theme to null when invoked.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

private class ClearLastCreatedThemeName(
    private val lastCreatedThemeName: MutableState<String?>,
) : () -> Unit {
    override fun invoke() { lastCreatedThemeName.value = null }
}
