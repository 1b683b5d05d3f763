/*
 * Paces IGDB calls in two ways: await keeps request starts at least 350 ms apart, and
 * updateFromHeaders pauses when the response headers report that no quota is left.
 */
package com.calnovik.igdb

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Headers

internal class IgdbRateLimiter {
    private val mutex = Mutex()
    private var lastRequestAt = 0L

    /**
     * The mutex is held through the delay, so concurrent callers queue behind it. If the last call
     * was at 1000 ms and it is now 1200 ms, the wait is 150 ms. The first call never waits,
     * because lastRequestAt starts at 0.
     */
    suspend fun await() {
        mutex.withLock {
            val minInterval = 350L
            val now = System.currentTimeMillis()
            val waitTime = minInterval - (now - lastRequestAt)
            if (waitTime > 0) delay(waitTime)
            lastRequestAt = System.currentTimeMillis()
        }
    }

    suspend fun updateFromHeaders(headers: Headers) {
        val remaining = headers["x-ratelimit-remaining"]?.toIntOrNull()
        val reset = headers["x-ratelimit-reset"]?.toLongOrNull()
        // This runs outside the mutex. Reset is treated as epoch seconds, and the wait is at least
        // 1 s.
        if (remaining != null && remaining <= 0 && reset != null) {
            val nowSeconds = System.currentTimeMillis() / 1000L
            val waitSeconds = (reset - nowSeconds).coerceAtLeast(1L)
            delay(waitSeconds * 1000L)
        }
    }
}
