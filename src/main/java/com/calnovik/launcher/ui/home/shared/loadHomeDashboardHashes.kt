/*
 * Loads cached RetroAchievements ROM hashes by passing the context, tab label and console id
 * straight to loadCachedRetroAchievementHashes.
 */
package com.calnovik.launcher.ui.home.shared

import android.content.Context

import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes

private suspend fun loadHomeDashboardHashes(
    context: Context,
    tabLabel: String,
    consoleId: Int,
): Map<String, RetroAchievementRomHash> {
    return loadCachedRetroAchievementHashes(
        context,
        tabLabel,
        consoleId,
    )
}
