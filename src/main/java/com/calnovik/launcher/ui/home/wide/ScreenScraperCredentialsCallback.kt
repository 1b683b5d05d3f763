/*
 * Passes a username and password from the caller on to the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ScreenScraperCredentialsCallback(
    private val callbacks: HomeSharedCallbacks
) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        // The two leading arguments are always null here, and only the last two carry the caller's
        // values.
        callbacks.onScreenScraperCredentialsChanged(
            null,
            null,
            username,
            password
        )
    }
}
