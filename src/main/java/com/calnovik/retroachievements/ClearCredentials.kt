package com.calnovik.retroachievements

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removes only the username and API key; other stored preferences stay untouched.
 */
suspend fun clearCredentials(
    preferences: MutablePreferences
) {
    preferences.remove(USERNAME_KEY)
    preferences.remove(API_KEY_KEY)
}
