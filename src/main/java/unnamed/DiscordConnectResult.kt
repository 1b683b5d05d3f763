package unnamed

/**
 * Whether waiting for the Discord connection ended with a signed-in user.
 */
data class DiscordConnectResult(
    val connected: Boolean,
)
