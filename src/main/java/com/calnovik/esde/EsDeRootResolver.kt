/*
 * Checks a user-supplied root directory and turns it into a resolved root holding the root, its
 * gamelists folder and a media folder. resolve runs its checks in order: a non-blank path, a
 * readable directory, a readable gamelists subfolder, then a readable media folder. It returns a
 * failed Result at the first check that fails instead of throwing. The media folder comes first
 * from a MediaDirectory setting in es_settings.xml under the root, read with an XML pull parser.
 * It falls back to downloaded_media under the root when that setting is absent, unreadable or
 * names a folder that cannot be read.
 */
package com.calnovik.esde

import android.util.Xml
import java.io.File
import org.xmlpull.v1.XmlPullParser

object EsDeRootResolver {
    /**
     * A null or blank path gives IllegalArgumentException and every later check gives
     * IllegalStateException. The path is trimmed first, so leading or trailing spaces in a stored
     * setting do not break resolution.
     */
    fun resolve(rootPath: String?): Result<EsDeResolvedRoot> {
        val requested = rootPath?.trim()?.takeIf { it.isNotBlank() }
            ?: return Result.failure(IllegalArgumentException("ES-DE root path is empty"))

        val rootDir = File(requested)
        if (!rootDir.exists() || !rootDir.isDirectory || !rootDir.canRead()) {
            return Result.failure(IllegalStateException("ES-DE root is not readable: ${rootDir.absolutePath}"))
        }

        val gamelistsDir = File(rootDir, "gamelists")
        if (!gamelistsDir.isDirectory || !gamelistsDir.canRead()) {
            return Result.failure(
                IllegalStateException("Invalid ES-DE root. Expected readable 'gamelists' under ${rootDir.absolutePath}")
            )
        }

        val mediaDirFromSettings = resolveMediaDirectoryFromSettings(rootDir)
        // A configured media directory that is not a readable folder is ignored without an error.
        // Resolution fails only if downloaded_media is also unusable.
        val mediaDir = when {
            mediaDirFromSettings != null && mediaDirFromSettings.isDirectory && mediaDirFromSettings.canRead() ->
                mediaDirFromSettings
            else -> File(rootDir, "downloaded_media").takeIf { it.isDirectory && it.canRead() }
        }
        // Reached with null when neither the setting nor the downloaded_media fallback gave a
        // readable folder.
        if (mediaDir == null || !mediaDir.isDirectory || !mediaDir.canRead()) {
            return Result.failure(
                IllegalStateException("Invalid ES-DE root. Expected readable media folder under ${rootDir.absolutePath}")
            )
        }

        return Result.success(
            EsDeResolvedRoot(
                rootDir = rootDir,
                gamelistsDir = gamelistsDir,
                mediaDir = mediaDir
            )
        )
    }

    /**
     * Never throws. A missing or unreadable settings file, any parse error swallowed by
     * runCatching, or a blank value all return null, which sends the caller to its fallback.
     */
    private fun resolveMediaDirectoryFromSettings(rootDir: File): File? {
        val settingsFile = File(rootDir, "es_settings.xml")
        if (!settingsFile.isFile || !settingsFile.canRead()) return null

        val mediaDirRaw = runCatching {
            settingsFile.inputStream().use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, Charsets.UTF_8.name())

                // The whole document is scanned; the last MediaDirectory entry wins.
                var value: String? = null
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        val tagName = parser.name.orEmpty()
                        when {
                            // Matches a string element whose name attribute is MediaDirectory,
                            // compared case-insensitively. A missing or blank value attribute
                            // falls back to the element's text content.
                            tagName.equals("string", ignoreCase = true) &&
                                parser.getAttributeValue(null, "name").orEmpty().equals("MediaDirectory", ignoreCase = true) -> {
                                value = parser.getAttributeValue(null, "value")?.takeIf { it.isNotBlank() }
                                    ?: parser.nextText()
                            }
                            // Also accepts a dedicated MediaDirectory element whose text is the
                            // path.
                            tagName.equals("MediaDirectory", ignoreCase = true) -> {
                                value = parser.nextText()
                            }
                        }
                    }
                    // nextText leaves the parser on the matching END_TAG, so this next() still
                    // advances correctly after either branch.
                    event = parser.next()
                }
                value
            }
        }.getOrNull()
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: return null

        // Absolute paths are used as given. Anything else, such as "media", is resolved against
        // the root as root/media.
        return if (mediaDirRaw.startsWith("/")) {
            File(mediaDirRaw)
        } else {
            File(rootDir, mediaDirRaw)
        }
    }
}
