package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/**
 * Forwards each Boolean call unchanged to setTooltipUseForOneRow on the held
 * LauncherSettingsViewModel.
 */
private class WideCallbacks80(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setTooltipUseForOneRow(value)
}
