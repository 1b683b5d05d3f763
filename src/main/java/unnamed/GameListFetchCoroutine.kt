/*
 * Fetches the game list for this id through the API, with fixed arguments 0 and 1.
 */
package unnamed

import org.retroachivements.api.RetroInterface

suspend fun gameListFetchCoroutine(api: RetroInterface, gameListId: Int): Any? {
    return api.getGameList(gameListId.toLong(), 0, 1)
}
