package unnamed

/**
 * Whether the Discord screen is open, with the command it was opened with.
 */
data class DiscordPresenceRequest(
    val hasPresenceViewAccess: Boolean,
    val command: DiscordPresenceCommand?,
    val token: String?,
)
