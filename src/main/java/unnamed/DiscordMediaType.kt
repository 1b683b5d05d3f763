/*
 * The two kinds of media an attachment can be: image or video.
 */
package unnamed

enum class DiscordMediaType {
    Image,
    Video,
}
