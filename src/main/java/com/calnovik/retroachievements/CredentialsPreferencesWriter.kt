/*
 * Writes both credential fields into mutable preferences under the same keys that CredentialsFlow
 * reads; its suspend (MutablePreferences) -> Unit shape matches the transform that DataStore's
 * edit takes.
 */
package com.calnovik.retroachievements

import androidx.datastore.preferences.core.MutablePreferences

private class CredentialsPreferencesWriter(
	private val credentials: StoredRetroAchievementsCredentials,
) : suspend (MutablePreferences) -> Unit {
	override suspend fun invoke(preferences: MutablePreferences) {
		preferences[RETRO_ACHIEVEMENTS_USERNAME_KEY] = credentials.username
		preferences[RETRO_ACHIEVEMENTS_API_KEY_KEY] = credentials.apiKey
	}
}
