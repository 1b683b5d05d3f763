package com.calnovik.retroachievements

import java.io.File

/**
 * A downloaded achievement badge, or none.
 */
data class RetroAchievementBadgeAsset(
    val file: File?,
)
