package com.calnovik.retroachievements

/**
 * The user's completion progress in one game; completionPercent runs from 0 to 1.
 */
data class RetroAchievementsGameProgress(
    val gameId: Long,
    val title: String,
    val consoleName: String,
    val imageUrl: String?,
    val earnedAchievements: Long,
    val totalAchievements: Long,
    val earnedHardcoreAchievements: Long,
    val highestAward: String?,
    val mostRecentUnlock: String?,
    val highestAwardDate: String?,
    val completionPercent: Float,
)
