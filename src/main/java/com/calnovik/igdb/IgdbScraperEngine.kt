/*
 * Scrapes IGDB for a ROM. searchMatches sends one or more name queries built from the ROM or from
 * user-typed text, merges the hits by game id, and wraps each hit as a match option with preview
 * media. sortMatches and autoSelectMatch rank those options with the shared scoreScraperMatch
 * scorer. applyMatch then stores the chosen game's metadata and downloads its assets into the
 * ROM's media directories. Credentials and the show-more flag are read from the settings flow at
 * the start of each search or apply. IGDB_MEDIA_PATTERNS decides which files count as this
 * scraper's media, both when checking for existing media and when clearRom deletes it.
 */
package com.calnovik.igdb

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
import com.calnovik.settings.IgdbCredentials
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

private const val IGDB_SCRAPER_TAG = "IgdbScraper"

/**
 * Only exact names match: icon.png and hero_2.jpg do, but hero.png and icon.png.bak do not. These
 * are the only files that hasExistingMedia counts and clearRomAssets deletes.
 */
private val IGDB_MEDIA_PATTERNS = listOf(
    Regex("""^icon\.[a-zA-Z0-9]+$"""),
    Regex("""^title\.[a-zA-Z0-9]+$"""),
    Regex("""^hero_\d+\.[a-zA-Z0-9]+$"""),
    Regex("""^slide_\d+\.[a-zA-Z0-9]+$"""),
)

/**
 * File-system work runs on ioDispatcher, which defaults to Dispatchers.IO.
 */
@Singleton
class IgdbScraperEngine @Inject constructor(
    private val repository: IgdbRepository,
    private val settingsRepository: SettingsRepository,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScraperEngine {

    override val definition: ScraperDefinition =
        ScraperDefinition(id = "igdb", label = "IGDB")

    // True only when IGDB metadata is stored for the ROM; media files are checked separately in
    // hasExistingMedia.
    override fun hasMetadata(rom: RomItem): Boolean = rom.igdbMetadata != null

    // Preferred storage roots win, and all media roots are used only when none are preferred. Only
    // the newDirs of the resolved directories are scanned. A directory whose listFiles returns
    // null counts as empty, and the scan stops at the first file that matches a media pattern.
    override suspend fun hasExistingMedia(rom: RomItem): Boolean = withContext(ioDispatcher) {
        val preferredRoots = context.preferredMediaStorageDirectories()
        val resolved = if (preferredRoots.isEmpty()) context.mediaStorageDirectories() else preferredRoots
        val directories = resolveRomAssetDirectories(context, rom, resolved)
        directories.newDirs.any { directory ->
            val files = directory.listFiles() ?: return@any false
            files.any { file ->
                IGDB_MEDIA_PATTERNS.any { pattern -> pattern.matches(file.name) }
            }
        }
    }

    override suspend fun searchMatches(
        rom: RomItem,
        tabLabel: String?,
        customQuery: String?,
        progress: (ScraperProgressUpdate) -> Unit
    ): ScraperSearchResult {
        // first() takes one snapshot of the settings, so later changes do not affect this search.
        val settings = settingsRepository.settings.first()
        val credentials = settings.igdbCredentials
        val showMoreResults = settings.igdbShowMoreMatches
        val token = repository.ensureToken(credentials)
        // A null or blank token ends the search with an error result and sends no queries.
        if (token.isNullOrBlank()) {
            return ScraperSearchResult(
                matches = emptyList(),
                errorMessage = "IGDB credentials not configured. Please set them in iiSU Settings."
            )
        }

        val platformIds = mapPlatformToIgdbIds(rom.platformId)
        // A custom query is searched across all platforms; only the search by the ROM's own name
        // is limited to its mapped platform ids.
        val effectivePlatformIds = if (customQuery.isNullOrBlank()) platformIds else emptyList()
        val region = detectRegion(rom)
        // This is the number of trailing words the query builders may drop to form shorter
        // fallback queries.
        val fallbackDrops = if (showMoreResults) 4 else 2
        val queries = if (!customQuery.isNullOrBlank()) {
            buildCustomQueries(customQuery, maxDrops = fallbackDrops)
        } else {
            buildSearchQueries(rom, maxDrops = fallbackDrops)
        }
        // The list is empty only when the ROM has no usable name; a non-blank custom query always
        // yields at least itself.
        if (queries.isEmpty()) {
            return ScraperSearchResult(emptyList(), "No IGDB results found for ${rom.displayName}")
        }

        val primaryQuery = queries.first()
        val fallbackQueries = queries.drop(1)
        // With show-more off, fallbacks run only if the primary search finds nothing, so the
        // primary attempt is shown as 1 of 1.
        val totalAttempts = if (showMoreResults) fallbackQueries.size + 1 else 1
        var results = searchOnce(
            credentials = credentials,
            query = primaryQuery,
            effectivePlatformIds = effectivePlatformIds,
            attempt = 1,
            totalAttempts = totalAttempts,
            searchRegion = region,
            rom = rom,
            progress = progress
        )
        // Records each query actually sent, so the last-resort query below is not repeated.
        val seenQueries = mutableSetOf(primaryQuery)
        // Keyed by game id, so a game found by several queries appears once. Putting an existing
        // key again keeps its first-seen position but stores the newer details.
        val mergedResults = LinkedHashMap<Long, IgdbGameDetails>()
        results.forEach { result ->
            mergedResults[result.id] = result
        }
        // With show-more on, every fallback runs and the results accumulate. With it off,
        // fallbacks run only after an empty primary search, and even then all of them run instead
        // of stopping at the first hit.
        if ((showMoreResults || results.isEmpty()) && fallbackQueries.isNotEmpty()) {
            fallbackQueries.forEachIndexed { index, fallbackQuery ->
                if (fallbackQuery.isBlank()) return@forEachIndexed
                seenQueries.add(fallbackQuery)
                val fallbackResults = searchOnce(
                    credentials = credentials,
                    query = fallbackQuery,
                    effectivePlatformIds = effectivePlatformIds,
                    attempt = index + 2,
                    totalAttempts = fallbackQueries.size + 1,
                    searchRegion = region,
                    rom = rom,
                    progress = progress
                )
                fallbackResults.forEach { result ->
                    mergedResults[result.id] = result
                }
            }
            results = mergedResults.values.toList()
        }
        // As a last resort, the first two words of the ROM's normalized name are tried, even when
        // a custom query was used. For "Super Mario World" with two drops, the queries already
        // sent were "Super Mario World", "Super Mario" and "Super", so "Super Mario" is skipped as
        // already seen.
        if (results.isEmpty()) {
            val fallbackQuery = buildFallbackQuery(rom).orEmpty()
            if (fallbackQuery.isNotBlank() && !seenQueries.contains(fallbackQuery)) {
                // Shown as the final attempt, numbered one past the count of queries already sent.
                val totalAttempts = seenQueries.size + 1
                val fallbackResults = searchOnce(
                    credentials = credentials,
                    query = fallbackQuery,
                    effectivePlatformIds = effectivePlatformIds,
                    attempt = totalAttempts,
                    totalAttempts = totalAttempts,
                    searchRegion = region,
                    rom = rom,
                    progress = progress
                )
                fallbackResults.forEach { result ->
                    mergedResults[result.id] = result
                }
                results = mergedResults.values.toList()
            }
        }
        // Options keep merge order here; ranking is left to sortMatches.
        val matches = results.map { game -> buildMatchOption(game) }
        return ScraperSearchResult(matches)
    }

    override fun sortMatches(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): List<ScraperMatchOption> {
        // Highest score comes first and ties are broken by title. Options without an IGDB payload
        // score 0.
        return matches
            .sortedWith(
                compareByDescending<ScraperMatchOption> { match ->
                    val game = (match.payload as? IgdbMatchPayload)?.details
                    if (game != null) scoreMatch(game, rom, tabLabel) else 0
                }.thenBy { it.title }
            )
    }

    override fun autoSelectMatch(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): ScraperMatchOption? {
        if (matches.isEmpty()) return null
        // There is no minimum score, so any non-empty list yields an option. Among equal top
        // scores, maxByOrNull returns the first one.
        return matches.maxByOrNull { match ->
            val game = (match.payload as? IgdbMatchPayload)?.details
            if (game != null) scoreMatch(game, rom, tabLabel) else 0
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
        // An option carrying a payload from another scraper is ignored without error.
        val payload = match.payload as? IgdbMatchPayload ?: return
        val credentials = settingsRepository.settings.first().igdbCredentials
        val platformIds = mapPlatformToIgdbIds(rom.platformId)
        val region = detectRegion(rom)
        // forceRefresh fetches the full details again, falling back to the search-time details if
        // the lookup returns null.
        val detailGame = if (forceRefresh) {
            repository.fetchGameDetails(credentials, payload.details.id) ?: payload.details
        } else {
            payload.details
        }
        // Metadata is stored before the assets download. It uses the first mapped platform id, or
        // null for an unmapped platform.
        val metadata = detailGame.toRomMetadata(
            platformId = platformIds.firstOrNull(),
            region = region
        )
        settingsRepository.setRomIgdbMetadata(rom.id, metadata)
        // Downloads into the same preferred-then-all roots that hasExistingMedia checks. The
        // detected region is passed as the preferred region, and the callback's completed/total
        // counts are forwarded as progress text.
        withContext(ioDispatcher) {
            val preferredRoots = context.preferredMediaStorageDirectories()
            val resolved = if (preferredRoots.isEmpty()) context.mediaStorageDirectories() else preferredRoots
            val directories = prepareRomAssetDirectories(resolveRomAssetDirectories(context, rom, resolved))
            repository.downloadAssets(
                credentials,
                detailGame,
                directories,
                mediaDownloadMode,
                region
            ) { completed, total ->
                progress(ScraperProgressUpdate("Downloading assets $completed/$total", true))
            }
        }
        Log.d(TAG, "Stored IGDB data for ${rom.displayName} id=${detailGame.id}")
    }

    override suspend fun clearRom(rom: RomItem) {
        // A blank id skips both the asset deletion and the metadata clearing.
        if (rom.id.isBlank()) return
        withContext(ioDispatcher) {
            clearRomAssets(rom)
        }
        // Passing null clears the stored metadata, and this happens only after the files have been
        // deleted.
        settingsRepository.setRomIgdbMetadata(rom.id, null)
    }

    private suspend fun searchOnce(
        credentials: IgdbCredentials,
        query: String,
        effectivePlatformIds: List<Int>,
        attempt: Int,
        totalAttempts: Int,
        searchRegion: String?,
        rom: RomItem,
        progress: (ScraperProgressUpdate) -> Unit
    ): List<IgdbGameDetails> {
        Log.d(TAG, "Searching IGDB for '$query' platformIds=$effectivePlatformIds attempt=$attempt/$totalAttempts")
        // Reports progress before each request, for example "Searching Zelda (2/3)".
        progress(ScraperProgressUpdate("Searching ${rom.displayName} (${attempt}/${totalAttempts})", true))
        return repository.searchGames(
            credentials = credentials,
            query = query,
            platformIds = effectivePlatformIds,
            regionHint = searchRegion
        )
    }

    // The subtitle joins the release year and the platform names with " • ", for example "1991 •
    // PlatformA, PlatformB".
    private fun buildMatchOption(game: IgdbGameDetails): ScraperMatchOption {
        val subtitleParts = mutableListOf<String>()
        game.getReleaseYear()?.let { subtitleParts.add(it.toString()) }
        val platformNames = game.platforms.mapNotNull { it.name?.takeIf(String::isNotBlank) }
        if (platformNames.isNotEmpty()) subtitleParts.add(platformNames.joinToString())
        val subtitle = subtitleParts.joinToString(" • ")
        val coverUrl = game.cover?.buildUrl("cover_big")
        // Slides are the cover plus at most two screenshots whose URL could be built.
        val previewSlides = buildList {
            coverUrl?.let { add(ScraperPreviewMedia(uri = it, isVideo = false, title = "Localized cover")) }
            game.screenshots.asSequence()
                .mapNotNull { it.buildUrl("screenshot_big") }
                .take(2)
                .forEachIndexed { index, url ->
                    add(ScraperPreviewMedia(uri = url, isVideo = false, title = "Screenshot ${index + 1}"))
                }
        }
        // The background prefers the first artwork at 1080p. It falls back to the first
        // screenshot, which also happens when the artwork's URL is null.
        val backgroundUrl = game.artworks.firstOrNull()?.buildUrl("1080p")
            ?: game.screenshots.firstOrNull()?.buildUrl("1080p")
        val preview = ScraperMatchPreview(
            slides = previewSlides,
            detailBackground = backgroundUrl?.let { ScraperPreviewMedia(uri = it, isVideo = false) },
            icon = coverUrl?.let { ScraperPreviewMedia(uri = it, isVideo = false) },
            title = coverUrl?.let { ScraperPreviewMedia(uri = it, isVideo = false) }
        ).takeIf {
            it.slides.isNotEmpty() || it.detailBackground != null || it.icon != null || it.title != null
        }
        return ScraperMatchOption(
            id = game.id.toString(),
            title = game.name,
            subtitle = subtitle.ifBlank { platformNames.firstOrNull() },
            payload = IgdbMatchPayload(game),
            preview = preview
        )
    }

    // Queries come in this order: the cleaned name, then the arcade name variants, then the name
    // with 1..maxDrops trailing words removed. The linked set drops repeats while keeping that
    // order. For example, "Street Fighter II Turbo" with maxDrops 2 gives "Street Fighter II
    // Turbo", "Street Fighter II" and "Street Fighter".
    private fun buildSearchQueries(rom: RomItem, maxDrops: Int = 2): List<String> {
        val base = normalizeRomName(rom)
        val tokens = base.split(" ").filter { it.isNotBlank() }
        val queries = linkedSetOf<String>()
        if (base.isNotBlank()) queries.add(base)
        if (isArcadeLikePlatform(rom.platformId) && base.isNotBlank()) {
            queries.addAll(buildArcadeNameQueryVariants(rom))
        }
        for (dropCount in 1..maxDrops) {
            // A word is dropped only while at least one word remains, so a one-word name yields no
            // shorter queries.
            if (tokens.size > dropCount) {
                queries.add(tokens.dropLast(dropCount).joinToString(" "))
            }
        }
        return queries.toList()
    }

    // Shortens the user's text the same way as buildSearchQueries, after collapsing runs of
    // whitespace, but adds no arcade variants. For example, "  Sonic   the Hedgehog " gives "Sonic
    // the Hedgehog", "Sonic the" and "Sonic".
    private fun buildCustomQueries(rawName: String, maxDrops: Int = 2): List<String> {
        val trimmed = rawName.trim()
        val normalized = trimmed.replace(Regex("\\s+"), " ")
        val tokens = normalized.split(" ").filter { it.isNotBlank() }
        val queries = linkedSetOf<String>()
        if (normalized.isNotBlank()) queries.add(normalized)
        for (dropCount in 1..maxDrops) {
            if (tokens.size > dropCount) {
                queries.add(tokens.dropLast(dropCount).joinToString(" "))
            }
        }
        return queries.toList()
    }

    // Returns the first two words of the cleaned name, or its only word, and null when it has no
    // words.
    private fun buildFallbackQuery(rom: RomItem): String? {
        val base = normalizeRomName(rom)
        val tokens = base.split(" ").filter { it.isNotBlank() }
        if (tokens.isEmpty()) return null
        return if (tokens.size >= 2) {
            "${tokens[0]} ${tokens[1]}"
        } else {
            tokens.first()
        }
    }

    // The name source falls back from baseName to displayName to assetBaseName. Parenthesised and
    // bracketed groups are removed non-greedily, so "Zelda (USA) [!]" becomes "Zelda". If removal
    // leaves nothing, as with "(Demo)", the raw name is returned instead.
    private fun normalizeRomName(rom: RomItem): String {
        val raw = rom.baseName.ifBlank { rom.displayName.ifBlank { rom.assetBaseName } }
        val collapsed = raw.replace(Regex("\\s+"), " ")
        val withoutParens = collapsed.replace(Regex("\\(.*?\\)"), " ")
        val withoutBrackets = withoutParens.replace(Regex("\\[.*?\\]"), " ").trim()
        return withoutBrackets.ifBlank { raw }
    }

    // Checks the original file name for whole parenthesised tags, testing NA before EU before JP.
    // "Game (Europe)" gives "EU", while "Game (USA, Europe)" matches no tag and gives null.
    private fun detectRegion(rom: RomItem): String? {
        val name = rom.originalName.lowercase(Locale.getDefault())
        return when {
            name.contains("(usa)") || name.contains("(us)") || name.contains("(u)") -> "NA"
            name.contains("(europe)") || name.contains("(eur)") || name.contains("(e)") -> "EU"
            name.contains("(japan)") || name.contains("(jap)") || name.contains("(jp)") -> "JP"
            else -> null
        }
    }

    // Passes the game's name, alternative names and non-null platform names to the shared scorer.
    // Blank platform names are kept here, unlike in buildMatchOption.
    private fun scoreMatch(result: IgdbGameDetails, rom: RomItem, tabLabel: String?): Int {
        val platformNames = result.platforms.mapNotNull { it.name }
        return scoreScraperMatch(
            rom,
            result.name,
            result.alternativeNames,
            platformNames,
            tabLabel
        )
    }

    // Resolves directories without explicit storage roots, unlike the search and apply paths. Only
    // files matching IGDB_MEDIA_PATTERNS are deleted. A failed delete is passed over, and only
    // successful deletions are logged.
    private fun clearRomAssets(rom: RomItem) {
        val directories = prepareRomAssetDirectories(resolveRomAssetDirectories(context, rom))
        directories.forEach { directory ->
            val files = directory.listFiles() ?: return@forEach
            for (file in files) {
                if (IGDB_MEDIA_PATTERNS.any { pattern -> pattern.matches(file.name) } && file.delete()) {
                    Log.d(TAG, "Deleted IGDB asset ${file.absolutePath}")
                }
            }
        }
    }

    private companion object {
        private const val TAG = "IgdbScraper"
    }
}
