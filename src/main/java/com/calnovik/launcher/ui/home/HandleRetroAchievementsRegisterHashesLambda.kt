/*
 * Registers RetroAchievements ROM hashes. The hashes are merged into the shared observable map
 * keyed by ROM id, then the same platform id and map are passed on to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class HandleRetroAchievementsRegisterHashesLambda(
    private val retroHashesByRomId: SnapshotStateMap<String, com.calnovik.retroachievements.RetroAchievementRomHash>,
    private val callbacks: com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks,
) : (Int, Map<String, com.calnovik.retroachievements.RetroAchievementRomHash>) -> Unit {
    override fun invoke(platformId: Int, hashes: Map<String, com.calnovik.retroachievements.RetroAchievementRomHash>) {
        // putAll replaces entries whose ROM id is already present and keeps all the others; an
        // empty map changes nothing.
        retroHashesByRomId.putAll(hashes)
        callbacks.onRetroAchievementsRegisterHashes(platformId, hashes)
    }
}
