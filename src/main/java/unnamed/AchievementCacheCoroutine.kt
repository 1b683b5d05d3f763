package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Shows the details of [game], taken from the in-memory cache or else the disk store,
 * then requests its progress.
 */
internal suspend fun RetroAchievementsRepository.loadAchievementCache(
    summary: GameSummary,
    game: RetroAchievementsGameProgress
) {
    // The label switches to "disk" only once the disk read is attempted, and is reported only when
    // that read returns details.
    var cacheLabel = "memory"
    var active = gameDetailsCache[game.gameId]
    if (active == null) {
        active = withContext(ioContext) {
            cacheLabel = "disk"
            achievementIconCache.readFrom(summary, game.gameId)
        }
        if (active != null) {
            // Only a successful disk read is cached, so a miss is looked up on disk again next
            // time.
            gameDetailsCache[game.gameId] = active
        }
    }
    if (RetroAchievementsLog.enabled) {
        val cacheSource = if (active == null) "miss" else cacheLabel
        val achievementCount = active?.achievements?.size ?: 0
        val types = describeAchievementTypes(active?.achievements)
        RetroAchievementsLog.write(
            "details activate gameId=${game.gameId} cache=$cacheSource achievements=$achievementCount types=$types"
        )
    }

    // Bumping detailsRequestId on every call marks this as a new details request.
    _uiState.update {
        it.copy(
            isDetailsVisible = true,
            isCompleteLocal = active == null,
            activeGame = game,
            activeAccount = active,
            detailsRequestId = it.detailsRequestId + 1,
        )
    }
    if (active != null) {
        onDetailsLoaded(active)
    }
    // Force a full pull only the first time a game's achievements all lack titles.
    val shouldPull = active != null &&
        active.achievements.isNotEmpty() &&
        active.achievements.all { it.title.isNullOrBlank() } &&
        pendingDetailsLoads.add(game.gameId)
    fetchGameProgressSafe(summary, game.gameId, shouldPull, RefreshReason.Other, null)
}
