package com.calnovik.retroachievements

/**
 * Achievement summary of the active ROM; supportsAchievements is false while the ROM is not
 * linked to a RetroAchievements game.
 */
data class RetroRomAchievementState(
    val romId: String? = null,
    val consoleId: Int? = null,
    val gameId: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val earnedAchievements: Long = 0L,
    val earnedHardcoreAchievements: Long = 0L,
    val totalAchievements: Long = 0L,
    val completionPercent: Float = 0f,
    val isLoading: Boolean = false,
    val supportsAchievements: Boolean = false,
    val errorMessage: String? = null,
)
