/*
 * Picks the image files and text metadata to show for one ROM that has been matched to a gamelist
 * entry. map first resolves the entry's explicit media references through resolveMediaRefAssets.
 * For each art kind still missing, it scans conventional media subfolders for an image named after
 * the ROM, trying folder candidates in order and then base-name candidates within each folder. A
 * LookupCache records both media-reference lookups and per-directory image indexes, so passing one
 * cache across many map calls avoids repeating filesystem work.
 */
package com.calnovik.esde

import com.calnovik.roms.RomEsDeMetadata
import com.calnovik.roms.RomItem
import java.io.File

/**
 * Gamelist media tags, in normalized form, tried in order for each kind of art.
 */
private val ICON_MEDIA_REF_KEYS = listOf("cover", "boxart", "thumbnail")
/**
 * Tried before the cover keys, but only when the caller asks for physical media as the icon.
 */
private val PHYSICAL_MEDIA_REF_KEYS = listOf("physicalmedia")
private val TITLE_MEDIA_REF_KEYS = listOf("marquee")
private val HERO_MEDIA_REF_KEYS = listOf("fanart")
/**
 * Checked in this order, so a screenshot reference is used before an image or miximage reference.
 */
private val SLIDE_ONE_MEDIA_REF_KEYS = listOf("screenshot", "image", "miximage")
private val SLIDE_TWO_MEDIA_REF_KEYS = listOf("titlescreen")
private val PORTRAIT_MEDIA_REF_KEYS = listOf("portrait")

/**
 * Only files with these extensions are indexed; a file's extension is lowercased before this
 * check.
 */
private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp")

/**
 * When one folder holds the same base name in several types, the lower rank wins.
 */
private val IMAGE_EXTENSION_PRIORITY = mapOf("png" to 0, "jpg" to 1, "jpeg" to 2, "webp" to 3)

internal object EsDeMediaMapper {
    // Each call returns an empty, independent cache; map's default argument calls this, so nothing
    // is shared between calls unless the caller passes the same cache.
    fun createLookupCache(): LookupCache = LookupCache()

    fun map(
        root: EsDeResolvedRoot,
        systemId: String,
        rom: RomItem,
        match: EsDeRomMatch,
        usePhysicalMediaAsIcon: Boolean,
        lookupCache: LookupCache = createLookupCache()
    ): EsDeMediaOverride {
        val game = match.game
        // This may return a folder that does not exist; every later directory search checks
        // isDirectory, so a missing system folder just yields no fallback files.
        val systemMediaDir = resolveSystemMediaDir(root.mediaDir, systemId)
        val baseNames = buildCandidateBaseNames(rom, game)
        val relativeFolders = buildRelativeFolderCandidates(rom, game)
        // The folder scanned for the icon must match the reference keys tried first, so physical
        // media is looked up in both places.
        val iconDirectory = if (usePhysicalMediaAsIcon) "physicalmedia" else "covers"
        val metaMediaRefs = resolveMediaRefAssets(
            root = root,
            systemMediaDir = systemMediaDir,
            game = game,
            usePhysicalMediaAsIcon = usePhysicalMediaAsIcon,
            lookupCache = lookupCache
        )

        // Explicit media references win; otherwise look for a file named after the ROM in the media folders.
        val icon = metaMediaRefs.icon
            ?: findFirstInDirectory(systemMediaDir, iconDirectory, relativeFolders, baseNames, lookupCache)
        // Each art kind falls back independently, so one entry can mix referenced files with files
        // found by name.
        val title = metaMediaRefs.title
            ?: findFirstInDirectory(systemMediaDir, "marquees", relativeFolders, baseNames, lookupCache)
        val hero = metaMediaRefs.hero
            ?: findFirstInDirectory(systemMediaDir, "fanart", relativeFolders, baseNames, lookupCache)
        val slide1 = metaMediaRefs.slide1
            ?: findFirstInDirectory(systemMediaDir, "screenshots", relativeFolders, baseNames, lookupCache)
        val slide2 = metaMediaRefs.slide2
            ?: findFirstInDirectory(systemMediaDir, "titlescreens", relativeFolders, baseNames, lookupCache)

        // Blank strings become null here so that hasAnyMetadata and consumers treat them the same
        // as absent fields.
        val metadata = RomEsDeMetadata(
            title = game.name?.takeIf { it.isNotBlank() },
            description = game.description?.takeIf { it.isNotBlank() },
            releaseDate = game.releaseDate?.takeIf { it.isNotBlank() },
            developer = game.developer?.takeIf { it.isNotBlank() },
            publisher = game.publisher?.takeIf { it.isNotBlank() },
            genre = game.genre?.takeIf { it.isNotBlank() },
            players = game.players?.takeIf { it.isNotBlank() }
        )

        // Slide one always comes before slide two and missing slides are skipped, so the list
        // holds zero, one or two paths.
        val slideshow = buildList {
            slide1?.absolutePath?.let { add(it) }
            slide2?.absolutePath?.let { add(it) }
        }

        // heroPaths holds at most one path, portrait falls back to the hero image, and metadata is
        // null when every field is null.
        return EsDeMediaOverride(
            iconPath = icon?.absolutePath,
            titlePath = title?.absolutePath,
            heroPaths = listOfNotNull(hero?.absolutePath),
            slidePaths = slideshow,
            portraitPath = metaMediaRefs.portrait?.absolutePath ?: hero?.absolutePath,
            metadata = metadata.takeIf { hasAnyMetadata(it) }
        )
    }

    private fun resolveMediaRefAssets(
        root: EsDeResolvedRoot,
        systemMediaDir: File,
        game: EsDeGameEntry,
        usePhysicalMediaAsIcon: Boolean,
        lookupCache: LookupCache
    ): MediaRefAssets {
        // Keys are normalized on insert, so raw keys such as "Cover" and "cover" collapse into one
        // entry and the later value wins.
        val mediaRefs = LinkedHashMap<String, String>()
        for ((rawKey, value) in game.mediaRefs) {
            mediaRefs[normalizeMediaRefKey(rawKey)] = value
        }

        // With physical media as icon, a physicalmedia reference is tried first and cover, boxart
        // and thumbnail only if it does not resolve.
        val iconPath = if (usePhysicalMediaAsIcon) {
            resolveMediaRefFile(
                root = root,
                systemMediaDir = systemMediaDir,
                mediaRefs = mediaRefs,
                keys = PHYSICAL_MEDIA_REF_KEYS,
                lookupCache = lookupCache
            ) ?: resolveMediaRefFile(
                root = root,
                systemMediaDir = systemMediaDir,
                mediaRefs = mediaRefs,
                keys = ICON_MEDIA_REF_KEYS,
                lookupCache = lookupCache
            )
        } else {
            resolveMediaRefFile(
                root = root,
                systemMediaDir = systemMediaDir,
                mediaRefs = mediaRefs,
                keys = ICON_MEDIA_REF_KEYS,
                lookupCache = lookupCache
            )
        }
        val titlePath = resolveMediaRefFile(
            root = root,
            systemMediaDir = systemMediaDir,
            mediaRefs = mediaRefs,
            keys = TITLE_MEDIA_REF_KEYS,
            lookupCache = lookupCache
        )
        val heroPath = resolveMediaRefFile(
            root = root,
            systemMediaDir = systemMediaDir,
            mediaRefs = mediaRefs,
            keys = HERO_MEDIA_REF_KEYS,
            lookupCache = lookupCache
        )
        val slide1Path = resolveMediaRefFile(
            root = root,
            systemMediaDir = systemMediaDir,
            mediaRefs = mediaRefs,
            keys = SLIDE_ONE_MEDIA_REF_KEYS,
            lookupCache = lookupCache
        )
        val slide2Path = resolveMediaRefFile(
            root = root,
            systemMediaDir = systemMediaDir,
            mediaRefs = mediaRefs,
            keys = SLIDE_TWO_MEDIA_REF_KEYS,
            lookupCache = lookupCache
        )
        val portraitPath = resolveMediaRefFile(
            root = root,
            systemMediaDir = systemMediaDir,
            mediaRefs = mediaRefs,
            keys = PORTRAIT_MEDIA_REF_KEYS,
            lookupCache = lookupCache
        )

        return MediaRefAssets(
            icon = iconPath,
            title = titlePath,
            hero = heroPath,
            slide1 = slide1Path,
            slide2 = slide2Path,
            portrait = portraitPath
        )
    }

    // Tries the exact system folder first, then any child whose name matches under
    // normalizeEsDeId; listFiles returns null for a missing or unlistable root, which simply skips
    // that search.
    private fun resolveSystemMediaDir(mediaRoot: File, systemId: String): File {
        val direct = File(mediaRoot, systemId)
        if (direct.isDirectory) return direct
        val normalized = normalizeEsDeId(systemId)
        mediaRoot.listFiles()
            ?.firstOrNull { child ->
                child.isDirectory && normalizeEsDeId(child.name) == normalized
            }
            ?.let { return it }
        return direct
    }

    // Candidates keep this order, so the first one that matches in a folder wins; for example
    // originalName "Sonic (USA).zip" gives "Sonic (USA)" and a gamelist path "./roms/Sonic.md"
    // gives "Sonic".
    private fun buildCandidateBaseNames(rom: RomItem, game: EsDeGameEntry): List<String> {
        val values = listOf(
            rom.originalName.substringBeforeLast('.', missingDelimiterValue = rom.originalName),
            rom.baseName,
            rom.assetBaseName,
            game.path.substringAfterLast('/').substringBeforeLast('.')
        )
        return values
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
    }

    // For assetRelativePath "a/b" and gamelist path "./x/y/game.zip" this returns "a/b", "b",
    // "x/y", "y" and finally "", the media folder itself; the linked set drops duplicates while
    // keeping the first position.
    private fun buildRelativeFolderCandidates(rom: RomItem, game: EsDeGameEntry): List<String> {
        val folders = linkedSetOf<String>()
        addFolderCandidates(folders, rom.assetRelativePath)
        addFolderCandidates(folders, game.path.substringBeforeLast('/', missingDelimiterValue = ""))
        folders += ""
        return folders.toList()
    }

    // Adds the folder itself plus each shorter suffix of its path segments.
    private fun addFolderCandidates(folders: LinkedHashSet<String>, rawFolder: String?) {
        val normalized = normalizeRelativeFolder(rawFolder) ?: return
        folders += normalized
        val segments = normalized.split('/').filter { it.isNotBlank() }
        // A single-segment folder has no shorter suffix, so only the folder itself is added.
        if (segments.size > 1) {
            for (i in 1 until segments.size) {
                folders += segments.drop(i).joinToString("/")
            }
        }
    }

    // Turns a user or gamelist folder into slash-separated segments, or null when nothing usable
    // is left; for example " .\\roms\\..\\snes/ " becomes "roms/snes", because ".." and "."
    // segments are dropped rather than resolved.
    private fun normalizeRelativeFolder(path: String?): String? {
        var cleaned = path
            ?.trim()
            ?.replace('\\', '/')
            ?: return null
        if (cleaned.isBlank()) return null
        // The loop strips repeated prefixes, so "././a" becomes "a".
        while (cleaned.startsWith("./")) {
            cleaned = cleaned.removePrefix("./")
        }
        val normalized = cleaned
            .removePrefix("/")
            .trim('/')
            .takeIf { it.isNotBlank() }
            ?: return null
        val segments = normalized
            .split('/')
            .map { it.trim() }
            .filter { it.isNotBlank() && it != "." && it != ".." }
        return segments.joinToString("/").takeIf { it.isNotBlank() }
    }

    private fun findFirstInDirectory(
        systemMediaDir: File,
        directory: String,
        relativeFolders: List<String>,
        baseNames: List<String>,
        lookupCache: LookupCache
    ): File? {
        if (baseNames.isEmpty()) return null
        // Index keys are lowercase, so candidates are lowercased here to match regardless of the
        // ROM name's case.
        val normalizedBaseNames = baseNames
            .map { it.trim().lowercase() }
            .filter { it.isNotBlank() }
            .distinct()

        // Folders form the outer loop, so any base name found in an earlier folder beats every
        // base name in a later one.
        for (relativeFolder in relativeFolders) {
            val searchDir = resolveSearchDirectory(systemMediaDir, directory, relativeFolder)
            if (!searchDir.isDirectory || !searchDir.canRead()) continue

            val directoryIndex = lookupCache.getOrBuildDirectoryIndex(searchDir)
            for (base in normalizedBaseNames) {
                directoryIndex[base]?.let { return it }
            }
        }
        return null
    }

    // Keys are tried in list order, and the first reference that resolves to an existing file is
    // returned.
    private fun resolveMediaRefFile(
        root: EsDeResolvedRoot,
        systemMediaDir: File,
        mediaRefs: Map<String, String>,
        keys: List<String>,
        lookupCache: LookupCache
    ): File? {
        for (key in keys) {
            // The key is normalized again so the key lists can be written in any case or
            // punctuation and still match the normalized map.
            val rawPath = mediaRefs[normalizeMediaRefKey(key)]?.trim().orEmpty()
            if (rawPath.isBlank()) continue
            // The cache key includes both base directories, so the same relative reference under a
            // different root or system is resolved separately.
            val cacheKey = "${root.rootDir.absolutePath}|${systemMediaDir.absolutePath}|$rawPath"
            // A cached null means this path was already tried and not found.
            if (lookupCache.hasMediaRef(cacheKey)) {
                val cached = lookupCache.getMediaRef(cacheKey)
                if (cached != null) return cached
                continue
            }
            val resolved = resolveMediaRefPath(root, systemMediaDir, rawPath)
            lookupCache.putMediaRef(cacheKey, resolved)
            if (resolved != null) return resolved
        }
        return null
    }

    // Returns the first existing regular file among several interpretations of the reference; http
    // and https URLs always resolve to null.
    private fun resolveMediaRefPath(root: EsDeResolvedRoot, systemMediaDir: File, rawPath: String): File? {
        val normalizedRawPath = rawPath
            .removePrefix("file://")
            .replace('\\', '/')
            .trim()
        if (normalizedRawPath.isBlank()) return null
        if (normalizedRawPath.startsWith("http://") || normalizedRawPath.startsWith("https://")) return null

        // Leading "./" and "/" are removed and dot segments dropped, so
        // "./media/snes/covers/x.png" becomes "media/snes/covers/x.png"; an absolute path
        // therefore also gets a relative form.
        val normalizedRelativePath = normalizedRawPath
            .removePrefix("./")
            .removePrefix("/")
            .takeIf { it.isNotBlank() }
            ?.split('/')
            ?.filter { it.isNotBlank() && it != "." && it != ".." }
            ?.joinToString("/")

        // Candidates in order are the path as written if absolute, then the relative form under
        // the system media folder, the media root and the install root.
        val candidates = mutableListOf<File>()
        val absolute = File(normalizedRawPath).takeIf { it.isAbsolute }
        if (absolute != null) candidates += absolute

        if (!normalizedRelativePath.isNullOrBlank()) {
            candidates += File(systemMediaDir, normalizedRelativePath)
            candidates += File(root.mediaDir, normalizedRelativePath)
            candidates += File(root.rootDir, normalizedRelativePath)
        }

        // Removes duplicates when two base directories are the same path, so no file is checked
        // twice.
        val uniqueCandidates = candidates.distinctBy { it.absolutePath }
        return uniqueCandidates.firstOrNull { it.isFile }
    }

    // Keeps only lowercase letters and digits, so "Physical_Media" and "physicalmedia" compare
    // equal.
    private fun normalizeMediaRefKey(value: String): String {
        if (value.isBlank()) return ""
        return value.lowercase().filter { it.isLetterOrDigit() }
    }

    // Builds the path by appending one segment at a time under the art folder and skipping dot
    // segments; a blank folder means the art folder itself.
    private fun resolveSearchDirectory(systemMediaDir: File, dirName: String, relativeFolder: String): File {
        var current = File(systemMediaDir, dirName)
        if (relativeFolder.isBlank()) return current
        val segments = relativeFolder.split('/')
            .map { it.trim() }
            .filter { it.isNotBlank() && it != "." && it != ".." }
        for (segment in segments) {
            current = File(current, segment)
        }
        return current
    }

    private fun hasAnyMetadata(metadata: RomEsDeMetadata): Boolean {
        return listOf(
            metadata.title,
            metadata.description,
            metadata.releaseDate,
            metadata.developer,
            metadata.publisher,
            metadata.genre,
            metadata.players
        ).any { !it.isNullOrBlank() }
    }

    // Each field is null when no reference for that kind resolved to a file.
    private data class MediaRefAssets(
        val icon: File?,
        val title: File?,
        val hero: File?,
        val slide1: File?,
        val slide2: File?,
        val portrait: File?
    )

    class LookupCache {
        private val mediaRefFileCache = mutableMapOf<String, File?>()
        /**
         * Indexes are keyed by absolute directory path and never rebuilt, so files added after the
         * first lookup are not seen through the same cache.
         */
        private val directoryIndexCache = mutableMapOf<String, Map<String, File>>()

        fun hasMediaRef(pathKey: String): Boolean = mediaRefFileCache.containsKey(pathKey)

        fun getMediaRef(pathKey: String): File? = mediaRefFileCache[pathKey]

        fun putMediaRef(pathKey: String, file: File?) {
            mediaRefFileCache[pathKey] = file
        }

        // Maps each lowercase base name to one image file, preferring the higher-priority extension.
        fun getOrBuildDirectoryIndex(directory: File): Map<String, File> {
            val absolutePath = directory.absolutePath
            return directoryIndexCache.getOrPut(absolutePath) {
                // An unreadable or missing directory is cached as an empty index, so later lookups
                // for it also find nothing.
                if (!directory.isDirectory || !directory.canRead()) {
                    emptyMap()
                } else {
                    val entries = directory.listFiles().orEmpty()
                    entries
                        .asSequence()
                        .filter { it.isFile }
                        .mapNotNull { file ->
                            val extension = file.extension.lowercase()
                            if (extension !in IMAGE_EXTENSIONS) return@mapNotNull null
                            val base = file.nameWithoutExtension.trim().lowercase()
                            if (base.isBlank()) return@mapNotNull null
                            Triple(base, extension, file)
                        }
                        .sortedWith(
                            compareBy<Triple<String, String, File>>(
                                { it.first },
                                { IMAGE_EXTENSION_PRIORITY[it.second] ?: Int.MAX_VALUE },
                                { it.third.name.lowercase() }
                            )
                        )
                        .fold(linkedMapOf<String, File>()) { acc, (base, _, file) ->
                            acc.putIfAbsent(base, file)
                            acc
                        }
                }
            }
        }
    }
}
