/*
 * Saves the SteamGridDB API key, or removes the preference when the key is null or blank, so
 * whitespace is never stored.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setSteamGridDbApiKey(apiKey: String?) {
    val sanitized = apiKey?.takeUnless { it.isBlank() }
    if (sanitized == null) {
        remove(STEAM_GRID_DB_API_KEY_KEY)
    } else {
        this[STEAM_GRID_DB_API_KEY_KEY] = sanitized
    }
}
