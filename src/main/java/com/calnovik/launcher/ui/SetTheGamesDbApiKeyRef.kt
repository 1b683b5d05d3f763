/*
 * Adapts a LauncherSettingsViewModel to a (String?) -> Unit value that passes the key, null
 * included, to setTheGamesDbApiKey.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetTheGamesDbApiKeyRef(private val receiver: LauncherSettingsViewModel) : (String?) -> Unit {
    override fun invoke(key: String?) {
        receiver.setTheGamesDbApiKey(key)
    }
}
