/*
 * Sends each Float opacity, unclamped here, to setBackgroundSkrimOpacity on the held
 * LauncherSettingsViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class WideCallbacks71(private val viewModel: LauncherSettingsViewModel) : (Float) -> Unit {
    override fun invoke(opacity: Float) = viewModel.setBackgroundSkrimOpacity(opacity)
}
