/*
 * Selects a theme mode by sending the mode fixed at construction to onThemeModeChange, whatever
 * the current setting is.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.ThemeMode

import kotlin.Unit

private class ThemeModeSelect(
    private val callbacks: IisuSettingsCallbacks,
    private val mode: ThemeMode,
) : () -> Unit {
    override fun invoke() {
        callbacks.onThemeModeChange(mode)
    }
}
