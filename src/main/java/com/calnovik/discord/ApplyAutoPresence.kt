/*
 * Extension that forwards the auto-presence inputs unchanged to DiscordManager.updateAutoPresence.
 */
package com.calnovik.discord

internal suspend fun DiscordManager.applyAutoPresence(inputs: DiscordManager.AutoPresenceInputs) {
    this.updateAutoPresence(inputs)
}
