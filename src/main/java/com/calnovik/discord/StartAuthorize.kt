/*
 * Starts native authorization, passing DEFAULT_SCOPES as an array and false. Any thrown Throwable
 * is reported as false.
 */
package com.calnovik.discord

private suspend fun DiscordManager.startAuthorize(): Boolean {
    return try {
        DiscordNativeBridge.nativeStartAuthorize(applicationId, DiscordManager.DEFAULT_SCOPES.toTypedArray(), false)
    } catch (e: Throwable) {
        false
    }
}
