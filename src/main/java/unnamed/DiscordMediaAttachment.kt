package unnamed

/**
 * Media found behind a link of a chat message: url is the playable or displayable file,
 * sourceUrl the link as written, previewUrl a still image when there is one.
 */
data class DiscordMediaAttachment(
    val type: DiscordMediaType,
    val url: String,
    val sourceUrl: String,
    val previewUrl: String?,
)
