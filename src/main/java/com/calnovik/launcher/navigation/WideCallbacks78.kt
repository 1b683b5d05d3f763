package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/**
 * Passes each Int radius, unchecked here, to setHomeGlassBlurRadiusDp on the held
 * LauncherSettingsViewModel.
 */
private class WideCallbacks78(private val viewModel: LauncherSettingsViewModel) : (Int) -> Unit {
    override fun invoke(radiusDp: Int) =
        viewModel.setHomeGlassBlurRadiusDp(radiusDp)
}
