package com.calnovik.discord

import kotlinx.coroutines.CoroutineScope

/**
 * Calls [DiscordNativeBridge.nativeOpenConnectedGamesSettingsInDiscord] and returns false if the call throws.
 */
internal suspend fun CoroutineScope.openConnectedGamesSettingsOrFalse(): Boolean =
    try {
        DiscordNativeBridge.nativeOpenConnectedGamesSettingsInDiscord()
    } catch (e: Throwable) {
        // Catching Throwable also swallows coroutine cancellation, so a cancelled caller gets
        // false instead of rethrowing.
        false
    }
