/*
 * Adapts LauncherSettingsViewModel.setDiscordRichPresenceEnabled to a (Boolean) -> Unit function
 * object, so each invoke passes the flag straight to the receiver.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetDiscordRichPresenceEnabledCallback(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = receiver.setDiscordRichPresenceEnabled(enabled)
}
