/*
 * Adapts a LauncherSettingsViewModel to a () -> Unit value; each call runs clearTheGamesDbApiKey
 * on it.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class ClearTheGamesDbApiKeyRef(private val receiver: LauncherSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.clearTheGamesDbApiKey()
    }
}
