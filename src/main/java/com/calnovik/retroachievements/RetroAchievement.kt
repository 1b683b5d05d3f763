package com.calnovik.retroachievements

/**
 * One achievement of a game, with its badge and whether the signed-in user has unlocked it.
 */
data class RetroAchievement(
    val id: Long,
    val title: String,
    val description: String,
    val points: Int,
    val trueRatio: Int,
    val badgeName: String,
    val badgeImageUrl: String,
    val localBadgePath: String?,
    val numAwarded: Int,
    val numAwardedHardcore: Int,
    val displayOrder: Int,
    val lastModifiedDate: String?,
    val isUnlocked: Boolean,
)
