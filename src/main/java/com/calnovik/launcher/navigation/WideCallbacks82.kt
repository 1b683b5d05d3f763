package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/**
 * Forwards each Boolean call unchanged to setTooltipUseForRomsApps on the held
 * LauncherSettingsViewModel.
 */
private class WideCallbacks82(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setTooltipUseForRomsApps(value)
}
