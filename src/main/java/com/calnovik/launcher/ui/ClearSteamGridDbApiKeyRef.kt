/*
 * Adapts a LauncherSettingsViewModel to a () -> Unit value; each call runs clearSteamGridDbApiKey
 * on it.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class ClearSteamGridDbApiKeyRef(private val receiver: LauncherSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.clearSteamGridDbApiKey()
    }
}
