/*
 * Reports the result map's entry count against total, exactly as notifyEntryCountProgress does.
 */
package com.calnovik.retroachievements

private suspend fun notifyEntryCountProgressAgain(onProgress: suspend (Int, Int) -> Unit, result: Map<String, RetroAchievementRomHash>, total: Int) {
    onProgress(result.size, total)
}
