/*
 * Adapts a LauncherSettingsViewModel to a four-argument function value that passes the nullable
 * username, password, developer id and developer password, nulls included, in that order, to
 * setScreenScraperCredentials.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetScreenScraperCredentialsRef(private val receiver: LauncherSettingsViewModel) :
    (String?, String?, String?, String?) -> Unit {
    override fun invoke(username: String?, password: String?, developerId: String?, developerPassword: String?) {
        receiver.setScreenScraperCredentials(username, password, developerId, developerPassword)
    }
}
