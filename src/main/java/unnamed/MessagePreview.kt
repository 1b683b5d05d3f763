package unnamed

/**
 * Text of a channel's last message and who wrote it.
 */
data class MessagePreview(
    val text: String,
    val authorName: String?,
)
