/*
 * Fetches the game list for one fixed platform through the API.
 */
package unnamed

import org.retroachivements.api.RetroInterface

class GameListFetcher(private val api: RetroInterface, private val platformId: Int) {
    suspend fun fetch() = api.getGameList(platformId.toLong(), 0, 0)

}
