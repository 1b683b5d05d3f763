package com.calnovik.retroachievements

/**
 * The contents of a tab's hash cache file; a null consoleId matches any console.
 */
data class LoadedHashCache(
    val consoleId: Int?,
    val entries: MutableMap<String, RetroAchievementRomHash>,
)
