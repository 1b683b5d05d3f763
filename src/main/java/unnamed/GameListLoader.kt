/*
 * Loads the game list for one console, preferring the cache: a fresh, complete cached list is
 * returned unless a refresh is forced. Otherwise the list is fetched and stored through the
 * repository. A failed fetch falls back to the cached list when one exists.
 */
package unnamed

import org.retroachivements.api.RetroInterface

suspend fun loadConsoleGameList(
    repository: GameListRepository,
    consoleId: Int,
    forceRefresh: Boolean,
    account: RetroAccount
): Result<List<GameSummary>> {
    val cached = readCachedGameList(repository.context, consoleId)
    // Cached entries with a blank icon get formatGameId(id) in its place.
    val cachedGames = cached?.games?.map { game ->
        GameSummary(
            game.id,
            game.title,
            game.icon.takeUnless { it.isBlank() } ?: formatGameId(game.id),
            game.consoleName,
            game.achievementCount,
            game.hashes
        )
    }

    // A fresh, complete cache is served without going to the network.
    if (!forceRefresh && cached != null && !repository.isStale(cached) && repository.isComplete(cached) && cachedGames != null) {
        return Result.success(cachedGames)
    }

    val api: RetroInterface = repository.createApi(account)
    val result = safeApiCall(
        "Unable to load console game list",
        { fetchConsoleGames(api, consoleId) },
        { games -> repository.storeGameList(consoleId, games) }
    )
    // Fall back to the cached list when the request fails.
    return if (result.isFailure && cachedGames != null) Result.success(cachedGames) else result
}
