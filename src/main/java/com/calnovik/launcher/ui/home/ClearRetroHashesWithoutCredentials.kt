/*
 * Empties the cached RetroAchievements ROM hash map when the shared state reports no credentials.
 * If credentials are present, the map is left as it is.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.retroachievements.RetroAchievementRomHash

internal suspend fun clearRetroHashesWithoutCredentials(
    sharedState: HomeSharedState,
    retroHashesByRomId: SnapshotStateMap<String, RetroAchievementRomHash>
) {
    if (!sharedState.retroAchievementsState.hasCredentials) {
        retroHashesByRomId.clear()
    }
}
