/*
 * Turns each (Boolean) -> Unit call into a setProfileNudgeEnabled call on the held
 * LauncherSettingsViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class WideCallbacks70(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setProfileNudgeEnabled(value)
}
