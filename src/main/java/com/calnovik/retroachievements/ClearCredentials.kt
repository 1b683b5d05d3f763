/*
 * Removes the stored username and API key entries from a preferences edit, leaving every other key
 * unchanged.
 */
package com.calnovik.retroachievements

import androidx.datastore.preferences.core.MutablePreferences

suspend fun clearCredentials(
    preferences: MutablePreferences
) {
    preferences.remove(RETRO_ACHIEVEMENTS_USERNAME_KEY)
    preferences.remove(RETRO_ACHIEVEMENTS_API_KEY_KEY)
}
