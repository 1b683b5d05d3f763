package com.calnovik.settings

/**
 * Credentials for TheGamesDB API integration.
 *
 * TheGamesDB provides game artwork for retro console ROMs.
 * Requires a **private API key** obtained from TheGamesDB.net.
 */
data class TheGamesDbCredentials(
    /** Private API key from TheGamesDB.net (required). */
    val apiKey: String? = null,
) {
    /**
     * Null, empty and whitespace-only keys all count as not configured, so TheGamesDB stays
     * disabled.
     */
    val isConfigured: Boolean
        get() = !apiKey.isNullOrBlank()
}
