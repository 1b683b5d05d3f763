/*
 * Tracks, for each browser surface, which warmup token is running and which one last finished, so
 * the same token is not warmed twice. Callers claim a surface with startWarmup and release it with
 * markWarmupComplete using the same token. One lock guards both maps, and logging runs outside the
 * lock.
 */
package com.calnovik.launcher.ui.home.shared

import android.util.Log

internal object BrowserEntryWarmupCoordinator {
    private const val LOG_TAG = "BrowserEntryWarmup"

    private val lock = Any()
    private val activeTokens = mutableMapOf<BrowserWarmupSurfaceType, String>()
    private val completedTokens = mutableMapOf<BrowserWarmupSurfaceType, String>()

    fun startWarmup(
        surfaceType: BrowserWarmupSurfaceType,
        token: String,
        visibleItems: List<String>,
        layoutContext: BrowserWarmupLayoutContext,
    ): Boolean {
        if (token.isBlank()) return false
        synchronized(lock) {
            // Refuses a token that is already running or already finished. A new token replaces
            // the active one: starting "b" while "a" runs makes "a" inactive.
            if (activeTokens[surfaceType] == token) return false
            if (completedTokens[surfaceType] == token) return false
            activeTokens[surfaceType] = token
            completedTokens.remove(surfaceType)
        }
        Log.d(
            LOG_TAG,
            "start surface=$surfaceType token=$token visible=${visibleItems.size} layout=${layoutContext.layoutId} viewport=${layoutContext.viewportKey}"
        )
        return true
    }

    fun isWarmupInProgress(
        surfaceType: BrowserWarmupSurfaceType,
        token: String,
    ): Boolean {
        if (token.isBlank()) return false
        return synchronized(lock) {
            activeTokens[surfaceType] == token
        }
    }

    fun markWarmupComplete(
        surfaceType: BrowserWarmupSurfaceType,
        token: String,
    ) {
        if (token.isBlank()) return
        synchronized(lock) {
            // Completing a token that is not the active one changes nothing, but the log line is
            // still written.
            if (activeTokens[surfaceType] == token) {
                activeTokens.remove(surfaceType)
                completedTokens[surfaceType] = token
            }
        }
        Log.d(LOG_TAG, "complete surface=$surfaceType token=$token")
    }
}
