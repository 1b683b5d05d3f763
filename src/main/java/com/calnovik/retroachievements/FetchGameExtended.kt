/*
 * Requests extended details for one game through the API interface and returns the raw Retrofit
 * response unchanged.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.pojo.game.GetGameExtended

import retrofit2.Response

private suspend fun fetchGameExtended(api: RetroInterface, gameId: Long): Response<GetGameExtended.Response> = api.getGameExtended(gameId)
