/*
 * Adapts LauncherSettingsViewModel.setShowRomsTitleSection to a (Boolean) -> Unit function object,
 * handing every received flag to the receiver.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetShowRomsTitleSectionCallback(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = receiver.setShowRomsTitleSection(enabled)
}
