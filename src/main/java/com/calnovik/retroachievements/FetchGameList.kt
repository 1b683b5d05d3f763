/*
 * Requests a console's game list, widening the console id to Long and passing 0 and 1 as the last
 * two arguments.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.pojo.system.GetGameList

import retrofit2.Response

private suspend fun fetchGameList(api: RetroInterface, consoleId: Int): Response<GetGameList.Response> = api.getGameList(consoleId.toLong(), 0, 1)
