/*
 * Searches ScreenScraper for games that fit a ROM, ranks the candidates, stores the chosen game's
 * metadata, and downloads or clears its media. searchMatches builds name queries and runs each
 * against one or more system ids through the repository. It merges results by game id and turns
 * them into match options whose preview images are chosen by region. sortMatches and
 * autoSelectMatch share one score, and on arcade platforms that score adds system, alias, sequel
 * and version terms to the common scraper score. applyMatch reuses or refetches details, writes
 * metadata to settings, then downloads assets on the IO dispatcher; clearRom deletes
 * pattern-matching files and then clears the metadata.
 */
package com.calnovik.screenscraper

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
import com.calnovik.scrapers.buildArcadeSystemSearchOrder
import com.calnovik.scrapers.isArcadeLikePlatform
import com.calnovik.scrapers.isPreferredArcadeSystemId
import com.calnovik.scrapers.resolveArcadeShortNameKey
import com.calnovik.scrapers.scoreScraperMatch
import com.calnovik.settings.RomScreenScraperMetadata
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.collections.listOf
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

private const val SCREEN_SCRAPER_ENGINE_TAG = "ScreenScraperScraper"

/**
 * File names the engine treats as its own media: icon.<ext>, title.<ext>, hero_<n>.<ext> and
 * slide_<n>.<ext>, where the extension is only letters or digits. For example, "hero_2.png"
 * matches, but "hero.png" and "icon.tar.gz" do not. hasExistingMedia and clearRomAssets both key
 * off this list.
 */
private val SCREEN_SCRAPER_MEDIA_PATTERNS = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"),
)

/**
 * ioDispatcher defaults to Dispatchers.IO and runs the directory listing, deleting and asset
 * downloading done here; injecting another dispatcher moves that work.
 */
@Singleton
class ScreenScraperEngine @Inject constructor(
    internal val repository: ScreenScraperRepository, private val settingsRepository: SettingsRepository, @param:ApplicationContext internal val context: Context, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScraperEngine {

    override val definition: ScraperDefinition = ScraperDefinition(id = "screenscraper", label = "ScreenScraper")

    // Only stored ScreenScraper metadata counts here; media files on disk are checked separately
    // by hasExistingMedia.
    override fun hasMetadata(rom: RomItem): Boolean = rom.screenScraperMetadata != null

    // True when any of the ROM's newDirs folders holds a file matching one of the media patterns.
    // A folder whose listFiles returns null counts as empty, and roots fall back to all media
    // directories when no preferred ones exist.
    override suspend fun hasExistingMedia(rom: RomItem): Boolean = withContext(ioDispatcher) {
        val baseDirs = context.preferredMediaStorageDirectories().ifEmpty { context.mediaStorageDirectories() }
        val assetDirs = resolveRomAssetDirectories(context, rom, baseDirs)
        val mediaDirs = assetDirs.newDirs
        mediaDirs.any { dir ->
            dir.listFiles()?.any { file ->
                SCREEN_SCRAPER_MEDIA_PATTERNS.any { pattern -> pattern.matches(file.name) }
            } ?: false
        }
    }

    // Runs the first query. The remaining queries run only when show-more is on or the first query
    // found nothing. If everything is still empty, one fallback query is tried. Results are merged
    // by game id, so a game found by several queries or systems appears once, holding the details
    // seen last for it.
    override suspend fun searchMatches(
        rom: RomItem, tabLabel: String?, customQuery: String?, progress: (ScraperProgressUpdate) -> Unit
    ): ScraperSearchResult {
        return try {
            // Settings are read once per search, from the first value the settings flow emits.
            val settings = settingsRepository.settings.first()
            val credentials = settings.screenScraperCredentials
            val preferredRegion = settings.scraperPreferredRegion
            // Only the progress message differs; the same credentials object goes to every
            // repository call either way.
            if (credentials.hasUserCredentials) {
                progress(ScraperProgressUpdate("ScreenScraper: using user credentials.", isActive = true))
            } else {
                progress(ScraperProgressUpdate("ScreenScraper: using built-in developer credentials.", isActive = true))
            }

            val isArcade = isArcadeLikePlatform(rom.platformId)
            // Show-more is ignored on arcade platforms, so arcade searches keep their early
            // stopping.
            val showMore = settings.igdbShowMoreMatches && !isArcade
            // Caps how many trailing tokens may be dropped to form shorter queries: up to 4 with
            // show-more, otherwise 2.
            val maxDrops = if (showMore) 4 else 2
            // A custom query passes a null system id instead of the ROM's mapped platform id.
            val screenScraperSystemId = if (customQuery.isNullOrBlank()) mapPlatformToScreenScraperSystemId(rom.platformId) else null
            val queries = if (customQuery.isNullOrBlank()) {
                buildSearchQueries(rom, maxDrops)
            } else {
                buildCustomQueries(customQuery, maxDrops)
            }
            // Non-arcade searches use a single system id; arcade searches walk an ordered list of
            // systems built from the mapped id.
            val systemSearchOrder = if (isArcade) buildArcadeSystemSearchOrder(screenScraperSystemId) else listOf(screenScraperSystemId)

            // Reached when the ROM's baseName, displayName and assetBaseName are all blank, since
            // the query builder then adds nothing.
            if (queries.isEmpty()) {
                return ScraperSearchResult(
                    matches = emptyList(), errorMessage = "ScreenScraper search query is empty for ${rom.displayName}"
                )
            }

            // Runs one query against every system in systemSearchOrder and merges the games by id
            // in insertion order. The attempt and total values only feed the log line and the
            // progress label.
            suspend fun searchOnce(query: String, attempt: Int, total: Int): List<ScreenScraperGameDetails> {
                val merged = LinkedHashMap<Long, ScreenScraperGameDetails>()
                for (systemId in systemSearchOrder) {
                    Log.d(TAG, "Searching ScreenScraper for '$query' systemId=$systemId attempt=$attempt/$total arcade=$isArcade")
                    progress(
                        ScraperProgressUpdate(
                            label = "Searching ${rom.displayName} ($attempt/$total)", isActive = true
                        )
                    )
                    val games = repository.searchGames(credentials, query, systemId)
                    games.forEach { merged[it.id] = it }
                    // A confident arcade hit makes the remaining systems unnecessary.
                    if (isArcade && games.isNotEmpty() && !showMore && hasStrongArcadeCandidates(games, rom, tabLabel)) {
                        break
                    }
                }
                return merged.values.toList()
            }

            val firstQuery = queries.first()
            val remainingQueries = queries.drop(1)
            val mergedGames = LinkedHashMap<Long, ScreenScraperGameDetails>()
            val executedQueries = linkedSetOf<String>()

            // Without show-more the first label reads 1/1, because later queries may not run. With
            // show-more every query runs, so three queries give 1/3, 2/3 and 3/3. If the first
            // query finds nothing without show-more, the retries are labelled 2/3 and 3/3.
            var lastResult = searchOnce(firstQuery, 1, if (showMore) remainingQueries.size + 1 else 1)
            executedQueries.add(firstQuery)
            lastResult.forEach { mergedGames[it.id] = it }
            // Without show-more, the remaining queries serve only as retries when the first query
            // returned nothing.
            if ((showMore || lastResult.isEmpty()) && remainingQueries.isNotEmpty()) {
                for ((index, query) in remainingQueries.withIndex()) {
                    executedQueries.add(query)
                    val queryResult = searchOnce(query, index + 2, remainingQueries.size + 1)
                    queryResult.forEach { mergedGames[it.id] = it }
                    // Without show-more, the loop stops at the first query that found games; on
                    // arcade platforms it goes on unless some of those games score as strong
                    // candidates. With show-more every query runs.
                    if (!showMore && queryResult.isNotEmpty() && !(isArcade && !hasStrongArcadeCandidates(queryResult, rom, tabLabel))) {
                        break
                    }
                }
                // lastResult becomes the union of every query run so far, not just the last one.
                lastResult = mergedGames.values.toList()
            }

            if (lastResult.isEmpty()) {
                // The fallback is the first two tokens of the cleaned name, so "Alpha Beta Gamma"
                // gives "Alpha Beta". It is skipped when blank or already run. Its attempt number
                // equals its total, e.g. 4/4 after three queries.
                val fallback = buildFallbackQuery(rom).orEmpty()
                if (fallback.isNotBlank() && fallback !in executedQueries) {
                    val fallbackResult = searchOnce(fallback, executedQueries.size + 1, executedQueries.size + 1)
                    fallbackResult.forEach { mergedGames[it.id] = it }
                    lastResult = mergedGames.values.toList()
                }
            }

            // Options with no preview media are dropped, so a game with no cover, art, wheel or
            // background image is not listed.
            val options = lastResult.map { match ->
                buildMatchOption(match, preferredRegion)
            }.filter {
                it.preview != null
            }
            ScraperSearchResult(options)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "ScreenScraper search failed rom=${rom.displayName}", e)
            // A null or blank exception message is replaced by a generic message that names the
            // ROM.
            ScraperSearchResult(
                matches = emptyList(), errorMessage = e.message?.takeIf { it.isNotBlank() } ?: "ScreenScraper request failed for ${rom.displayName}"
            )
        }
    }

    // Highest score first; equal scores are ordered by title.
    override fun sortMatches(
        matches: List<ScraperMatchOption>, rom: RomItem, tabLabel: String?
    ): List<ScraperMatchOption> {
        return matches.sortedWith(
            compareByDescending<ScraperMatchOption> { option -> optionScore(option, rom, tabLabel) }.thenBy { it.title }
        )
    }

    override fun autoSelectMatch(
        matches: List<ScraperMatchOption>, rom: RomItem, tabLabel: String?
    ): ScraperMatchOption? {
        // Picks the highest-scoring option, taking the first of equal maxima, or null for an empty
        // list; no minimum score is required.
        return matches.maxByOrNull { option -> optionScore(option, rom, tabLabel) }
    }

    override suspend fun applyMatch(
        rom: RomItem, match: ScraperMatchOption, forceRefresh: Boolean, mediaDownloadMode: ScraperMediaDownloadMode, preferences: ScraperRunPreferences, progress: (ScraperProgressUpdate) -> Unit
    ) {
        // A payload that is not a ScreenScraper payload makes the call return without doing
        // anything.
        val payload = match.payload as? ScreenScraperMatchPayload ?: return
        val settings = settingsRepository.settings.first()
        val credentials = settings.screenScraperCredentials
        // Per-run options override the global setting: UseGlobal keeps the setting, Any yields
        // "any", and a Value option yields its own value.
        val preferredRegion = resolvePreference(
            globalValue = settings.scraperPreferredRegion, option = preferences.region
        )
        val preferredLanguage = resolvePreference(
            globalValue = settings.scraperPreferredLanguage, option = preferences.language
        )

        val cachedDetails = payload.details
        // Cached details are reused only when no refresh is forced and they already carry a
        // synopsis, genres and a release date. Otherwise details are refetched, and a thrown error
        // or null result falls back to the cached details, so the apply still goes ahead.
        val details = if (!forceRefresh && cachedDetails.synopsisByLanguage.isNotEmpty() && cachedDetails.genres.isNotEmpty() && cachedDetails.releaseDate != null) {
            cachedDetails
        } else {
            runCatching {
                repository.fetchGameDetails(credentials, payload.details.id, payload.details.systemId)
            }.getOrNull() ?: payload.details
        }

        // Metadata is stored only for ROMs with an id, but assets are downloaded either way.
        if (rom.id.isNotBlank()) {
            // The synopsis is chosen by language. A blank developer or publisher becomes an empty
            // list; otherwise it becomes a one-element list.
            val synopsis = pickSynopsis(details.synopsisByLanguage, preferredLanguage)
            settingsRepository.setRomScreenScraperMetadata(
                rom.id, RomScreenScraperMetadata(
                    gameId = details.id, systemId = details.systemId, title = details.title, region = preferredRegion, releaseDate = details.releaseDate, overview = synopsis, genres = details.genres, developers = details.developer?.takeIf { it.isNotBlank() }?.let { listOf(it) }
                        ?: emptyList(), publishers = details.publisher?.takeIf { it.isNotBlank() }?.let { listOf(it) }
                        ?: emptyList())
            )
        }

        withContext(ioDispatcher) {
            downloadMatchAssets(
                rom = rom, credentials = credentials, details = details, mode = mediaDownloadMode, preferredRegion = preferredRegion, progress = progress
            )
        }
        Log.d(TAG, "Stored ScreenScraper data for ${rom.displayName} id=${details.id}")
    }

    // ROMs with a blank id keep both their files and their metadata. Files are deleted before the
    // metadata is cleared.
    override suspend fun clearRom(rom: RomItem) {
        if (rom.id.isBlank()) return
        withContext(ioDispatcher) {
            clearRomAssets(rom)
        }
        settingsRepository.setRomScreenScraperMetadata(rom.id, null)
    }

    private fun optionScore(
        option: ScraperMatchOption, rom: RomItem, tabLabel: String?
    ): Int {
        // Options carrying another scraper's payload score 0.
        val payload = option.payload as? ScreenScraperMatchPayload ?: return 0
        return scoreMatch(payload.details, rom, tabLabel)
    }

    // Builds the option shown to the user: a title chosen by region, a subtitle from the system
    // and publisher, and preview images picked with regional fallbacks.
    private fun buildMatchOption(
        details: ScreenScraperGameDetails, preferredRegion: String?
    ): ScraperMatchOption {
        val region = preferredRegion
        val title = pickTitleByRegion(details.titlesByRegion, region) ?: details.title
        val subtitle = listOfNotNull(
            details.systemName?.takeIf { it.isNotBlank() }, details.publisher?.takeIf { it.isNotBlank() }).joinToString(" • ").takeIf { it.isNotBlank() }
        // The cover tries box 2D, then box texture, then 3D box, then support 2D, each chosen by
        // region.
        val coverUrl = pickSingleByRegion(details.media.box2dByRegion, region) ?: pickSingleByRegion(details.media.boxTextureByRegion, region) ?: pickSingleByRegion(details.media.box3dByRegion, region) ?: pickSingleByRegion(details.media.support2dByRegion, region)
        // The art falls back to a screenshot when no cover exists, and the wheel, used as the
        // title image, falls back further to that art.
        val artUrl = coverUrl ?: details.media.fallbackScreenshotUrl
        val wheelUrl = pickPrimaryWheelByRegion(details.media.wheelByRegion, region) ?: artUrl
        // Slides hold only the cover, when one exists.
        val slides = coverUrl?.takeIf { it.isNotBlank() }?.let {
            listOf(ScraperPreviewMedia(uri = it, isVideo = false, title = "Cover"))
        }.orEmpty()
        val backgroundUrl = pickSingleByRegion(details.media.fanartsByRegion, region)
        // The background is tried in this order: regional fanart, fallback fanart, screenshot,
        // then the cover.
        val background = backgroundUrl ?: details.media.fallbackFanartUrl ?: details.media.fallbackScreenshotUrl ?: coverUrl
        val preview = ScraperMatchPreview(
            slides = slides, detailBackground = background?.takeIf { it.isNotBlank() }?.let {
                ScraperPreviewMedia(uri = it, isVideo = false, title = "Fanart")
            }, icon = artUrl?.takeIf { it.isNotBlank() }?.let {
                ScraperPreviewMedia(uri = it, isVideo = false)
            }, title = wheelUrl?.takeIf { it.isNotBlank() }?.let {
                ScraperPreviewMedia(uri = it, isVideo = false)
            })
        return ScraperMatchOption(
            id = details.id.toString(), title = title, subtitle = subtitle, payload = ScreenScraperMatchPayload(details), preview = preview.takeIf {
                it.slides.isNotEmpty() || it.detailBackground != null || it.icon != null || it.title != null
            })
    }

    // Tries the preferred order (the preferred region, then wor, then us), then wor, us, eu and
    // jp, then any non-blank title. Returns null when every title is blank, and the caller then
    // uses the game's main title. Map keys must equal these codes exactly.
    private fun pickTitleByRegion(
        titlesByRegion: Map<String, String>, preferredRegion: String?
    ): String? {
        if (titlesByRegion.isEmpty()) return null
        buildRegionPreferenceOrder(preferredRegion).forEach { region ->
            titlesByRegion[region]?.takeIf { it.isNotBlank() }?.let { return it }
        }
        listOf("wor", "us", "eu", "jp").forEach { region ->
            titlesByRegion[region]?.takeIf { it.isNotBlank() }?.let { return it }
        }
        return titlesByRegion.values.firstOrNull { it.isNotBlank() }
    }

    // Builds queries in order, without duplicates: the cleaned name, its localized variants,
    // arcade name variants on arcade platforms, then the name with 1 to maxTokenDrops trailing
    // tokens removed. A drop is added only while at least one token remains; "Alpha Beta Gamma
    // Two" with 2 drops adds "Alpha Beta Gamma" and "Alpha Beta".
    private fun buildSearchQueries(
        rom: RomItem, maxTokenDrops: Int = 2
    ): List<String> {
        val normalizedName = normalizeRomName(rom)
        val tokens = normalizedName.split(" ").filter { it.isNotBlank() }
        val queries = linkedSetOf<String>()
        if (normalizedName.isNotBlank()) {
            queries.add(normalizedName)
            queries += buildLocalizedQueryVariants(normalizedName)
            if (isArcadeLikePlatform(rom.platformId)) {
                queries += buildArcadeNameQueryVariants(rom)
            }
        }
        for (drop in 1..maxTokenDrops) {
            if (tokens.size <= drop) break
            queries.add(tokens.dropLast(drop).joinToString(" "))
        }
        return queries.toList()
    }

    // Produces alternative spellings by lowercasing, turning punctuation into spaces, and mapping
    // foreign color and edition words to English. Variants that equal the base, ignoring case, are
    // dropped.
    private fun buildLocalizedQueryVariants(
        base: String
    ): List<String> {
        val plain = base.lowercase(Locale.getDefault()).replace(Regex("[^\\p{L}\\p{Nd}]+"), " ").replace(Regex("\\s+"), " ").trim()
        if (plain.isBlank()) return emptyList()
        val tokens = plain.split(" ").filter { it.isNotBlank() }
        if (tokens.isEmpty()) return emptyList()
        val canonical = tokens.map { canonicalSearchToken(it) }
        val variants = linkedSetOf<String>()
        val canonicalJoined = canonical.joinToString(" ")
        if (canonicalJoined.isNotBlank() && !canonicalJoined.equals(base, ignoreCase = true)) {
            variants.add(canonicalJoined)
        }
        // Adds a variant with every "version" token removed.
        val withoutVersion = canonical.filterNot { it in VERSION_WORDS }
        if (withoutVersion.isNotEmpty()) {
            variants.add(withoutVersion.joinToString(" "))
        }
        val versionIndex = canonical.indexOf("version")
        // Handles "<prefix> version <color>" by moving the color before "version"; "hero version
        // or" gives "hero gold version" and "hero gold". The index must be past the first token
        // and before the last, so that both a prefix and a following word exist.
        if (versionIndex in 1 until canonical.lastIndex) {
            val editionWord = canonical[versionIndex + 1]
            if (editionWord in COLOR_WORDS) {
                val prefix = canonical.take(versionIndex)
                variants.add((prefix + editionWord + "version").joinToString(" "))
                variants.add((prefix + editionWord).joinToString(" "))
            }
        } else {
            // Otherwise, a trailing color with no "version" word gets both a "<color> version"
            // form and the plain form; "hero rojo" gives "hero red version" and "hero red".
            val trailingWord = canonical.lastOrNull()
            if (trailingWord != null && trailingWord in COLOR_WORDS && "version" !in canonical) {
                val prefix = canonical.dropLast(1)
                if (prefix.isNotEmpty()) {
                    variants.add((prefix + trailingWord + "version").joinToString(" "))
                    variants.add((prefix + trailingWord).joinToString(" "))
                }
            }
        }
        // Whitespace is collapsed again, then blank, duplicate and base-equal entries are removed.
        return variants.map { it.trim().replace(Regex("\\s+"), " ") }.filter { it.isNotBlank() && !it.equals(base, ignoreCase = true) }.distinct()
    }

    // Uses the same token dropping as buildSearchQueries, but adds no localized or arcade variants
    // and only collapses whitespace.
    private fun buildCustomQueries(
        query: String, maxTokenDrops: Int = 2
    ): List<String> {
        val normalized = query.trim().replace(Regex("\\s+"), " ")
        val tokens = normalized.split(" ").filter { it.isNotBlank() }
        val queries = linkedSetOf<String>()
        if (normalized.isNotBlank()) {
            queries.add(normalized)
        }
        for (drop in 1..maxTokenDrops) {
            if (tokens.size <= drop) break
            queries.add(tokens.dropLast(drop).joinToString(" "))
        }
        return queries.toList()
    }

    private fun buildFallbackQuery(
        rom: RomItem
    ): String? {
        val normalized = normalizeRomName(rom)
        val tokens = normalized.split(" ").filter { it.isNotBlank() }
        if (tokens.isEmpty()) return null
        return if (tokens.size >= 2) {
            "${tokens[0]} ${tokens[1]}"
        } else {
            tokens.first()
        }
    }

    // Prefers baseName, then displayName, then assetBaseName, and removes (...) and [...] groups,
    // so "Alpha (USA) [!]" becomes "Alpha". If removal leaves nothing, the unstripped name is
    // returned. Spaces left inside the name are not collapsed; the callers' token splitting
    // filters out the empty pieces.
    private fun normalizeRomName(
        rom: RomItem
    ): String {
        val baseName = rom.baseName.ifBlank { rom.displayName.ifBlank { rom.assetBaseName } }
        val collapsed = baseName.replace(Regex("\\s+"), " ")
        val withoutParens = collapsed.replace(Regex("\\(.*?\\)"), " ")
        val withoutBrackets = withoutParens.replace(Regex("\\[.*?\\]"), " ").trim()
        return withoutBrackets.ifBlank { baseName }
    }

    // Maps color and edition words from several languages to one English token; any other token is
    // returned unchanged.
    private fun canonicalSearchToken(raw: String): String {
        return when (raw.lowercase(Locale.getDefault())) {
            "or", "gold", "oro", "dorada", "dorado" -> "gold"
            "argent", "silver", "plata" -> "silver"
            "blu", "azul", "bleu", "blau" -> "blue"
            "crystal", "kristall", "cristal" -> "crystal"
            "ruby", "rubi", "rubí" -> "ruby"
            "safiro", "sapphire", "zafiro" -> "sapphire"
            "esmeralda", "emerald" -> "emerald"
            "amarilla", "amarillo", "gialla", "giallo", "jaune" -> "yellow"
            "roja", "rojo", "rossa", "rosso", "rouge" -> "red"
            "verde", "grun", "grün", "vert" -> "green"
            "negra", "negro", "nera", "nero", "noir" -> "black"
            "blanca", "blanco", "bianca", "bianco", "blanc" -> "white"
            "edicao", "edição", "edicion", "edición", "edizione", "edition" -> "version"
            "versao", "versão", "versión", "version" -> "version"
            else -> raw
        }
    }

    private fun detectRegionCode(
        rom: RomItem
    ): String? {
        val name = rom.originalName.lowercase(Locale.getDefault())
        return when {
            listOf(
                "(usa)", "(us)", "(u)"
            ).any(name::contains) -> "us"

            listOf(
                "(europe)", "(eur)", "(e)"
            ).any(name::contains) -> "eu"

            listOf(
                "(japan)", "(jap)", "(jp)"
            ).any(name::contains) -> "jp"

            else -> null
        }
    }

    // Starts from the shared scraper score. On arcade platforms it adds 260 for a preferred arcade
    // system id, -220 for any other id and -120 when the id is null, plus the alias, sequel and
    // version terms. A base of 300 on a preferred system, with an exact alias (420) and no
    // penalties, scores 980.
    private fun scoreMatch(
        details: ScreenScraperGameDetails, rom: RomItem, tabLabel: String?
    ): Int = scoreScraperMatch(
        rom = rom, candidateTitle = details.title, alternativeTitles = details.alternativeTitles, platformNames = listOfNotNull(
            details.systemName
        ), tabLabel = tabLabel
    ).let { base ->
        if (!isArcadeLikePlatform(rom.platformId)) {
            base
        } else {
            val systemScore = when (val systemId = details.systemId) {
                null -> -120
                else -> if (isPreferredArcadeSystemId(systemId)) 260 else -220
            }
            base + systemScore + scoreArcadeAliasHints(rom, details) + scoreArcadeSequelPenalty(
                rom, details
            ) + scoreArcadeVersionDisambiguation(rom, details)
        }
    }

    private fun hasStrongArcadeCandidates(
        candidates: List<ScreenScraperGameDetails>, rom: RomItem, tabLabel: String?
    ): Boolean {
        // A candidate counts as strong at 1200 or more when the ROM's short name implies a
        // version, and at 500 or more otherwise. The result gates early stopping in searchMatches.
        val threshold = if (resolveArcadeShortNameKey(rom)?.let(::extractExpectedArcadeVersion) != null) 1200 else 500
        return candidates.any { scoreMatch(it, rom, tabLabel) >= threshold }
    }

    // Applies only when the ROM's short name has no digits. If no title has a standalone number
    // from 2 to 99, there is no penalty. Otherwise the result is -320 when a title starts with a
    // query variant followed by " 2", " 3", " 4" or " ii", and -180 when none does.
    private fun scoreArcadeSequelPenalty(
        rom: RomItem, details: ScreenScraperGameDetails
    ): Int {
        val shortName = resolveArcadeShortNameKey(rom) ?: return 0
        if (shortName.any { it.isDigit() }) return 0
        val candidateTitles = normalizeAll(listOf(details.title) + details.alternativeTitles)
        if (candidateTitles.isEmpty()) return 0
        val sequelRegex = Regex("\\b([2-9]|[1-9][0-9])\\b")
        if (candidateTitles.none(sequelRegex::containsMatchIn)) return 0
        val queryVariants = normalizeAll(buildArcadeNameQueryVariants(rom))
        if (queryVariants.isEmpty()) return 0
        val matchesQueryBase = queryVariants.any { query ->
            candidateTitles.any { candidate ->
                candidate.startsWith("$query 2") || candidate.startsWith("$query 3") || candidate.startsWith("$query 4") || candidate.startsWith("$query ii")
            }
        }
        return if (matchesQueryBase) -320 else -180
    }

    // Returns the best similarity over all query-variant and title pairs: 420 when equal, 260 when
    // the title contains the query, 140 when the query contains the title, and 220 when every
    // query token is in the title. Otherwise it is 160 times the share of query tokens found, so 2
    // of 3 tokens gives 106.
    private fun scoreArcadeAliasHints(
        rom: RomItem, details: ScreenScraperGameDetails
    ): Int {
        val queryVariants = normalizeAll(buildArcadeNameQueryVariants(rom))
        if (queryVariants.isEmpty()) return 0
        val candidateTitles = normalizeAll(listOf(details.title) + details.alternativeTitles)
        if (candidateTitles.isEmpty()) return 0
        var best = 0
        queryVariants.forEach { query ->
            candidateTitles.forEach { candidate ->
                val score = when {
                    candidate == query -> 420
                    candidate.contains(query) -> 260
                    query.contains(candidate) -> 140
                    else -> {
                        val queryTokens = query.split(" ").filter { it.isNotBlank() }.toSet()
                        val candidateTokens = candidate.split(" ").filter { it.isNotBlank() }.toSet()
                        if (queryTokens.isEmpty() || candidateTokens.isEmpty()) 0
                        else {
                            val overlap = queryTokens.intersect(candidateTokens).size
                            val ratio = overlap.toFloat() / queryTokens.size.toFloat()
                            when {
                                ratio >= 1f -> 220
                                else -> (ratio * 160f).toInt()
                            }
                        }
                    }
                }
                if (score > best) best = score
            }
        }
        return best
    }

    // Applies only when the short name implies a version. For a number, a title carrying that
    // number as digits or as a roman numeral from i to x scores +280; titles carrying only other
    // versions score -520; titles with no version score -320. For X, a standalone "x" scores +280,
    // and otherwise the same penalties apply.
    private fun scoreArcadeVersionDisambiguation(
        rom: RomItem, details: ScreenScraperGameDetails
    ): Int {
        val shortName = resolveArcadeShortNameKey(rom) ?: return 0
        val expectedVersion = extractExpectedArcadeVersion(shortName) ?: return 0
        val candidateTitles = normalizeAll(listOf(details.title) + details.alternativeTitles)
        if (candidateTitles.isEmpty()) return 0
        val candidateVersions = candidateTitles.flatMap(::extractCandidateVersionTokens).toSet()
        return when (expectedVersion.kind) {
            ArcadeExpectedVersionKind.Number -> {
                val expected = expectedVersion.number ?: return 0
                when {
                    candidateVersions.contains(expected) -> 280
                    candidateVersions.isNotEmpty() -> -520
                    else -> -320
                }
            }

            ArcadeExpectedVersionKind.X -> {
                if (candidateTitles.any { title ->
                        Regex("\\bx\\b").containsMatchIn(title)
                    }) {
                    280
                } else if (candidateVersions.isNotEmpty()) {
                    -520
                } else {
                    -320
                }
            }
        }
    }

    // A short name ending in x means version X. Otherwise the first run of digits is the version,
    // so "ab2c" gives 2 and "abc" gives null. A digit run too large for Int also gives null.
    private fun extractExpectedArcadeVersion(
        shortNameKey: String
    ): ArcadeExpectedVersion? {
        if (shortNameKey.endsWith("x")) return ArcadeExpectedVersion(ArcadeExpectedVersionKind.X)
        val numberMatch = Regex("(\\d+)").find(shortNameKey) ?: return null
        val value = numberMatch.value.toIntOrNull() ?: return null
        return ArcadeExpectedVersion(ArcadeExpectedVersionKind.Number, value)
    }

    // Keeps tokens that are integers or roman numerals from i to x, so "alpha ii turbo 3" yields
    // [2, 3].
    private fun extractCandidateVersionTokens(
        value: String
    ): List<Int> {
        if (value.isBlank()) return emptyList()
        return value.split(" ").filter { it.isNotBlank() }.mapNotNull { token ->
            token.toIntOrNull() ?: romanToInt(token)
        }
    }

    private fun romanToInt(
        token: String
    ): Int? {
        return when (token.lowercase(Locale.getDefault())) {
            "i" -> 1
            "ii" -> 2
            "iii" -> 3
            "iv" -> 4
            "v" -> 5
            "vi" -> 6
            "vii" -> 7
            "viii" -> 8
            "ix" -> 9
            "x" -> 10
            else -> null
        }
    }

    // Lowercases and turns each run of characters that are neither letters nor digits into one
    // space, so "Alpha-Beta!" becomes "alpha beta".
    private fun normalizeForArcadeComparison(
        value: String
    ): String {
        return value.lowercase(Locale.getDefault()).replace(Regex("[^\\p{L}\\p{Nd}]+"), " ").replace(Regex("\\s+"), " ").trim()
    }

    // Returns the titles normalized, with blanks removed and duplicates dropped, keeping
    // first-seen order.
    private fun normalizeAll(
        titles: List<String>
    ): List<String> {
        return titles.map(::normalizeForArcadeComparison).filter { it.isNotBlank() }.distinct()
    }

    // Holds the version implied by the ROM's short name; number is set only for the Number kind.
    private data class ArcadeExpectedVersion(
        val kind: ArcadeExpectedVersionKind, val number: Int? = null
    )

    private enum class ArcadeExpectedVersionKind {
        Number, X
    }

    // With "any", the first synopsis is returned. Otherwise the requested language key is tried,
    // then "en", then the first entry, and blank texts are skipped. A blank first entry yields
    // null even when later entries have text.
    private fun pickSynopsis(
        synopsisByLanguage: Map<String, String>, preferredLanguage: String?
    ): String? {
        if (synopsisByLanguage.isEmpty()) return null
        val language = preferredLanguage?.trim()?.lowercase(Locale.getDefault())?.takeIf { it.isNotBlank() }
        if (language == "any") {
            return synopsisByLanguage.values.firstOrNull()?.takeIf { it.isNotBlank() }
        }
        if (language != null) {
            synopsisByLanguage[language]?.takeIf { it.isNotBlank() }?.let { return it }
        }
        synopsisByLanguage["en"]?.takeIf { it.isNotBlank() }?.let { return it }
        return synopsisByLanguage.values.firstOrNull()?.takeIf { it.isNotBlank() }
    }

    private fun resolvePreference(
        globalValue: String?, option: ScraperPreferenceOption
    ): String? {
        return when (option) {
            ScraperPreferenceOption.UseGlobal -> globalValue
            ScraperPreferenceOption.Any -> "any"
            is ScraperPreferenceOption.Value -> option.value
        }
    }

    // Takes the first URL of the first region in preference order that has one, else the first URL
    // of the first map entry. With "any", the preference order is empty and only that last
    // fallback is used.
    private fun pickSingleByRegion(
        mediaByRegion: Map<String, List<String>>, preferredRegion: String?
    ): String? {
        if (mediaByRegion.isEmpty()) return null
        buildRegionPreferenceOrder(preferredRegion).forEach { region ->
            mediaByRegion[region]?.firstOrNull()?.let { return it }
        }
        return mediaByRegion.values.firstOrNull()?.firstOrNull()
    }

    // Merges wheel lists whose keys normalize to the same region, such as "USA" and "us", keeping
    // map order. It then tries the preferred region (unless it is "any"), "wor" and "us" before
    // falling back to the first merged entry.
    private fun pickPrimaryWheelByRegion(
        wheelByRegion: Map<String, List<String>>, preferredRegion: String?
    ): String? {
        if (wheelByRegion.isEmpty()) return null
        val normalized = wheelByRegion.entries.fold(linkedMapOf<String, MutableList<String>>()) { acc, (key, values) ->
            acc.getOrPut(normalizeRegion(key)) { mutableListOf() }.addAll(values)
            acc
        }
        val preferredNormalized = preferredRegion?.trim()?.takeIf { it.isNotBlank() }?.let(::normalizeRegion)
        val candidateRegions = listOfNotNull(
            preferredNormalized?.takeIf { it != "any" }, "wor", "us"
        ).distinct()
        candidateRegions.forEach { region ->
            normalized[region]?.firstOrNull()?.let { return it }
        }
        return normalized.values.firstOrNull()?.firstOrNull()
    }

    // Puts the normalized preferred region first, followed by "wor" and "us", without duplicates.
    // "Europe" gives [eu, wor, us], null gives [wor, us], and "any" gives an empty list, so
    // callers go straight to their generic fallbacks.
    private fun buildRegionPreferenceOrder(
        preferredRegion: String?
    ): List<String> {
        val preferred = preferredRegion?.trim()?.lowercase(Locale.getDefault())?.takeIf { it.isNotBlank() }
        if (preferred == "any") return emptyList()
        val preferredNormalized = when (preferred) {
            "na", "us", "usa" -> "us"
            "eu", "europe" -> "eu"
            "jp", "japan" -> "jp"
            "wor", "world" -> "wor"
            else -> preferred
        }
        return listOfNotNull(preferredNormalized, "wor", "us").distinct()
    }

    // Maps known aliases to us, eu, jp or wor; any other value is returned trimmed and lowercased.
    private fun normalizeRegion(
        raw: String
    ): String {
        return when (raw.trim().lowercase(Locale.getDefault())) {
            "na", "us", "usa" -> "us"
            "eu", "europe" -> "eu"
            "jp", "japan" -> "jp"
            "wor", "world" -> "wor"
            else -> raw.trim().lowercase(Locale.getDefault())
        }
    }

    // Deletes only pattern-matching entries directly inside the prepared asset directories; a
    // failed delete is skipped without logging. Unlike hasExistingMedia, it resolves the
    // directories without passing any media roots.
    private fun clearRomAssets(rom: RomItem) {
        val dirs = prepareRomAssetDirectories(resolveRomAssetDirectories(context, rom))
        dirs.flatMap { dir ->
            dir.listFiles()?.toList().orEmpty()
        }.forEach { file ->
            val isScreenScraperFile = SCREEN_SCRAPER_MEDIA_PATTERNS.any { pattern ->
                pattern.matches(file.name)
            }
            if (isScreenScraperFile && file.delete()) {
                Log.d(TAG, "Deleted ScreenScraper asset ${file.absolutePath}")
            }
        }
    }

    companion object {
        private const val TAG = "ScreenScraperScraper"
        /**
         * Tokens removed to build the version-free query variant.
         */
        private val VERSION_WORDS = setOf(
            "version"
        )
        /**
         * Canonical color tokens that trigger the edition-word reordering in
         * buildLocalizedQueryVariants.
         */
        private val COLOR_WORDS = setOf(
            "blue", "red", "green", "yellow", "black", "white", "gold", "silver", "crystal", "ruby", "sapphire", "emerald"
        )
    }
}
