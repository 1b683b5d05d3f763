/*
 * Maps a cache root to the game's details file, for example root/42/GameDetails.json for game 42.
 */
package com.calnovik.retroachievements

import java.io.File

private class CacheGameDetailsPath(private val gameId: Long) : (File) -> File {
    override fun invoke(root: File): File {
        return File(root, "$gameId/GameDetails.json")
    }
}
