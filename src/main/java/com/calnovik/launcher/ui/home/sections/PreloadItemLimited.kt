package com.calnovik.launcher.ui.home.sections

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A timed-out preload ends quietly with no error, so callers can't tell it from success.
 */
internal suspend fun <T> preloadItemLimited(
    semaphore: Semaphore,
    preloadItem: suspend (T) -> Unit,
    item: T
) {
    // Acquire happens outside the try, so release only runs once a permit is held.
    semaphore.acquire()
    try {
        // A preload that takes longer than 260 ms is abandoned.
        withTimeoutOrNull(260) {
            preloadItemOnce(preloadItem, item)
        }
    } finally {
        // Runs after a timeout, an exception or a cancellation, so a permit is never lost.
        semaphore.release()
    }
}
