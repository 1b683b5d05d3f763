/*
 * Saves the TheGamesDB API key without trimming it, and deletes the stored key when given null or
 * blank text.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTheGamesDbApiKey(apiKey: String?) {
    val normalized = apiKey?.takeIf { it.isNotBlank() }
    if (normalized == null) {
        this.remove(THE_GAMES_DB_API_KEY_KEY)
    } else {
        this[THE_GAMES_DB_API_KEY_KEY] = normalized
    }
}
