/*
 * A Boolean function object that forwards its value to setDiscordAutoConnect on the settings view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetDiscordAutoConnect(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit by receiver::setDiscordAutoConnect
