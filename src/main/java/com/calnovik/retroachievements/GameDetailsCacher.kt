/*
 * Passes extended game details through a cache step: it stores the response under the game id
 * through the repository, then returns the same body unchanged to the caller.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.data.pojo.game.GetGameExtended

private class GameDetailsCacher(
    private val repository: DefaultRetroAchievementsRepository,
    private val gameId: Long
) : (GetGameExtended.Response) -> GetGameExtended.Response {
    override fun invoke(body: GetGameExtended.Response): GetGameExtended.Response {
        repository.cacheGameDetails(gameId, body)
        return body
    }
}
