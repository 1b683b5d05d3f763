/*
 * Turns a console's game-list response into domain games with blank hashes removed, then caches
 * that mapped list under the console id before returning it.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.data.pojo.system.GetGameList

private class ConsoleGameListMapper(
    private val repository: DefaultRetroAchievementsRepository,
    private val consoleId: Int
) : (GetGameList.Response) -> List<RetroAchievementsConsoleGame> {
    override fun invoke(body: GetGameList.Response): List<RetroAchievementsConsoleGame> {
        // A game whose hashes are all blank keeps an empty hash list; the game itself is not
        // dropped.
        val gameList = body.map { RetroAchievementsConsoleGame(it.id, it.title, it.hashes.filter { hash -> hash.isNotBlank() }) }
        repository.cacheConsoleGameList(consoleId, gameList)
        return gameList
    }
}
