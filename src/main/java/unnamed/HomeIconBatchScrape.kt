/*
 * Scrapes icons for a batch of copied items one at a time and returns the updated and failed
 * counts plus an overall error kind. Progress is reported once before the loop and before and
 * after each item. An item counts as updated if any of its first four search candidates downloads
 * successfully, and as failed otherwise. The cancel signal is polled before each item and before
 * each download attempt, and a set signal aborts with a CancellationException. A summary line is
 * logged when anything failed or ScrapeStats debugging is on.
 */
package unnamed

internal suspend fun homeIconBatchScrape(
    progressSink: (ScrapeProgress) -> Unit,
    items: List<CopyResult>,
    scraper: SteamGridDbIconScraper,
    cancelSignal: () -> Boolean,
): ScrapeResult {
    // elapsedRealtime is monotonic, so the measured duration is not affected by wall-clock
    // changes.
    val startTimeMs = android.os.SystemClock.elapsedRealtime()
    var updated = 0
    var failed = 0
    var apiKeyFailures = 0
    var noResults = 0

    // Reporting zero completed first lets the sink show the total before the first search
    // finishes.
    progressSink(ScrapeProgress(completed = 0, total = items.size, updated = 0, failed = 0, currentItem = null))
    items.forEachIndexed { index, item ->
        if (cancelSignal.invoke()) {
            throw kotlinx.coroutines.CancellationException("Home icon scrape canceled.")
        }
        val rom = item.romItem
        progressSink(
            ScrapeProgress(
                completed = index,
                total = items.size,
                updated = updated,
                failed = failed,
                currentItem = rom.displayName,
            ),
        )

        val searchResult = scraper.searchIcons(rom)
        // A failed search only feeds the error tallies, and the item still proceeds with no
        // candidates, so it ends up counted as failed.
        if (searchResult.isFailure) {
            val ex = searchResult.exceptionOrNull()
            if (ex is ScrapeException) {
                when (ex.kind) {
                    ErrorKind.ApiKey -> apiKeyFailures += 1
                    ErrorKind.NoResults -> noResults += 1
                    else -> Unit
                }
            }
        }
        // Only the first four candidates are tried.
        val candidates = searchResult.getOrNull().orEmpty().take(4)
        // any stops at the first successful download, so later candidates are not fetched.
        val success = candidates.any { candidate ->
            if (cancelSignal.invoke()) {
                throw kotlinx.coroutines.CancellationException("Home icon scrape canceled.")
            }
            scraper.downloadIcon(rom, candidate).isSuccess
        }
        if (success) updated += 1 else failed += 1

        progressSink(
            ScrapeProgress(
                completed = index + 1,
                total = items.size,
                updated = updated,
                failed = failed,
                currentItem = rom.displayName,
            ),
        )
    }

    val elapsedMs = android.os.SystemClock.elapsedRealtime() - startTimeMs
    val debugEnabled = DebugFlags.isEnabled("ScrapeStats")
    val shouldLog = failed > 0 || debugEnabled
    if (shouldLog) {
        val msg =
            "provider=steamgriddb op=home-icon-batch " +
                "total=${items.size} updated=$updated failed=$failed " +
                "apiKeyFailures=$apiKeyFailures noResults=$noResults elapsedMs=$elapsedMs"
        // Failures are logged as warnings, and a clean run is logged only when the debug flag is
        // on.
        if (failed > 0) {
            android.util.Log.w("ScrapeStats", msg)
            DiagnosticsLogger.log("W", "ScrapeStats", msg, null)
        } else if (debugEnabled) {
            android.util.Log.d("ScrapeStats", msg)
            DiagnosticsLogger.info("ScrapeStats", msg)
        } else {
            DiagnosticsLogger.info("ScrapeStats", msg)
        }
    }

    // An API key failure on any item takes priority. NoResults is chosen only when nothing updated
    // and every failure was a no-results search. For example, 3 failed with noResults 3 gives
    // NoResults, while noResults 2 gives None.
    val finalKind = when {
        apiKeyFailures > 0 -> ErrorKind.ApiKey
        updated == 0 && noResults > 0 && noResults == failed -> ErrorKind.NoResults
        else -> ErrorKind.None
    }
    return ScrapeResult(updated = updated, failed = failed, errorKind = finalKind)
}
