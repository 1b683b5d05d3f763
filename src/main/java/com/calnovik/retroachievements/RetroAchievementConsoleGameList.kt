package com.calnovik.retroachievements

/**
 * A console's game list with the known ROM hashes of each game, as cached on disk.
 */
data class RetroAchievementConsoleGameList(
    val consoleId: Int,
    val lastUpdated: Long,
    val entries: List<RetroAchievementConsoleGameEntry>,
)
