/*
 * Forgets which ROMs lacked achievements, for one console or all when null, then republishes
 * snapshots.
 */
package com.calnovik.retroachievements

private fun RetroAchievementsManager.clearRomAchievementCacheForConsole(consoleId: Int?) {
    if (consoleId == null) {
        romsWithoutAchievements.clear()
    } else {
        val romIds = romConsoleIdByRomId.filterValues { it == consoleId }.keys
        romsWithoutAchievements.removeAll(romIds.toSet())
    }
    publishRomSnapshots()
}
