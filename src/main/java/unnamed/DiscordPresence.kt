package unnamed

/**
 * Rich presence text: the first line (details) and the optional second line (state).
 */
data class DiscordPresence(
    val details: String?,
    val state: String?,
)
