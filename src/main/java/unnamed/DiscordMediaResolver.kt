/*
 * Recognizes chat media links in three ways: by media host, by a direct file extension that maps
 * to an image or video attachment, and by scanning an HTML string for a file URL. A resolver
 * instance holds a shared per-URL cache and an HTTP client with fixed timeouts. The companion
 * helpers use neither.
 */
package unnamed

import android.net.Uri
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

private val DIRECT_MEDIA_HOSTS = setOf(
    "cdn.discordapp.com",
    "media.discordapp.net",
    "i.imgur.com",
    "media.giphy.com",
    "i.giphy.com",
    "media.tenor.com",
)

/**
 * Hosts whose links point straight at a media file.
 */
fun isDirectMediaHost(host: String): Boolean {
    val normalized = host.lowercase(Locale.US)
    // The comparison ignores case. Besides the exact set, any giphy.com host whose name starts
    // with "media" also passes.
    return normalized in DIRECT_MEDIA_HOSTS ||
        (normalized.startsWith("media") && normalized.endsWith(".giphy.com"))
}

/**
 * Resolves media links of chat messages; results per page URL are cached for the life of the
 * resolver.
 */
class DiscordMediaResolver {

    val cache = ConcurrentHashMap<String, List<DiscordMediaAttachment>>()

    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    companion object {
        val URL_PATTERN = Regex("https?://[^\\s<>\"']+")

        private val VIDEO_EXTENSIONS = setOf("mp4", "webm", "mov")
        private val IMAGE_EXTENSIONS = setOf("gif", "png", "jpg", "jpeg", "webp")

        /**
         * A link to a file with a known image or video extension, taken as it is; anything else
         * gives null.
         */
        fun directMedia(url: String, sourceUrl: String): DiscordMediaAttachment? {
            val path = runCatching { Uri.parse(url).path }.getOrNull() ?: return null
            // The extension comes only from the URL path, so a query string is ignored. A path
            // without a dot gives "", which leads to null.
            val extension = path.substringAfterLast('.', "").lowercase(Locale.US)
            return when (extension) {
                in VIDEO_EXTENSIONS -> DiscordMediaAttachment(DiscordMediaType.Video, url, sourceUrl, null)
                in IMAGE_EXTENSIONS -> DiscordMediaAttachment(DiscordMediaType.Image, url, sourceUrl, url)
                else -> null
            }
        }

        /**
         * First absolute URL in [html] that ends in ".[extension]" (a query may follow).
         */
        fun findMediaUrl(html: String, extension: String): String? {
            if (html.isBlank()) return null
            // The lazy match stops at the first ".ext" that is followed by an optional query and
            // then a quote, whitespace, an angle bracket or the end of the text. So "x.mp4s" does
            // not match "mp4".
            val pattern = Regex("https?://[^\\s\"'<>]+?\\." + Regex.escape(extension) + "(?:\\?[^\\s\"'<>]*)?(?=[\"'\\s<>]|$)")
            // Decodes HTML-escaped ampersands in the matched query.
            return pattern.find(html)?.value?.replace("&amp;", "&")
        }
    }
}
