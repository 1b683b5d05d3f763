/*
 * Passes each Int depth, unchecked here, to setRomScanDepth on the held LauncherSettingsViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class WideCallbacks72(private val viewModel: LauncherSettingsViewModel) : (Int) -> Unit {
    override fun invoke(depth: Int) = viewModel.setRomScanDepth(depth)
}
