/*
 * Implements the TheGamesDB scraper: it turns a ROM name or custom text into several search
 * queries, merges their hits by game id and turns each hit into a selectable match option with
 * cover and screenshot previews. Sorting and auto-selection rank those options with the shared
 * scraper scoring. Applying a match fetches fuller details, stores them as per-ROM metadata in
 * settings, then downloads media into the ROM's asset directories. Clearing deletes only files
 * whose names fit the scraper's media patterns, then drops the metadata. Settings are read as a
 * fresh snapshot on each call, and file work runs on the injected IO dispatcher.
 */
package com.calnovik.thegamesdb

import android.content.Context
import android.util.Log
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.preferredMediaStorageDirectories
import com.calnovik.media.prepareRomAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperEngine
import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperMatchPreview
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreviewMedia
import com.calnovik.scrapers.ScraperProgressUpdate
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperSearchResult
import com.calnovik.scrapers.buildArcadeNameQueryVariants
import com.calnovik.scrapers.isArcadeLikePlatform
import com.calnovik.scrapers.scoreScraperMatch
import com.calnovik.settings.RomTheGamesDbMetadata
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

private const val THE_GAMES_DB_ENGINE_TAG = "TheGamesDbScraper"

/** File name patterns of the media the TheGamesDB scraper writes (icon, title, hero and slide images). */
internal val THE_GAMES_DB_MEDIA_PATTERNS: List<Regex> = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"),
)

/**
 * ioDispatcher defaults to Dispatchers.IO; directory listing, directory preparation, downloads and
 * deletions all run on it.
 */
@Singleton
class TheGamesDbScraperEngine @Inject constructor(
    private val repository: TheGamesDbRepository,
    private val settingsRepository: SettingsRepository,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScraperEngine {
    override val definition: ScraperDefinition = ScraperDefinition(id = "thegamesdb", label = "TheGamesDB")

    // Only stored metadata counts here; media already present on disk is checked separately by
    // hasExistingMedia.
    override fun hasMetadata(rom: RomItem): Boolean = rom.theGamesDbMetadata != null

    // Uses the preferred media roots, or every media root when none are preferred, and checks only
    // the newDirs side of the resolved asset directories. A null listFiles result, such as for a
    // missing directory, counts as no media.
    override suspend fun hasExistingMedia(rom: RomItem): Boolean = withContext(ioDispatcher) {
        val mediaDirs = context.preferredMediaStorageDirectories().ifEmpty {
            context.mediaStorageDirectories()
        }
        val assetDirs = resolveRomAssetDirectories(context, rom, mediaDirs).newDirs
        assetDirs.any { dir ->
            dir.listFiles()?.any { file ->
                THE_GAMES_DB_MEDIA_PATTERNS.any { pattern ->
                    pattern.matches(file.name)
                }
            } == true
        }
    }

    override suspend fun searchMatches(
        rom: RomItem,
        tabLabel: String?,
        customQuery: String?,
        progress: (ScraperProgressUpdate) -> Unit
    ): ScraperSearchResult {
        // Takes one snapshot of the settings flow, so credentials and the igdbShowMoreMatches
        // toggle stay fixed for the whole search.
        val appSettings = settingsRepository.settings.first()
        val credentials = appSettings.theGamesDbCredentials
        val showMore = appSettings.igdbShowMoreMatches
        // A blank custom query is treated as no custom query at all.
        val custom = customQuery?.takeIf { it.isNotBlank() }
        // The platform filter applies only to queries built from the ROM; a custom query searches
        // every platform.
        val platformIds = if (custom == null) {
            mapPlatformToTheGamesDbPlatformIds(rom.platformId)
        } else {
            emptyList()
        }
        // Number of trailing words the query builders may drop. With 2, "Super Mario World Deluxe"
        // yields "Super Mario World Deluxe", "Super Mario World" and "Super Mario".
        val maxDrops = if (showMore) 4 else 2
        val queries = if (custom != null) {
            buildCustomQueries(custom, maxDrops)
        } else {
            buildSearchQueries(rom, maxDrops)
        }
        if (queries.isEmpty()) {
            return ScraperSearchResult(
                matches = emptyList(),
                errorMessage = "TheGamesDB search query is empty for ${rom.displayName}"
            )
        }
        val primaryQuery = queries.first()
        val fallbackQueries = queries.drop(1)
        // Sets the total shown for the primary attempt only. With three queries and show-more off,
        // the primary shows "(1/1)"; if it finds nothing, the fallbacks show "(2/3)" and "(3/3)".
        val totalQueries = if (showMore) fallbackQueries.size + 1 else 1

        // Keyed by game id, so a game found by several queries appears once: in its first-seen
        // position, holding the details from the latest query that returned it.
        val resultsById = LinkedHashMap<Int, TheGamesDbGameDetails>()
        // Every query already sent, used to skip a repeated last-resort query and to number that
        // attempt.
        val attempted = LinkedHashSet<String>()

        // Logs, reports progress, searches, and merges the hits into resultsById before returning
        // that query's own hits.
        suspend fun runQuery(query: String, attempt: Int, total: Int): List<TheGamesDbGameDetails> {
            attempted.add(query)
            Log.d(
                "TheGamesDbScraper",
                "Searching TheGamesDB for '$query' platformIds=$platformIds attempt=$attempt/$total"
            )
            progress(
                ScraperProgressUpdate(
                    label = "Searching ${rom.displayName} ($attempt/$total)",
                    isActive = true
                )
            )
            val games = repository.searchGames(credentials, query, platformIds)
            games.forEach { game ->
                resultsById[game.id] = game
            }
            return games
        }

        // The primary hits are used as-is unless further queries are run.
        var results = runQuery(primaryQuery, 1, totalQueries)
        // Shorter queries run when show-more is on or the primary found nothing; the result then
        // becomes the merged union of all queries, not just the last one.
        if ((showMore || results.isEmpty()) && fallbackQueries.isNotEmpty()) {
            val fallbackTotal = fallbackQueries.size + 1
            fallbackQueries.forEachIndexed { index, query ->
                runQuery(query, index + 2, fallbackTotal)
            }
            results = resultsById.values.toList()
        }
        // Last resort: the first two words of the ROM name, even when a custom query was used.
        // "The Legend of Zelda Ocarina" with two drops tries "The Legend" only here.
        if (results.isEmpty()) {
            val fallback = buildFallbackQuery(rom).orEmpty()
            if (fallback.isNotBlank() && !attempted.contains(fallback)) {
                // The attempt number is one past the distinct queries already sent, and it is also
                // shown as the total, for example "(4/4)".
                val attempt = attempted.size + 1
                runQuery(fallback, attempt, attempt)
                results = resultsById.values.toList()
            }
        }
        // One result needs no screenshot. Otherwise one screenshot lookup runs per result, at most
        // four at a time, and coroutineScope makes any failing lookup cancel the rest and fail the
        // search.
        val previewImages = if (results.size <= 1) {
            emptyMap()
        } else {
            val previewSemaphore = Semaphore(4)
            coroutineScope {
                results.associate { details ->
                    details.id to async {
                        previewSemaphore.withPermit {
                            val (baseUrl, images) = repository.fetchGameImages(
                                credentials,
                                details.id,
                                listOf("screenshot")
                            )
                            resolvePreviewImageUrl(baseUrl, images)
                        }
                    }
                }.mapValues { it.value.await() }
            }
        }
        // Options keep the result order; a game without a resolved screenshot gets a null
        // background.
        val options = results.map { details ->
            buildMatchOption(details, previewImages[details.id])
        }
        return ScraperSearchResult(options)
    }

    // Orders by descending score, then alphabetically by title; options carrying a foreign payload
    // score 0 and sink to the end.
    override fun sortMatches(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): List<ScraperMatchOption> {
        return matches.sortedWith(
            compareByDescending<ScraperMatchOption> { option ->
                option.payload.let { payload ->
                    if (payload is TheGamesDbMatchPayload) {
                        scoreMatch(payload.details, rom, tabLabel)
                    } else {
                        0
                    }
                }
            }.thenBy { it.title }
        )
    }

    // Picks the highest score, with ties going to the earliest option. It returns null only for an
    // empty list, so even an all-zero list yields its first option.
    override fun autoSelectMatch(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): ScraperMatchOption? {
        return matches.maxByOrNull { match ->
            val payload = match.payload as? TheGamesDbMatchPayload
            payload?.let { scoreMatch(it.details, rom, tabLabel) } ?: 0
        }
    }

    override suspend fun applyMatch(
        rom: RomItem,
        match: ScraperMatchOption,
        forceRefresh: Boolean,
        mediaDownloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
        progress: (ScraperProgressUpdate) -> Unit
    ) {
        // Options from other engines are ignored without error.
        val payload = match.payload as? TheGamesDbMatchPayload ?: return
        val credentials = settingsRepository.settings.first().theGamesDbCredentials
        val summaryDetails = payload.details
        // The details lookup may return null, in which case the search summary is stored and
        // downloaded instead.
        val detailedDetails = repository.fetchGameDetails(credentials, summaryDetails.id)
        val resolvedDetails = (detailedDetails ?: summaryDetails).let { base ->
            val resolvedCover = summaryDetails.coverUrl ?: detailedDetails?.coverUrl
            base.copy(coverUrl = resolvedCover)
        }
        // Without a ROM id no metadata is stored, but media is still downloaded below.
        if (rom.id.isNotBlank()) {
            settingsRepository.setRomTheGamesDbMetadata(
                rom.id,
                RomTheGamesDbMetadata(
                    gameId = resolvedDetails.id,
                    platformId = resolvedDetails.platformId,
                    title = resolvedDetails.title,
                    releaseDate = resolvedDetails.releaseDate,
                    overview = resolvedDetails.overview,
                    genres = resolvedDetails.genres,
                    developers = resolvedDetails.developers,
                    publishers = resolvedDetails.publishers
                )
            )
        }
        // Progress callbacks from the download run inside this IO context.
        withContext(ioDispatcher) {
            val baseMediaDirs = context.preferredMediaStorageDirectories().ifEmpty {
                context.mediaStorageDirectories()
            }
            // Asset directories are resolved against the same preferred-or-all media roots that
            // hasExistingMedia checks, then prepared before they become the download targets.
            val assetDirs = resolveRomAssetDirectories(context, rom, baseMediaDirs)
            val preparedDirs = prepareRomAssetDirectories(assetDirs)
            repository.downloadAssets(
                credentials = credentials,
                details = resolvedDetails,
                targetDirectories = preparedDirs,
                mediaDownloadMode = mediaDownloadMode,
                onProgress = { current, total ->
                    progress(
                        ScraperProgressUpdate(
                            label = "Downloading assets $current/$total",
                            isActive = true
                        )
                    )
                }
            )
        }
        Log.d(
            "TheGamesDbScraper",
            "Stored TheGamesDB data for ${rom.displayName} id=${resolvedDetails.id}"
        )
    }

    // A blank id leaves both files and metadata untouched; otherwise files are deleted before the
    // metadata is cleared.
    override suspend fun clearRom(rom: RomItem) {
        if (rom.id.isBlank()) return
        withContext(ioDispatcher) {
            clearRomAssets(rom)
        }
        settingsRepository.setRomTheGamesDbMetadata(rom.id, null)
    }

    private fun buildMatchOption(
        details: TheGamesDbGameDetails,
        screenshotUrl: String?
    ): ScraperMatchOption {
        // The first four characters serve as the year, so "1998-11-21" gives "1998" and the
        // subtitle "1998 • <platform>". The subtitle is null when both parts are missing.
        val yearText = details.releaseDate?.takeIf { it.length >= 4 }?.substring(0, 4)
        val platformText = details.platformName?.takeIf { it.isNotBlank() }
        val subtitle = listOfNotNull(yearText, platformText)
            .joinToString(" \u2022 ")
            .takeIf { it.isNotBlank() }
        val coverUrl = details.coverUrl?.takeIf { it.isNotBlank() }
        // The cover fills the slide, icon and title slots; the screenshot goes only to the detail
        // background.
        val slides = listOfNotNull(
            coverUrl?.let {
                ScraperPreviewMedia(uri = it, title = "Cover")
            }
        )
        val screenshot = screenshotUrl?.takeIf { it.isNotBlank() }
        val detailBackground = screenshot?.let {
            ScraperPreviewMedia(uri = it, title = "Screenshot")
        }
        val icon = coverUrl?.let { ScraperPreviewMedia(uri = it) }
        val poster = coverUrl?.let { ScraperPreviewMedia(uri = it) }
        val preview = ScraperMatchPreview(
            slides = slides,
            detailBackground = detailBackground,
            icon = icon,
            title = poster
        )
        // True only when a cover or a screenshot exists; otherwise the option carries no preview
        // at all.
        val hasPreview = preview.slides.isNotEmpty() ||
            preview.detailBackground != null ||
            preview.icon != null ||
            preview.title != null
        return ScraperMatchOption(
            id = details.id.toString(),
            title = details.title,
            subtitle = subtitle,
            payload = TheGamesDbMatchPayload(details),
            preview = preview.takeIf { hasPreview }
        )
    }

    // One screenshot reduced to what ranking needs: full URL, pixel size (0 when unknown) and a
    // recognised extension.
    private data class PreviewImageCandidate(
        val url: String,
        val width: Int,
        val height: Int,
        val extension: String?
    )

    private fun resolvePreviewImageUrl(
        baseUrl: TheGamesDbImageBaseUrl?,
        images: List<TheGamesDbGameImage>
    ): String? {
        if (images.isEmpty()) return null
        /**
         * Prefers the original size, then large, medium and small. Only null is skipped here, so a
         * blank original is normalised to null below and the filename is used unchanged.
         */
        val base = baseUrl?.original ?: baseUrl?.large ?: baseUrl?.medium ?: baseUrl?.small
        val baseNormalized = base?.takeIf { it.isNotBlank() }
        /**
         * Images without a filename are dropped; an unparseable resolution gives a 0x0 size, so it
         * ranks below every sized image.
         */
        val candidates = images.mapNotNull { image ->
            val filename = image.filename?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val resolution = parseResolution(image.resolution)
            val url = baseNormalized?.let { joinUrl(it, filename) } ?: filename
            PreviewImageCandidate(
                url = url,
                width = resolution?.first ?: 0,
                height = resolution?.second ?: 0,
                extension = guessExtensionFromFilename(filename)
            )
        }
        /**
         * The comparator puts the best first, so its minimum is chosen. A 1920x1080 jpg beats a
         * 1280x720 webp on area, and a png beats a jpg of equal size.
         */
        return candidates.minWithOrNull(previewImageComparator())?.url?.takeIf { it.isNotBlank() }
    }

    private fun previewImageComparator(): Comparator<PreviewImageCandidate> {
        // Area is computed in Long so large dimensions cannot overflow Int.
        return compareByDescending<PreviewImageCandidate> { candidate ->
            candidate.width.toLong() * candidate.height.toLong()
        }.thenBy { candidate ->
            formatPreferenceRank(candidate.extension)
        }
    }

    // Lower rank is preferred; a null or unknown extension ranks last.
    private fun formatPreferenceRank(extension: String?): Int {
        return when (extension?.trim()?.lowercase(Locale.getDefault())) {
            "webp" -> 0
            "png" -> 1
            "jpg" -> 2
            "jpeg" -> 3
            "gif" -> 4
            else -> 5
        }
    }

    // Accepts "WxH" in either case, so "1920X1080" gives (1920, 1080). It returns null for any
    // other part count, non-numbers, or a zero or negative side.
    private fun parseResolution(value: String?): Pair<Int, Int>? {
        val trimmed = value?.trim()?.lowercase(Locale.getDefault()).orEmpty()
        if (trimmed.isBlank()) return null
        val parts = trimmed.split("x")
        if (parts.size != 2) return null
        val width = parts[0].trim().toIntOrNull()
        val height = parts[1].trim().toIntOrNull()
        if (width == null || height == null || width <= 0 || height <= 0) return null
        return width to height
    }

    // Leaves exactly one slash at the joint: "base" with "/a.jpg" and "base/" with "a.jpg" both
    // give "base/a.jpg".
    private fun joinUrl(base: String, path: String): String {
        val baseWithSlash = if (base.endsWith('/')) base else "$base/"
        return baseWithSlash + path.removePrefix("/")
    }

    // Ignores any query string and keeps only known image types, so "shot.PNG?v=2" gives "png"; a
    // name without a dot gives null.
    private fun guessExtensionFromFilename(filename: String): String? {
        val trimmed = filename.substringBefore('?').substringAfterLast('.', "")
            .lowercase(Locale.getDefault())
        return when (trimmed) {
            "jpg", "jpeg", "png", "webp", "gif" -> trimmed
            else -> null
        }
    }

    // Order is the full cleaned name, then arcade variants (only when the name isn't blank), then
    // progressively shorter word prefixes. The set removes duplicates while keeping the first
    // order.
    private fun buildSearchQueries(rom: RomItem, maxDrops: Int = 2): List<String> {
        val normalized = normalizeRomName(rom)
        val tokens = normalized.split(" ").filter { it.isNotBlank() }
        val queries = LinkedHashSet<String>()
        if (normalized.isNotBlank()) {
            queries.add(normalized)
            if (isArcadeLikePlatform(rom.platformId)) {
                queries.addAll(buildArcadeNameQueryVariants(rom))
            }
        }
        // Stops once dropping would leave no words, so no empty query is built; three words with
        // four drops yield only the one- and two-drop prefixes.
        for (drop in 1..maxDrops) {
            if (tokens.size <= drop) break
            queries.add(tokens.dropLast(drop).joinToString(" "))
        }
        return queries.toList()
    }

    // Collapses whitespace and drops trailing words like the ROM builder, but never adds arcade
    // variants.
    private fun buildCustomQueries(name: String, maxDrops: Int = 2): List<String> {
        val normalized = name.trim().replace("\\s+".toRegex(), " ")
        val tokens = normalized.split(" ").filter { it.isNotBlank() }
        val queries = LinkedHashSet<String>()
        if (normalized.isNotBlank()) {
            queries.add(normalized)
        }
        for (drop in 1..maxDrops) {
            if (tokens.size <= drop) break
            queries.add(tokens.dropLast(drop).joinToString(" "))
        }
        return queries.toList()
    }

    // Returns the first two words, or the only word, or null for an empty name.
    private fun buildFallbackQuery(rom: RomItem): String? {
        val normalized = normalizeRomName(rom)
        val tokens = normalized.split(" ").filter { it.isNotBlank() }
        if (tokens.isEmpty()) return null
        return if (tokens.size >= 2) {
            "${tokens[0]} ${tokens[1]}"
        } else {
            tokens.first()
        }
    }

    // Takes the name from baseName, then displayName, then assetBaseName, whichever is first
    // non-blank.
    private fun normalizeRomName(rom: RomItem): String {
        val base = rom.baseName.ifBlank {
            rom.displayName.ifBlank { rom.assetBaseName }
        }
        val collapsed = base.replace(Regex("\\s+"), " ")
        // Non-greedy, so each group is removed separately: "Sonic (USA) [!] (Rev 1)" becomes
        // "Sonic".
        val withoutParens = collapsed.replace(Regex("\\(.*?\\)"), " ")
        val withoutBrackets = withoutParens.replace(Regex("\\[.*?\\]"), " ")
        // If stripping tags leaves nothing, as for "(Demo)", the uncleaned base name is returned.
        return withoutBrackets.trim().ifBlank { base }
    }

    // Only the single platform name of the candidate, when present, takes part in scoring.
    private fun scoreMatch(details: TheGamesDbGameDetails, rom: RomItem, tabLabel: String?): Int {
        return scoreScraperMatch(
            rom = rom,
            candidateTitle = details.title,
            platformNames = listOfNotNull(details.platformName),
            tabLabel = tabLabel
        )
    }

    // Resolves directories without an explicit media root list, then removes only files named like
    // icon, title, hero_N or slide_N, so other files in the folders remain.
    private fun clearRomAssets(rom: RomItem) {
        val assetDirs = resolveRomAssetDirectories(context, rom)
        val preparedDirs = prepareRomAssetDirectories(assetDirs)
        preparedDirs.forEach { dir ->
            dir.listFiles()?.forEach { file ->
                if (THE_GAMES_DB_MEDIA_PATTERNS.any { it.matches(file.name) }) {
                    file.delete()
                }
            }
        }
    }
}
