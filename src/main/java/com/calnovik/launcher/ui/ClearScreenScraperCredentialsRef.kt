/*
 * Adapts a LauncherSettingsViewModel to a () -> Unit value; each call runs
 * clearScreenScraperCredentials on it.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class ClearScreenScraperCredentialsRef(private val receiver: LauncherSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.clearScreenScraperCredentials()
    }
}
