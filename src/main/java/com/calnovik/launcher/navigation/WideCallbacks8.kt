package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/**
 * Forwards each Boolean call unchanged to setDiscordPresenceShowCurrentRomApp on the held
 * LauncherSettingsViewModel instance.
 */
private class WideCallbacks8(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setDiscordPresenceShowCurrentRomApp(value)
}
