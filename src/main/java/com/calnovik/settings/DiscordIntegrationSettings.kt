package com.calnovik.settings

/**
 * Discord switches from the settings dialog: the integration itself, auto connect, rich presence
 * and what the presence shows.
 */
data class DiscordIntegrationSettings(
    val enabled: Boolean = true,
    val autoConnect: Boolean = true,
    val richPresenceEnabled: Boolean = true,
    val useDiscordProfilePicture: Boolean = false,
    val showPresenceCurrentConsoleCategory: Boolean = true,
    val showPresenceCurrentRomApp: Boolean = true,
    val showPresenceBrowsingIiSu: Boolean = true,
)
