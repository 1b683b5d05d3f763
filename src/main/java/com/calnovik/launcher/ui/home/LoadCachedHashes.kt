/*
 * Loads the cached RetroAchievements ROM hashes for one tab label and console id as a suspend call
 * taking a coroutine scope, and returns them as a map keyed by string.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import kotlinx.coroutines.CoroutineScope

private class LoadCachedHashes(
    private val context: Context,
    private val tabLabel: String,
    private val consoleId: Int,
) : suspend (CoroutineScope) -> Map<String, RetroAchievementRomHash> {
    override suspend fun invoke(coroutineScope: CoroutineScope): Map<String, RetroAchievementRomHash> =
        loadCachedRetroAchievementHashes(context, tabLabel, consoleId)
}
