package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.HomeLayoutMode

/**
 * Exposes updateHomeLayoutMode on the held LauncherSettingsViewModel as a (HomeLayoutMode) -> Unit
 * value that callers invoke directly.
 */
private class WideCallbacks75(private val viewModel: LauncherSettingsViewModel) : (HomeLayoutMode) -> Unit {
    override fun invoke(mode: HomeLayoutMode) = viewModel.updateHomeLayoutMode(mode)
}
