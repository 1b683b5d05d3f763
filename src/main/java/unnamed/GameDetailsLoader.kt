/*
 * Loads game details from the cache first and fetches remotely only the parts that are missing,
 * stale or forced. It reads the cached extended game response and the user's cached progress,
 * builds details when the game is cached, and returns them when nothing needs refreshing.
 * Otherwise it creates one API connection and runs up to two fetches through
 * CoroutineHelper.fetchResult. A failed fetch keeps the cached value. The result prefers fresh or
 * cached game data, then the earlier details, and fails only when neither exists.
 */
package unnamed

import java.util.Locale

import org.retroachivements.api.data.pojo.game.GetGameExtended
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

class GameDetailsLoader(
    private val repository: RetroAchievementsRepository2,
    private val gameId: Long,
    private val gameSummary: GameSummary,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(): Result<GameDetails> {
        val cached = repository.readCached(CacheRequest(gameId, 3), GetGameExtended.Response::class.java)
        val cachedGame = cached?.value as GetGameExtended.Response?
        val progressResponse = repository.readCached(PackedIntPairRequest(0, gameId, StringUtils.lowercase(Locale.ROOT, gameSummary.userName, Locale.ROOT)), GetGameInfoAndUserProgress.Response::class.java)
        val details = cachedGame?.let { repository.buildGameDetails(cachedGame, gameId, progressResponse?.value as GetGameInfoAndUserProgress.Response?, false) }
        val details2 = details
        // Cached progress is stale when its file has no timestamp or is older than the maximum cache age
        val progressStale = if (progressResponse != null) {
            val lastModified = progressResponse.file.lastModified()
            // File.lastModified returns 0 when no timestamp is available. Example: with a limit of
            // 3,600,000 ms, a file written 4,000,000 ms ago is stale.
            lastModified <= 0L || System.currentTimeMillis() - lastModified > CoroutineHelper.maxCacheAgeMillis
        } else {
            true
        }
        val needsMeta = forceRefresh || cachedGame == null
        val needsProgress = forceRefresh || progressResponse == null || progressStale
        // When both caches are fresh and details were built, no network call is made.
        if (!needsMeta && !needsProgress && details2 != null) {
            return Result.success(details2)
        }
        val connectiondata = RetroAchievementsRepository2.createApi(repository, gameSummary)
        var remoteGame: GetGameExtended.Response? = cachedGame
        var fatal: Throwable? = null
        if (needsMeta) {
            val result = CoroutineHelper.fetchResult("Unable to load game details", GameInfoFetcher(connectiondata, gameId, null), CanvasDrawAction2(2, gameId, repository))
            // On failure remoteGame keeps the cached response, so stale data can still be
            // returned.
            if (result.isSuccess) {
                remoteGame = result.getOrNull() as GetGameExtended.Response?
            }
            fatal = result.exceptionOrNull()
        }
        var remoteProgress: GetGameInfoAndUserProgress.Response? = progressResponse?.value as GetGameInfoAndUserProgress.Response?
        var progressError: Throwable? = null
        // Progress is fetched regardless of how the metadata fetch went.
        if (needsProgress) {
            val result = CoroutineHelper.fetchResult("Unable to load achievement unlocks", GameProgressCoroutine(connectiondata, gameSummary, gameId, null), ValueStepper(repository, gameSummary, gameId))
            if (result.isSuccess) {
                remoteProgress = result.getOrNull() as GetGameInfoAndUserProgress.Response?
            }
            progressError = result.exceptionOrNull()
        }
        // The failure branch is reached only when no game was cached, so the metadata fetch ran;
        // its error comes first, then the progress error, then a generic exception if the fetch
        // succeeded with no value.
        return when {
            remoteGame != null -> Result.success(repository.buildGameDetails(remoteGame, gameId, remoteProgress, needsMeta))
            details2 != null -> Result.success(details2)
            else -> Result.failure(fatal ?: progressError ?: IllegalStateException("Unable to load game details"))
        }
    }
}
