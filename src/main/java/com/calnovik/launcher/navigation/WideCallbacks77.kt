package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/**
 * Forwards each Boolean call unchanged to setGlassOutlineEnabled on the held
 * LauncherSettingsViewModel.
 */
private class WideCallbacks77(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setGlassOutlineEnabled(value)
}
