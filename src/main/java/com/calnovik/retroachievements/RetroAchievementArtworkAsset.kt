package com.calnovik.retroachievements

import java.io.File

/**
 * A downloaded game artwork file, or none.
 */
data class RetroAchievementArtworkAsset(
    val file: File?,
)
