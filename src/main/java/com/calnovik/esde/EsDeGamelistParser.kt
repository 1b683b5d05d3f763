/*
 * Reads gamelist.xml files into EsDeGameEntry lists grouped by system directory name. parseAll
 * walks each subdirectory of the given folder and passes every readable gamelist.xml to parse.
 * parse streams that XML with a pull parser and hands each game element to parseGame. parseGame
 * consumes events through the closing game tag, so parse carries on after it. Failures stay within
 * one file, and the other files still load.
 */
package com.calnovik.esde

import android.util.Log
import android.util.Xml
import java.io.File
import java.io.FileInputStream
import org.xmlpull.v1.XmlPullParser

private const val TAG = "EsDeGamelistParser"

object EsDeGamelistParser {

    fun parseAll(gamelistsDir: File): Map<String, List<EsDeGameEntry>> {
        // A missing, non-directory or unreadable folder yields an empty map rather than an error.
        if (!gamelistsDir.isDirectory || !gamelistsDir.canRead()) return emptyMap()
        // A linked map keeps the case-insensitive order from the sort below, e.g. "gba" before
        // "NES" before "snes".
        val result = linkedMapOf<String, List<EsDeGameEntry>>()
        // listFiles returns null on an I/O error, and then the map stays empty.
        gamelistsDir.listFiles()
            ?.filter { it.isDirectory }
            ?.sortedBy { it.name.lowercase() }
            ?.forEach { systemDir ->
                val xml = File(systemDir, "gamelist.xml")
                if (xml.isFile && xml.canRead()) {
                    val entries = parse(systemDir.name, xml)
                    // Systems whose gamelist yields no entries, including files that failed to
                    // parse, are left out.
                    if (entries.isNotEmpty()) result[systemDir.name] = entries
                }
            }
        return result
    }

    private fun parse(systemId: String, file: File): List<EsDeGameEntry> =
        runCatching {
            FileInputStream(file).use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, Charsets.UTF_8.name())
                val games = mutableListOf<EsDeGameEntry>()
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    // Tag names match case-insensitively, so <Game> counts too.
                    if (event == XmlPullParser.START_TAG && parser.name.equals("game", ignoreCase = true)) {
                        parseGame(systemId, parser)?.let(games::add)
                    }
                    event = parser.next()
                }
                games
            }
        }.onFailure { error ->
            Log.w(TAG, "Failed to parse ${file.absolutePath}", error)
        }.getOrDefault(emptyList())

    /**
     * The parser must be on a game start tag when this is called. It returns with the parser on
     * the matching end tag, so the caller's next() moves past it.
     */
    private fun parseGame(systemId: String, parser: XmlPullParser): EsDeGameEntry? {
        var path: String? = null
        var name: String? = null
        var description: String? = null
        var releaseDate: String? = null
        var developer: String? = null
        var publisher: String? = null
        var genre: String? = null
        var players: String? = null
        val assetPaths = mutableMapOf<String, String>()

        var event = parser.next()
        while (!(event == XmlPullParser.END_TAG && parser.name.equals("game", ignoreCase = true))) {
            if (event == XmlPullParser.START_TAG) {
                val tag = parser.name.orEmpty().lowercase()
                // nextText reads a text-only child and leaves the parser on its end tag.
                // Whitespace-only text becomes null, e.g. <desc>  </desc> leaves description null.
                // A child with nested elements makes nextText throw, and parse then drops the
                // whole file.
                val value = parser.nextText().trim().takeIf { it.isNotBlank() }
                // Unknown tags are skipped, and a repeated tag keeps its last value. Media tags
                // are stored under their lowercased name, e.g. <Image>./a.png</Image> gives
                // mediaRefs["image"] = "./a.png".
                when (tag) {
                    "path" -> path = value
                    "name" -> name = value
                    "desc" -> description = value
                    "releasedate" -> releaseDate = value
                    "developer" -> developer = value
                    "publisher" -> publisher = value
                    "genre" -> genre = value
                    "players" -> players = value
                    "image", "thumbnail", "marquee", "fanart",
                    "titlescreen", "miximage", "boxart", "screenshot", "cover" ->
                        value?.let { assetPaths[tag] = it }
                }
            }
            event = parser.next()
        }

        // Games without a non-blank path are dropped.
        val gamePath = path?.takeIf { it.isNotBlank() } ?: return null
        return EsDeGameEntry(
            systemId = systemId,
            path = gamePath,
            name = name,
            description = description,
            releaseDate = releaseDate,
            developer = developer,
            publisher = publisher,
            genre = genre,
            players = players,
            mediaRefs = assetPaths,
        )
    }
}
