package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.ThemeMode

/**
 * Exposes updateTheme on the held LauncherSettingsViewModel as a plain (ThemeMode) -> Unit
 * function value.
 */
private class WideCallbacks74(private val viewModel: LauncherSettingsViewModel) : (ThemeMode) -> Unit {
    override fun invoke(mode: ThemeMode) = viewModel.updateTheme(mode)
}
