/*
 * Records a newly created theme's name in shared state, replacing any previous name.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

private class LastCreatedThemeNameChanged(
    private val lastCreatedThemeName: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(name: String) { lastCreatedThemeName.value = name }
}
