/*
 * Matches a scanned RomItem to one EsDeGameEntry, or returns null when there is no match or the
 * match is ambiguous. The constructor indexes the entries once, by normalized path and by
 * lowercased file name. match first looks up each candidate relative path in the path index. If
 * none hits, it falls back to the file-name index and accepts a name only when it is unique or
 * when directory hints narrow its duplicates to one entry. Candidates and hints come from the
 * ROM's assetRelativePath, its file name and the leaf folder name taken from its directoryUri.
 */
package com.calnovik.esde

import android.net.Uri
import com.calnovik.roms.RomItem
import java.io.File

class EsDeMatcher(
    entries: List<EsDeGameEntry>,
) {
    /**
     * associateBy keeps the last entry when two entries normalize to the same path.
     */
    private val byExactPath = entries.associateBy { normalizeEsDePath(it.path) }
    /**
     * Grouping keeps every entry that shares a file name, so the lookup below can tell unique
     * names from duplicates.
     */
    private val byFileName = entries.groupBy { it.fileName.lowercase() }

    fun match(rom: RomItem): EsDeRomMatch? {
        if (rom.romUri.scheme.equals("iisufolder", ignoreCase = true)) return null

        // The first candidate is the bare relative path, and any hint-prefixed variants follow it,
        // so the bare path wins when several would hit.
        val candidatePaths = buildRelativeRomPathCandidates(rom)
        candidatePaths.forEach { relative ->
            val exact = byExactPath[relative]
            if (exact != null) {
                return EsDeRomMatch(game = exact, kind = EsDeMatchKind.ExactPath)
            }
        }

        // The file name comes from the primary candidate, which normalizeEsDePath has already
        // lowercased to fit the byFileName keys.
        val romFileName = candidatePaths.firstOrNull()?.substringAfterLast('/') ?: return null
        val nameMatches = byFileName[romFileName].orEmpty()
        if (nameMatches.size == 1) {
            return EsDeRomMatch(game = nameMatches.first(), kind = EsDeMatchKind.FileName)
        }

        if (nameMatches.size > 1) {
            val pathHints = buildPathHints(rom)
            if (pathHints.isNotEmpty()) {
                // A hint must match a whole path segment. With hint "snes", "snes/mario.zip" and
                // "a/snes/mario.zip" pass, but "supersnes/mario.zip" does not.
                val narrowedByDirectory = nameMatches.filter { entry ->
                    val normalizedEntryPath = entry.normalizedPath
                    pathHints.any { hint ->
                        normalizedEntryPath.startsWith("$hint/") ||
                            normalizedEntryPath.contains("/$hint/")
                    }
                }

                // If no entry or more than one entry survives the filter, the ROM falls through to
                // null.
                if (narrowedByDirectory.size == 1) {
                    return EsDeRomMatch(
                        game = narrowedByDirectory.first(),
                        kind = EsDeMatchKind.FileName,
                    )
                }
            }
        }

        return null
    }

    private fun buildRelativeRomPathCandidates(rom: RomItem): List<String> {
        val normalizedFileName = rom.originalName
            .ifBlank { rom.romUri.lastPathSegment.orEmpty().substringAfterLast('/') }

        // Drops empty segments, so "/snes//rpg/" becomes "snes/rpg".
        val canonicalRelativeDir = rom.assetRelativePath
            .split('/')
            .filter { it.isNotBlank() }
            .joinToString(separator = "/")

        val candidates = linkedSetOf(
            normalizeEsDePath(
                if (canonicalRelativeDir.isBlank()) normalizedFileName
                else "$canonicalRelativeDir/$normalizedFileName",
            ),
        )

        // Also try the path prefixed with the ROM directory's own folder name,
        // unless the relative path already starts with it.
        val relativeRootSegment = canonicalRelativeDir.substringBefore('/', missingDelimiterValue = "")
        // With a leaf hint "SNES", relative dir "rpg" and file "Game.sfc", the candidates are
        // "rpg/game.sfc" and then "snes/rpg/game.sfc". A relative dir without a slash gives an
        // empty root segment, so no hint is skipped.
        val rootHints = buildDirectoryLeafHints(rom)
        rootHints.forEach { hint ->
            if (hint.lowercase() == relativeRootSegment.lowercase()) return@forEach

            val shifted = if (canonicalRelativeDir.isBlank()) {
                "$hint/$normalizedFileName"
            } else {
                "$hint/$canonicalRelativeDir/$normalizedFileName"
            }
            candidates.add(normalizeEsDePath(shifted))
        }

        return candidates.toList()
    }

    /**
     * Returns every trimmed, lowercased segment of assetRelativePath plus the directory leaf
     * names, with duplicates removed and order kept.
     */
    private fun buildPathHints(rom: RomItem): Set<String> {
        val hints = linkedSetOf<String>()

        rom.assetRelativePath
            .split('/')
            .map { it.trim().lowercase() }
            .filter { it.isNotBlank() }
            .forEach(hints::add)

        buildDirectoryLeafHints(rom)
            .map { it.trim().lowercase() }
            .filter { it.isNotBlank() }
            .forEach(hints::add)

        return hints
    }

    /**
     * Combines two ways of reading the folder name from the URI and removes duplicates, so the
     * list holds zero, one or two names.
     */
    private fun buildDirectoryLeafHints(rom: RomItem): List<String> {
        val hints = linkedSetOf<String>()
        extractDirectoryLeafFromUri(rom.directoryUri)?.let(hints::add)
        extractDirectoryLeafFromDocumentUriString(rom.directoryUri)?.let(hints::add)
        return hints.toList()
    }

    private fun extractDirectoryLeafFromUri(uri: Uri): String? {
        if (uri.scheme.equals("file", ignoreCase = true)) {
            val filePath = uri.path ?: return null
            return File(filePath).name.takeIf { it.isNotBlank() }
        }

        // For a last segment "primary:Roms/SNES": decoding keeps it as is, the text after ':' is
        // "Roms/SNES", and the part after the last '/' gives "SNES".
        return uri.lastPathSegment
            ?.let(Uri::decode)
            ?.substringBefore('?')
            ?.substringBefore('#')
            ?.substringAfter(':')
            ?.trim('/')
            ?.substringAfterLast('/')
            ?.trim()
            ?.takeIf { it.isNotBlank() }
    }

    private fun extractDirectoryLeafFromDocumentUriString(uri: Uri): String? {
        val raw = Uri.decode(uri.toString())
        val candidatePath = when {
            // "/document/" is checked before "/tree/", so for
            // ".../tree/primary:Roms/document/primary:Roms/snes" the leaf is "snes".
            raw.contains("/document/") -> raw.substringAfter("/document/")
            raw.contains("/tree/") -> raw.substringAfter("/tree/")
            else -> return null
        }

        val withoutQuery = candidatePath
            .substringBefore('?')
            .substringBefore('#')
            .substringAfter(':', missingDelimiterValue = candidatePath)
            .trim('/')

        // A bare volume ID such as "primary:" is left blank here and yields null.
        if (withoutQuery.isBlank()) return null
        return withoutQuery
            .substringAfterLast('/')
            .trim()
            .takeIf { it.isNotBlank() }
    }
}
