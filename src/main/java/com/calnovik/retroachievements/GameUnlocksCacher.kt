/*
 * Passes game info with user progress through a cache step: it stores the response keyed by the
 * stored username and game id, then returns the same body unchanged.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

private class GameUnlocksCacher(
    private val repository: DefaultRetroAchievementsRepository,
    private val credentials: StoredRetroAchievementsCredentials,
    private val gameId: Long
) : (GetGameInfoAndUserProgress.Response) -> GetGameInfoAndUserProgress.Response {
    override fun invoke(body: GetGameInfoAndUserProgress.Response): GetGameInfoAndUserProgress.Response {
        // The cache entry depends on both the username and the game id, so each user's progress
        // for a game is cached separately.
        repository.cacheGameUnlocks(credentials.username, gameId, body)
        return body
    }
}
