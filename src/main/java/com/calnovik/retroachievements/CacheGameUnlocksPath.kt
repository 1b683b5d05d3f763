/*
 * Maps a cache root to one user's progress file inside the game's folder, for example
 * root/7/UserProgress_<sanitized>.json for game 7.
 */
package com.calnovik.retroachievements

import java.io.File

private class CacheGameUnlocksPath(private val gameId: Long, private val sanitized: String) : (File) -> File {
    override fun invoke(root: File): File {
        return File(root, "$gameId/UserProgress_$sanitized.json")
    }
}
