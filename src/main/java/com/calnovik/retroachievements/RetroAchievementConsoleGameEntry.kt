package com.calnovik.retroachievements

/**
 * One game of a console game list with its ROM hashes.
 */
data class RetroAchievementConsoleGameEntry(
    val gameId: Long,
    val title: String,
    val hashes: List<String>,
)
