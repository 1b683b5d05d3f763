package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/**
 * Forwards each Boolean call unchanged to setSwapAbXy on the held LauncherSettingsViewModel.
 */
private class WideCallbacks76(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setSwapAbXy(value)
}
