/*
 * Runs a single-platform media search with one scraper and writes the outcome into the view
 * model's UI state. run resolves the scraper and the query, resets any earlier scrape and starts a
 * session. It then calls the scraper with a status callback and a collector that share one entry
 * map and the query. Returned entries are merged into that map by trimmed name; if any pass the
 * view model's filter, applyMatchedEntries opens the entry picker, and otherwise a no-results
 * status is shown and the scrape is finished.
 */
package unnamed

import android.util.Log
import com.calnovik.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class ScraperSearchJob(
    private val resources: ScraperViewModel,
    private val scraperId: String,
    private val titleQuery: String,
    private val fallbackQuery: String,
    private val kind: PlatformMediaKind,
    private val platforms: ScraperPlatform,
    private val assetType: List<*>,
    private val coroutineScope: ScrapeScope,
) {
    /**
     * Set in run before any use; applyMatchedEntries receives it as an argument instead.
     */
    private lateinit var scraper: Scraper

    companion object {
        private fun applyMatchedEntries(
            rd: ScraperViewModel,
            searchRequest: ScrapeRequest,
            selectedPlatform: ScraperPlatform,
            scraper: Scraper,
            kind: PlatformMediaKind,
            searchQuery: String,
            metadataProvider: PlatformMediaQuery,
            scrapedEntries: List<ScrapedEntry>,
            allowEntryAutoSelection: Boolean,
        ): Boolean {
            // Returns false on empty input, or when filterEntries keeps nothing, and leaves the
            // state untouched so the caller can show no results.
            if (scrapedEntries.isEmpty()) return false
            val matchingEntries = rd.filterEntries(searchRequest, scrapedEntries, selectedPlatform)
            if (matchingEntries.isEmpty()) return false
            rd.uiState.update { state ->
                state.copy(
                    error = ScraperStatus(
                        scraper.info().id,
                        scraper.info().displayName,
                        rd.context.getString(
                            R.string.home_scraper_status_pick_entry_for_rom,
                            scraper.info().displayName,
                            searchQuery,
                        ),
                        0,
                        1,
                        searchQuery,
                        searchQuery,
                        true,
                    ),
                    mediaEntries = EntryPickerState(
                        scraper.info().id,
                        scraper.info().displayName,
                        searchRequest,
                        kind,
                        1,
                        1,
                        matchingEntries,
                        allowEntryAutoSelection,
                        false,
                        false,
                        searchQuery,
                        metadataProvider = metadataProvider,
                    ),
                )
            }
            // Runs only after the state update above has put the status and picker state in place.
            rd.refreshSelection(selectSaved = true)
            rd.notifyStatusChanged()
            rd.notifyPickerChanged()
            return true
        }
    }

    suspend fun run() {
        if (!resources.prepareScraper(scraperId)) return
        val scraperNullable = resources.scrapers[scraperId] ?: return
        scraper = scraperNullable
        // The title query wins if it is non-blank after trimming; otherwise the trimmed fallback
        // is used. If both are blank, run ends silently. Example: "  " and " Foo " gives "Foo".
        val platform: String = titleQuery.trim().ifEmpty { null }
            ?: fallbackQuery.trim().ifEmpty { return }

        // Before the new session starts, the previous scrape is stopped, its queued requests are
        // cleared and the status is reset.
        resources.stopActiveScrape()
        resources.pendingRequests.clear()
        resources.selectScraper(scraperId)
        resources.resetScrapeStatus()

        // An exhaustive mapping from media kind to the overwrite mode the session starts with.
        val scraperKind = when (kind) {
            PlatformMediaKind.Title -> OverwriteMode.OverwriteTitle
            PlatformMediaKind.Icon -> OverwriteMode.OverwriteIcon
            PlatformMediaKind.Backgrounds -> OverwriteMode.OverwriteBackgrounds
            PlatformMediaKind.Gameplays -> OverwriteMode.OverwriteGameplays
        }
        resources.startScrapeSession(true, scraperKind, ScraperListMode.VisualAssetList, platforms, platform)

        resources.currentPlatformQuery = platform

        val searchRequest = ScraperViewModel.buildPlatformRequest(platform, fallbackQuery)
        val metadataProvider = PlatformMediaQuery(platform, fallbackQuery, assetType, coroutineScope)
        // Keyed by trimmed name and also handed to the collector. A later entry with the same name
        // replaces the value but keeps the first position.
        val allScrapedEntries = linkedMapOf<String, ScrapedEntry>()

        // Update status before search
        resources.updateScrapeStatus(
            0,
            1,
            resources.context.getString(
                R.string.home_scraper_preparing_request,
                scraper.info().displayName,
            ),
            platform,
            platform,
            true,
        )

        // Checked after the status update, so an abort requested meanwhile stops the run before
        // the search starts.
        if (resources.shouldAbortScrape()) return

        // Search using platform as the query
        val scrapeResult = runCatching {
            scraper.searchPlatformMedia(
                searchRequest,
                platform,
                platform,
                kind,
                platforms,
                ScraperStatusCallback(21, resources, platform),
                PlatformEntryCollector(
                    allScrapedEntries,
                    resources,
                    searchRequest,
                    platforms,
                    scraper,
                    kind,
                    platform,
                    metadataProvider,
                ),
            )
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            // Cancellation is rethrown above so the coroutine still stops. Any other failure is
            // logged and treated as an empty result, so entries already in the map are still used.
            Log.w(
                "ScraperViewModel",
                "Platform media search failed scraperId=${scraper.info().id} platform=$platform kind=$kind",
                throwable,
            )
            emptyList()
        }

        // Returned entries overwrite same-named ones the collector may already have put in the
        // map.
        scrapeResult.forEach { scrapedEntry ->
            val entryKey = scrapedEntry.name.trim()
            allScrapedEntries[entryKey] = scrapedEntry
        }

        val allScrapedEntriesList = allScrapedEntries.values.toList()

        // A true result means the picker was shown and nothing more is done; false is passed
        // through as the picker's allowEntryAutoSelection value.
        if (applyMatchedEntries(
                rd = resources,
                searchRequest = searchRequest,
                selectedPlatform = platforms,
                scraper = scraper,
                kind = kind,
                searchQuery = platform,
                metadataProvider = metadataProvider,
                scrapedEntries = allScrapedEntriesList,
                allowEntryAutoSelection = false,
            )
        ) {
            return
        }

        // No matching entries found
        resources.showNoResults(
            scraper.info().displayName,
            platform,
        )
        // Clears any picker left from a previous search before finishing.
        resources.uiState.update { state ->
            state.copy(
                mediaEntries = null,
            )
        }
        resources.finishScrape(true)
    }
}
