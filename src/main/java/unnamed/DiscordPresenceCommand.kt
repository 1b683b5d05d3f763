package unnamed

/**
 * What the Discord screen was opened for: the section to show first, if any.
 */
data class DiscordPresenceCommand(
    val sectionId: String?,
)
