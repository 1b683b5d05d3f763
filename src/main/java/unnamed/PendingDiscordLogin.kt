package unnamed

/**
 * A sign-in that was started and is waiting for the Discord connection.
 */
data class PendingDiscordLogin(
    val startedAtMs: Long,
    val scopes: List<String>,
)
