package com.calnovik.retroachievements

/**
 * The signed-in user's profile summary.
 */
data class RetroAchievementsProfile(
    val userId: Long,
    val username: String,
    val avatarUrl: String?,
    val memberSince: String?,
    val motto: String?,
    val totalPoints: Long,
    val totalSoftcorePoints: Long,
    val totalTruePoints: Long,
)
