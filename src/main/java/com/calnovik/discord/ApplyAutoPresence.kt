package com.calnovik.discord

/**
 * Delegates directly, adding no filtering or error handling.
 */
private suspend fun DiscordManager.applyAutoPresence(inputs: DiscordManager.AutoPresenceInputs) {
    this.updateAutoPresence(inputs)
}
