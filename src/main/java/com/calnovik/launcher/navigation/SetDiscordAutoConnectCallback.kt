/*
 * Function object forwarding a boolean to setDiscordAutoConnect on the launcher settings view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetDiscordAutoConnectCallback(
    private val viewModel: LauncherSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setDiscordAutoConnect(enabled)
    }
}
