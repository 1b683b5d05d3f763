package unnamed

/**
 * The app in the foreground; id identifies it for the presence cache.
 */
data class ForegroundApp(
    val id: String,
    val packageName: String,
)
