/*
 * Function object forwarding a boolean to setDiscordIntegrationEnabled on the launcher settings
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetDiscordIntegrationEnabledCallback(
    private val viewModel: LauncherSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setDiscordIntegrationEnabled(enabled)
    }
}
