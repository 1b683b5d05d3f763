/*
 * Describes one game by numeric id and title, together with the list of hash strings that belong
 * to it.
 */
package com.calnovik.retroachievements

data class RetroAchievementsConsoleGame(
    val id: Long,
    val title: String,
    val hashes: List<String>
)
