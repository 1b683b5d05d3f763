/*
 * Adapts a two-argument credentials handler onto the shared callback that takes four values.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ScreenScraperCredentialsCallback(
    private val callbacks: HomeSharedCallbacks,
) : (String?, String?) -> Unit {
    override fun invoke(username: String?, password: String?) {
        // The first two positions are always passed as null here; only the username and password
        // come from the caller, and either may itself be null.
        callbacks.onScreenScraperCredentialsChanged(
            null,
            null,
            username,
            password,
        )
    }
}
