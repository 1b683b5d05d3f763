/*
 * Forwards the boolean it is invoked with to setDiscordIntegrationEnabled on the captured settings
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetDiscordIntegrationEnabled(
    viewModel: LauncherSettingsViewModel,
) : (Boolean) -> Unit by viewModel::setDiscordIntegrationEnabled
