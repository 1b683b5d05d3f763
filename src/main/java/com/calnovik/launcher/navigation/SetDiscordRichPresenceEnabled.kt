/*
 * Invoking it with a Boolean forwards that value to setDiscordRichPresenceEnabled on the settings
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetDiscordRichPresenceEnabled(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit by receiver::setDiscordRichPresenceEnabled
