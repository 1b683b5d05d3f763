/*
 * Adapts SteamGridDB to the app's scraper engine interface. searchMatches turns a ROM name or a
 * custom query into several search strings and runs them through the repository. It merges the
 * hits by id and fetches previews concurrently when there is more than one hit. sortMatches and
 * autoSelectMatch rank options with the shared scoreScraperMatch. applyMatch stores the chosen id
 * and name, then downloads assets into the ROM's asset directories. clearRom deletes files
 * matching the four media name patterns and clears the stored metadata.
 */
package com.calnovik.steamgriddb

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
import com.calnovik.scrapers.ScraperPreferenceOption
import com.calnovik.scrapers.ScraperPreviewMedia
import com.calnovik.scrapers.ScraperProgressUpdate
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperSearchResult
import com.calnovik.scrapers.buildArcadeNameQueryVariants
import com.calnovik.scrapers.isArcadeLikePlatform
import com.calnovik.scrapers.scoreScraperMatch
import com.calnovik.settings.RomSteamGridDbMetadata
import com.calnovik.settings.SettingsRepository
import com.calnovik.settings.SteamGridDbCredentials
import dagger.hilt.android.qualifiers.ApplicationContext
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

private const val STEAM_GRID_DB_ENGINE_TAG = "SteamGridDbScraper"
/**
 * These match the names the repository writes, such as hero_3.webp or icon.png, but not hero.webp
 * or icon_old.png.
 */
private val STEAM_GRID_DB_MEDIA_PATTERNS = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$")
)

@Singleton
class SteamGridDbScraperEngine @Inject constructor(
    private val repository: SteamGridDbRepository,
    private val settingsRepository: SettingsRepository,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScraperEngine {
    override val definition: ScraperDefinition = ScraperDefinition(id = "steamgriddb", label = "SteamGridDB")

    // Checks only whether stored metadata exists, not whether any media files are on disk.
    override fun hasMetadata(rom: RomItem): Boolean = rom.steamGridDbMetadata != null

    // Uses the preferred storage directories when there are any, otherwise all media storage
    // directories. Returns true as soon as any resolved asset directory holds a file matching one
    // of the four patterns.
    override suspend fun hasExistingMedia(rom: RomItem): Boolean = withContext(ioDispatcher) {
        val preferredStorageDirs = context.preferredMediaStorageDirectories()
        val mediaStorageDirs = if (preferredStorageDirs.isNotEmpty()) preferredStorageDirs else context.mediaStorageDirectories()
        val assetDirs = resolveRomAssetDirectories(context, rom, mediaStorageDirs).newDirs
        assetDirs.any { dir ->
            val files = dir.listFiles()
            files?.any { file -> STEAM_GRID_DB_MEDIA_PATTERNS.any { it.matches(file.name) } } == true
        }
    }

    override suspend fun searchMatches(
        rom: RomItem,
        tabLabel: String?,
        customQuery: String?,
        progress: (ScraperProgressUpdate) -> Unit
    ): ScraperSearchResult {
        // Reads one settings snapshot, so changes made during the search do not apply until the
        // next call.
        val settings = settingsRepository.settings.first()
        val credentials = settings.steamGridDbCredentials
        val showMoreMatches = settings.igdbShowMoreMatches
        if (!credentials.isConfigured) {
            return ScraperSearchResult(emptyList(), "SteamGridDB API key not configured. Please set it in iiSU Settings.")
        }

        // The show-more setting allows up to four trailing-word drops instead of two and also runs
        // every fallback query.
        val maxDrops = if (showMoreMatches) 4 else 2
        val searchQueries = if (!customQuery.isNullOrBlank()) {
            buildCustomQueries(customQuery, maxDrops)
        } else {
            buildSearchQueries(rom, maxDrops)
        }
        if (searchQueries.isEmpty()) {
            val message = "SteamGridDB search query is empty for ${rom.displayName}"
            return ScraperSearchResult(emptyList(), message)
        }
        val primaryQuery = searchQueries.first()
        val fallbackQueries = searchQueries.drop(1)
        // This total feeds only the progress label. Without show-more, the primary search is
        // labelled 1/1 even if fallbacks run later.
        val totalAttempts = if (showMoreMatches) fallbackQueries.size + 1 else 1
        val orderedMatches = mutableMapOf<Int, SteamGridDbGameSummary>()
        val allSearchedQueries = mutableSetOf<String>()
        suspend fun searchOnce(query: String, attempt: Int, total: Int): List<SteamGridDbGameSummary> {
            Log.d("SteamGridDbScraper", "Searching SteamGridDB for '$query' attempt=$attempt/$total")
            progress(ScraperProgressUpdate("Searching ${rom.displayName} ($attempt/$total)", isActive = true))
            return repository.searchGames(credentials, query)
        }

        var matches = searchOnce(primaryQuery, 1, totalAttempts)
        allSearchedQueries.add(primaryQuery)
        // mutableMapOf keeps insertion order. A later hit with the same id replaces the value but
        // keeps its first position.
        matches.forEach { orderedMatches[it.id] = it }

        // For example, if "Street Fighter II Turbo" finds nothing, "Street Fighter II" and "Street
        // Fighter" run next, labelled 2/3 and 3/3.
        if ((showMoreMatches || matches.isEmpty()) && fallbackQueries.isNotEmpty()) {
            val total = fallbackQueries.size + 1
            fallbackQueries.forEachIndexed { index, query ->
                allSearchedQueries.add(query)
                val results = searchOnce(query, index + 2, total)
                results.forEach { orderedMatches[it.id] = it }
            }
            matches = orderedMatches.values.toList()
        }

        // The last resort is the first two name tokens. It runs only if that string was not
        // already searched, so for "Street Fighter II Turbo" it is skipped because "Street
        // Fighter" ran before.
        if (matches.isEmpty()) {
            val fallbackQuery = buildFallbackQuery(rom).orEmpty()
            if (fallbackQuery.isNotBlank() && !allSearchedQueries.contains(fallbackQuery)) {
                val attemptNumber = allSearchedQueries.size + 1
                val results = searchOnce(fallbackQuery, attemptNumber, attemptNumber)
                results.forEach { orderedMatches[it.id] = it }
                matches = orderedMatches.values.toList()
            }
        }

        // A single hit gets no preview. With more hits, up to four games fetch at once, each
        // making three sequential requests, and coroutineScope waits for all of them.
        val previewAssets = if (matches.size <= 1) {
            emptyMap()
        } else {
            val languagePreference = settings.scraperPreferredLanguage
            coroutineScope {
                val semaphore = Semaphore(4)
                matches.associate { match ->
                    match.id to async {
                        semaphore.withPermit {
                            repository.fetchPreviewAssets(
                                credentials = credentials,
                                gameId = match.id,
                                preferredLanguage = languagePreference
                            )
                        }
                    }
                }.mapValues { (_, deferred) -> deferred.await() }
            }
        }

        // Options keep the merged search order. Ranking is left to sortMatches.
        val options = matches.map { match ->
            buildMatchOption(match, previewAssets[match.id])
        }

        return ScraperSearchResult(options)
    }

    override fun sortMatches(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): List<ScraperMatchOption> {
        // Options without a SteamGridDB payload score 0. Equal scores are ordered by title.
        val scoringDetails: (ScraperMatchOption) -> Int = { option ->
            val details = (option.payload as? SteamGridDbMatchPayload)?.details
            if (details == null) {
                0
            } else {
                scoreMatch(details, rom, tabLabel)
            }
        }
        return matches.sortedWith(
            compareByDescending<ScraperMatchOption> { scoringDetails(it) }
                .thenBy { it.title }
        )
    }

    // Only a strictly higher score replaces the current best, so the earliest option wins ties. A
    // non-empty list never yields null, even when every score is 0.
    override fun autoSelectMatch(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): ScraperMatchOption? {
        if (matches.isEmpty()) return null
        var best = matches.first()
        var bestScore = (best.payload as? SteamGridDbMatchPayload)?.details
            ?.let { scoreMatch(it, rom, tabLabel) }
            ?: 0
        for (match in matches) {
            val details = (match.payload as? SteamGridDbMatchPayload)?.details
            val score = if (details == null) 0 else scoreMatch(details, rom, tabLabel)
            if (score > bestScore) {
                best = match
                bestScore = score
            }
        }
        return best
    }

    override suspend fun applyMatch(
        rom: RomItem,
        match: ScraperMatchOption,
        forceRefresh: Boolean,
        mediaDownloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
        progress: (ScraperProgressUpdate) -> Unit
    ) {
        // A payload from another engine makes this return without saving or downloading anything.
        val payload = match.payload as? SteamGridDbMatchPayload ?: return
        val details = payload.details
        val settings = settingsRepository.settings.first()
        val credentials = settings.steamGridDbCredentials
        val languagePreference = resolvePreference(settings.scraperPreferredLanguage, preferences.language)

        // Metadata is saved before the download and regardless of how many files it writes. It is
        // skipped only for a blank ROM id.
        if (rom.id.isNotBlank()) {
            val metadata = RomSteamGridDbMetadata(
                gameId = details.id,
                title = details.name
            )
            settingsRepository.setRomSteamGridDbMetadata(rom.id, metadata)
        }

        // Directories are resolved the same way as in hasExistingMedia and passed through
        // prepareRomAssetDirectories. The repository's completed and total counts are relayed as
        // progress text.
        withContext(ioDispatcher) {
            val preferredStorageDirs = context.preferredMediaStorageDirectories()
            val mediaStorageDirs = if (preferredStorageDirs.isNotEmpty()) preferredStorageDirs else context.mediaStorageDirectories()
            val assetDirs = prepareRomAssetDirectories(resolveRomAssetDirectories(context, rom, mediaStorageDirs))
            repository.downloadAssets(
                credentials = credentials,
                gameId = details.id,
                targetDirectories = assetDirs,
                mediaDownloadMode = mediaDownloadMode,
                preferredLanguage = languagePreference
            ) { current, total ->
                progress(ScraperProgressUpdate("Downloading assets $current/$total", isActive = true))
            }
        }
        Log.d("SteamGridDbScraper", "Stored SteamGridDB data for ${rom.displayName} id=${details.id}")
    }

    // Does nothing for a blank id. Files are deleted first, then the stored metadata is set to
    // null.
    override suspend fun clearRom(rom: RomItem) {
        if (rom.id.isBlank()) return
        withContext(ioDispatcher) {
            clearRomAssets(rom)
        }
        settingsRepository.setRomSteamGridDbMetadata(rom.id, null)
    }

    // Order is the base name, then arcade variants for arcade-like platforms, then the name with
    // its last 1..maxDrops words removed. The linked set drops duplicates and keeps the first
    // position. A drop stops while at least one word remains, so for a one-word name only the base
    // is produced.
    private fun buildSearchQueries(rom: RomItem, maxDrops: Int = 2): List<String> {
        val base = normalizeRomName(rom)
        val tokens = base.split(" ").filter { it.isNotBlank() }
        val queries = linkedSetOf<String>()
        if (base.isNotBlank()) {
            queries.add(base)
            if (isArcadeLikePlatform(rom.platformId)) {
                queries.addAll(buildArcadeNameQueryVariants(rom))
            }
        }
        for (dropCount in 1..maxDrops) {
            if (tokens.size <= dropCount) break
            queries.add(tokens.dropLast(dropCount).joinToString(" "))
        }
        return queries.toList()
    }

    // Collapses runs of whitespace, adds no arcade variants, and drops trailing words the same
    // way. A blank name gives an empty list.
    private fun buildCustomQueries(name: String, maxDrops: Int = 2): List<String> {
        val base = name.trim().replace(Regex("\\s+"), " ")
        val tokens = base.split(" ").filter { it.isNotBlank() }
        val queries = linkedSetOf<String>()
        if (base.isNotBlank()) {
            queries.add(base)
        }
        for (dropCount in 1..maxDrops) {
            if (tokens.size <= dropCount) break
            queries.add(tokens.dropLast(dropCount).joinToString(" "))
        }
        return queries.toList()
    }

    // "Sonic the Hedgehog" gives "Sonic the", a one-word name gives itself, and an empty name
    // gives null.
    private fun buildFallbackQuery(rom: RomItem): String? {
        val tokens = normalizeRomName(rom).split(" ").filter { it.isNotBlank() }
        return when {
            tokens.isEmpty() -> null
            tokens.size >= 2 -> "${tokens[0]} ${tokens[1]}"
            else -> tokens.first()
        }
    }

    // Falls back from baseName to displayName to assetBaseName. It removes parenthesised and
    // bracketed tags, so "Sonic the Hedgehog (USA) [!]" becomes "Sonic the Hedgehog". If cleaning
    // leaves nothing, the uncleaned text is returned.
    private fun normalizeRomName(rom: RomItem): String {
        val baseText = rom.baseName.ifBlank { rom.displayName.ifBlank { rom.assetBaseName } }
        val cleaned = baseText
            .replace(Regex("\\s+"), " ")
            .replace(Regex("\\(.*?\\)"), " ")
            .replace(Regex("\\[.*?\\]"), " ")
            .trim()
        return cleaned.ifBlank { baseText }
    }

    // SteamGridDB type labels are passed as the platform names for scoring.
    private fun scoreMatch(details: SteamGridDbGameSummary, rom: RomItem, tabLabel: String?): Int {
        return scoreScraperMatch(
            rom = rom,
            candidateTitle = details.name,
            platformNames = details.types,
            tabLabel = tabLabel
        )
    }

    // "any" is passed on as a literal language. In the repository, images whose language is "any"
    // are preferred if present, otherwise all images are used.
    private fun resolvePreference(globalValue: String, option: ScraperPreferenceOption): String {
        return when (option) {
            ScraperPreferenceOption.UseGlobal -> globalValue
            ScraperPreferenceOption.Any -> "any"
            is ScraperPreferenceOption.Value -> option.value
        }
    }

    // Blank URLs count as missing. The grid image serves as both the icon and the only slide. With
    // no URL at all, the preview is null.
    private fun buildMatchOption(
        details: SteamGridDbGameSummary,
        previewAssets: SteamGridDbPreviewAssets?
    ): ScraperMatchOption {
        val gridUrl = previewAssets?.gridPreviewUrl?.takeIf { it.isNotBlank() }
        val heroUrl = previewAssets?.heroPreviewUrl?.takeIf { it.isNotBlank() }
        val logoUrl = previewAssets?.logoPreviewUrl?.takeIf { it.isNotBlank() }

        val preview = ScraperMatchPreview(
            detailBackground = heroUrl?.let { ScraperPreviewMedia(uri = it, title = "Hero") },
            icon = gridUrl?.let { ScraperPreviewMedia(uri = it) },
            title = logoUrl?.let { ScraperPreviewMedia(uri = it) },
            slides = listOfNotNull(gridUrl?.let { ScraperPreviewMedia(uri = it, title = "Grid") })
        ).takeIf {
            it.slides.isNotEmpty() || it.detailBackground != null || it.icon != null || it.title != null
        }

        return ScraperMatchOption(
            id = details.id.toString(),
            title = details.name,
            subtitle = details.types.takeIf { it.isNotEmpty() }?.joinToString(" • "),
            payload = SteamGridDbMatchPayload(details),
            preview = preview
        )
    }

    // Removes only files matching the four media patterns and leaves other files in the asset
    // directories.
    private fun clearRomAssets(rom: RomItem) {
        val assetDirs = prepareRomAssetDirectories(resolveRomAssetDirectories(context, rom))
        assetDirs.forEach { dir ->
            dir.listFiles()?.forEach { file ->
                if (STEAM_GRID_DB_MEDIA_PATTERNS.any { it.matches(file.name) }) {
                    file.delete()
                }
            }
        }
    }

}
