/*
 * Searches SteamGridDB for home-screen icon candidates for a ROM and downloads a chosen candidate
 * into local icon storage. Both public methods take one snapshot of the settings flow and return
 * an ApiKey ScrapeException early when credentials are not configured. A shared compareAndSet flag
 * means only one caller logs the missing-credential warning. searchIcons runs collectIcons and
 * maps its errors to user-facing messages. collectIcons builds queries with buildSearchQueries,
 * merges game hits, narrows them by fuzzy title matching and fetches icons for up to four games.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.calnovik.R
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

class SteamGridDbIconScraper(
    @JvmField val client: AssetSource2,
    @JvmField val dispatchers: ApiClientHolder,
    @JvmField val context: Context,
    @JvmField val scrapeTracker: CoroutineDispatcher3,
) {
    suspend fun downloadIcon(
        item: RomItem,
        candidate: IconCandidate,
    ): Result<Unit> {
        // The cast requires the holder to be a DefaultApiClientHolder, and first() reads only the
        // current settings, not later changes.
        val settings = (dispatchers as DefaultApiClientHolder).settingsFlow.first()
        val credentials = settings.steamGridDbCredentials
        if (!credentials.isConfigured()) {
            // Only the caller that flips the flag from false to true logs the warning, so repeated
            // attempts do not flood the log, but every call still returns the failure.
            if (MissingCredentialWarning.logged.compareAndSet(false, true)) {
                Log.w("ScrapeStats", "provider=steamgriddb op=home-icon result=missing-credential")
                AppLogBuffer.record("W", "ScrapeStats", "provider=steamgriddb op=home-icon result=missing-credential", null)
            }
            return Result.failure(
                ScrapeException(
                    ErrorKind.ApiKey,
                    context.getString(R.string.home_icon_steamgriddb_check_api_key),
                ),
            )
        }

        // A null download becomes a plain IllegalStateException, not a ScrapeException, so callers
        // cannot map it to a specific error kind.
        val downloaded =
            client.downloadImage(credentials, candidate.url)
                ?: return Result.failure(IllegalStateException("Failed to download SteamGridDB icon."))
        // The saved result is mapped to Unit, so the caller learns only success or the storage
        // failure.
        return IconStorage
            .saveIcon(
                context,
                item,
                downloaded.bytes,
                downloaded.mimeType,
            ).map { Unit }
    }

    suspend fun searchIcons(item: RomItem): Result<List<IconCandidate>> {
        // Taken before the settings read so the elapsedMs in the log lines covers the whole
        // search.
        val start = SystemClock.elapsedRealtime()
        val settings = (dispatchers as DefaultApiClientHolder).settingsFlow.first()
        val credentials = settings.steamGridDbCredentials
        if (!credentials.isConfigured()) {
            if (MissingCredentialWarning.logged.compareAndSet(false, true)) {
                Log.w("ScrapeStats", "provider=steamgriddb op=home-icon result=missing-credential")
                AppLogBuffer.record("W", "ScrapeStats", "provider=steamgriddb op=home-icon result=missing-credential", null)
            }
            return Result.failure(
                ScrapeException(
                    ErrorKind.ApiKey,
                    context.getString(R.string.home_icon_steamgriddb_check_api_key),
                ),
            )
        }
        // Every branch of the recovery block throws, and recoverCatching turns that throw into the
        // returned failure, so callers get a failed Result carrying the mapped exception.
        return runCatching { collectIcons(item, settings, start) }
            .recoverCatching { error ->
                val unexpected = error !is CancellationException && error !is ScrapeException
                val debug = DebugLogTags.isEnabled("ScrapeStats")
                if (unexpected || debug) {
                    val message =
                        "provider=steamgriddb op=home-icon-search rom=" + item.displayName + " result=failed type=" +
                            error.javaClass.simpleName + " elapsedMs=" + (SystemClock.elapsedRealtime() - start)
                    if (unexpected) {
                        Log.w("ScrapeStats", message)
                        AppLogBuffer.record("W", "ScrapeStats", message, null)
                    } else if (debug) {
                        Log.d("ScrapeStats", message)
                    }
                }
                // The check order matters: 401 and 403 get the API-key message, and every other
                // ApiHttpException falls to the generic lookup-failed message below.
                if (error is ApiHttpException && (error.statusCode == 401 || error.statusCode == 403)) {
                    throw ScrapeException(
                        ErrorKind.ApiKey,
                        context.getString(R.string.home_icon_steamgriddb_check_api_key),
                    )
                }
                if (error is ApiHttpException) {
                    throw ScrapeException(
                        ErrorKind.None,
                        context.getString(R.string.home_icon_dialog_lookup_failed_with_api_key_note),
                    )
                }
                // Errors that are not HTTP errors, including collectIcons' own ScrapeExceptions,
                // pass through unchanged.
                throw error
            }
    }

    private suspend fun collectIcons(
        item: RomItem,
        settings: ScraperSettings,
        start: Long,
    ): List<IconCandidate> {
        val credentials = settings.steamGridDbCredentials
        // Aggressive scraping allows more prefix queries and also keeps querying after the first
        // hit.
        val queries = buildSearchQueries(item, settings.aggressiveScrapingEnabled)
        if (queries.isEmpty()) {
            throw ScrapeException(
                ErrorKind.NoResults,
                context.getString(R.string.home_icon_dialog_no_results_with_api_key_note),
            )
        }
        // For example, a setting of " EN " becomes "en".
        val language = settings.scraperPreferredLanguage.trim().lowercase(Locale.getDefault())

        // Keyed by game id, so a game returned by several queries appears once, keeping the
        // position where it was first seen.
        val results = linkedMapOf<Int, GameMatch>()
        var queriesTried = 0
        for (query in queries) {
            queriesTried++
            client.searchGames(credentials, query).forEach {
                results[it.id] = it
            }
            // Without aggressive scraping the first query that finds anything wins.
            if (results.isNotEmpty() && !settings.aggressiveScrapingEnabled) {
                break
            }
        }

        // Exact title matches first.
        val ranked =
            results.values.sortedWith(
                compareByDescending<GameMatch> {
                    FuzzyTitleMatcher.titleKey(item).equals(it.name, ignoreCase = true)
                },
            )
        // The strict pass with arguments false and 12 is tried first, and the looser pass with
        // true and 4 runs only when the strict pass finds nothing.
        val strictMatches =
            ranked
                .filter {
                    FuzzyTitleMatcher.matches(item, it.name, false, 12)
                }
        // At most four games go on from either list, which caps the icon fetches at four.
        val matches =
            if (strictMatches.isNotEmpty()) {
                strictMatches
            } else {
                ranked.filter {
                    FuzzyTitleMatcher.matches(item, it.name, true, 4)
                }
            }.take(4)
        if (matches.isEmpty()) {
            throw ScrapeException(
                ErrorKind.NoResults,
                context.getString(R.string.home_icon_dialog_no_results_with_api_key_note),
            )
        }

        // IDs join game id, index and URL hash, for example "123_0_<hash>". distinctBy keeps the
        // first occurrence, so an icon shared by two games stays with the higher-ranked one.
        val icons =
            buildList {
                matches.forEach { game ->
                    client
                        .fetchIcons(
                            credentials,
                            game.id,
                            language,
                            18,
                        ).forEachIndexed { index, icon ->
                            add(
                                IconCandidate(
                                    "${game.id}_${index}_${icon.url.hashCode()}",
                                    icon.url,
                                    icon.thumbUrl,
                                    icon.width,
                                    icon.height,
                                    icon.mime,
                                    icon.score,
                                    game.id,
                                    game.name,
                                ),
                            )
                        }
                }
            }.distinctBy { it.url }

        // Matches that return no icons end with the same NoResults message as no queries or no
        // matches.
        if (icons.isEmpty()) {
            throw ScrapeException(
                ErrorKind.NoResults,
                context.getString(R.string.home_icon_dialog_no_results_with_api_key_note),
            )
        }

        // Success statistics are logged only when debug logging for the tag is enabled.
        if (DebugLogTags.isEnabled("ScrapeStats")) {
            val message =
                "provider=steamgriddb op=home-icon-search rom=" + item.displayName + " queries=" + queriesTried +
                    " matches=" + matches.size + " options=" + icons.size + " elapsedMs=" +
                    (SystemClock.elapsedRealtime() - start)
            Log.d("ScrapeStats", message)
        }
        return icons
    }

    companion object {
        @JvmStatic
        fun buildSearchQueries(
            item: RomItem,
            includeExpandedQueries: Boolean,
        ): List<String> {
            // For a title key "super mario world" and maxGenerated 2, the loop adds "super" and
            // "super mario". With 4 it stops at index 3, because a prefix is never the full token
            // list, which base already covers.
            val maxGenerated = if (includeExpandedQueries) 4 else 2
            val base = FuzzyTitleMatcher.titleKey(item)
            val tokens =
                base
                    .split(" ")
                    .filterNot { it.isBlank() }
            // distinct drops repeats, such as an alias equal to a prefix, and keeps the first
            // position.
            return buildList {
                // A blank key also yields no tokens, so the list is empty and collectIcons throws
                // NoResults.
                if (!base.isBlank()) {
                    add(base)
                    if (AliasLookup.hasAliases(item.platformId)) {
                        addAll(AliasLookup.aliasesFor(item))
                    }
                }
                for (index in 1..maxGenerated) {
                    if (tokens.size <= index) break
                    add(tokens.take(index).joinToString(" "))
                }
            }.distinct()
        }
    }
}
