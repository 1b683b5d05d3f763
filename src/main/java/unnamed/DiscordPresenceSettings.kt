package unnamed

/**
 * Presence options taken from the Discord settings.
 */
data class DiscordPresenceSettings(
    val showBrowsingStatus: Boolean,
    val showCurrentConsoleCategory: Boolean = true,
    val showCurrentRomApp: Boolean = true,
)
