/*
 * Reports progress as the number of entries already in the result map against the given total.
 */
package com.calnovik.retroachievements

/**
 * The callback is a suspend function, so this must be called from a coroutine.
 */
private suspend fun notifyEntryCountProgress(onProgress: suspend (Int, Int) -> Unit, result: Map<String, RetroAchievementRomHash>, total: Int) {
    onProgress(result.size, total)
}
