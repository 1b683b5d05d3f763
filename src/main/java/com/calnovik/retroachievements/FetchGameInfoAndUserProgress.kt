/*
 * Requests a game's info together with the stored user's progress, taking the username from the
 * credentials and returning the raw Retrofit response for the caller to check.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

import retrofit2.Response

private suspend fun fetchGameInfoAndUserProgress(
    api: RetroInterface,
    credentials: StoredRetroAchievementsCredentials,
    gameId: Long
): Response<GetGameInfoAndUserProgress.Response> {
    return api.getGameInfoAndUserProgress(credentials.username, gameId)
}
