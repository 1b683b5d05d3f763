/*
 * Lets each Boolean call reach setDiscordPresenceShowCurrentConsoleCategory unchanged on the held
 * LauncherSettingsViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class WideCallbacks7(private val viewModel: LauncherSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setDiscordPresenceShowCurrentConsoleCategory(value)
}
