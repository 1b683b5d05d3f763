package com.calnovik.launcher.ui.home.shared

import android.content.Context
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes

/**
 * The RetroAchievements hashes the hashing jobs recorded for the ROMs of one console, keyed by
 * ROM id.
 */
internal object RomHashRepository {
    suspend fun computeIretroHashResults(
        context: Context,
        systemLabel: String,
        consoleId: Int,
    ): Map<String, RetroAchievementRomHash> = loadCachedRetroAchievementHashes(context, systemLabel, consoleId)
}
