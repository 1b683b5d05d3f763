package com.calnovik.settings

/**
 * Credentials for SteamGridDB API integration.
 *
 * SteamGridDB provides grids, icons, heroes, and logos for games.
 * Requires a **personal API key**.
 */
data class SteamGridDbCredentials(
    /** Personal API key from SteamGridDB (required). */
    val apiKey: String? = null,
) {
    /**
     * A blank key counts as not configured, so stored whitespace does not enable SteamGridDB
     * requests.
     */
    val isConfigured: Boolean
        get() = !apiKey.isNullOrBlank()
}
