/*
 * Adapts LauncherSettingsViewModel.setUiSoundsEnabled to a Boolean function value, so a toggle's
 * new state is forwarded directly.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class UiSoundsToggle(
    private val launcherSettingsViewModel: LauncherSettingsViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        launcherSettingsViewModel.setUiSoundsEnabled(p1)
    }
}
