/*
 * Warms artwork for a batch of ROMs. Each item's own icon is preloaded first. RetroAchievements
 * box art is then preloaded only when that icon is preferred or no icon file came back.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import com.calnovik.retroachievements.preloadRetroAchievementBoxArt
import com.calnovik.roms.RomItem

internal fun prefetchRomArtwork(
    toPrefetch: List<RomItem>,
    stableContext: Context,
    retroGameIdsForPrefetch: Map<String, Long>,
    preferRetroAchievementsIcon: Boolean,
    showRetroAchievementsUi: Boolean,
    allowRetroAchievementsPrefetch: Boolean
) {
    toPrefetch.forEach { item ->
        val iconFile = preloadRomIcon(stableContext, item)
        val gameId = retroGameIdsForPrefetch[item.id]
        // All three flags plus a known game id are required. For example, a ROM with no entry in
        // retroGameIdsForPrefetch never gets box art preloaded.
        if ((preferRetroAchievementsIcon || iconFile == null) &&
            showRetroAchievementsUi &&
            allowRetroAchievementsPrefetch &&
            gameId != null
        ) {
            preloadRetroAchievementBoxArt(stableContext, gameId)
        }
    }
}
