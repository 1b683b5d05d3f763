/*
 * Asks the native bridge to refresh the session with the given token. Any thrown Throwable is
 * reported as false.
 */
package com.calnovik.discord

private suspend fun DiscordManager.refreshSession(refreshToken: String): Boolean {
    return try {
        DiscordNativeBridge.nativeRefreshToken(applicationId, refreshToken)
    } catch (e: Throwable) {
        false
    }
}
