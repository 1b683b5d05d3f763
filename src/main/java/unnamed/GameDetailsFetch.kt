/*
 * Fetches one game's details for an account under a shared lock and records the result. It chooses
 * a data source from the game's render entry and its entry in the current UI state, then expands
 * the raw details with fetchGameDetails. The result is stored in gameDetailsCache, applied to the
 * console's data when the game maps to a console, and its achievements are reported to Analytics.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * NonCancellable lets a fetch that has begun finish its caching and console update even if the
 * caller is cancelled; requestCounter goes up only when a progress fetch returns a value.
 */
private suspend fun RetroAchievementsRepository.fetchGameDetailsWithProgress(
    gameId: Long,
    account: Account,
    requestCounter: AtomicInteger? = null
): GameDetails? = withContext(NonCancellable) {
    // Holding detailsLimiter makes concurrent calls run one at a time, so their cache writes and
    // console updates never interleave.
    detailsLimiter.withLock {
        val rawProgress = renderEntries[gameId]
        val currentGame = _uiState.value.games.firstOrNull { it.gameId == gameId }
        // Renderable achievements need a fresh progress fetch; otherwise cached or summary data is tried first.
        val details = if (hasRenderableAchievements(rawProgress, currentGame)) {
            remoteSource.fetchGameProgress(account, gameId, includeLiveUnlocks = true).getOrNull()?.also {
                requestCounter?.incrementAndGet()
            }
        } else {
            // A cached entry skips both network calls, and the summary is tried before progress;
            // in this branch the counter goes up only when the summary is absent and the progress
            // fetch succeeds.
            gameDetailsCache[gameId] ?: remoteSource.fetchGameSummary(account, gameId)
                ?: remoteSource.fetchGameProgress(account, gameId, includeLiveUnlocks = false).getOrNull()?.also {
                    requestCounter?.incrementAndGet()
                }
        } ?: return@withLock null

        fetchGameDetails(details).also { fullDetails ->
            gameDetailsCache[gameId] = fullDetails
            val consoleId = findConsoleIdForGame(gameId)
            // A game with no known console skips the console update but is still cached and
            // tracked.
            if (consoleId != null) {
                applyProgressToConsoleData(
                    consoleId = consoleId,
                    details = fullDetails
                )
            }
            Analytics.track(
                context = context,
                gameId = gameId,
                achievements = fullDetails.achievements,
                6,
                everUnlocked = true
            )
        }
    }
}
