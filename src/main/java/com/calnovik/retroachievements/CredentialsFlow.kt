/*
 * Turns a stream of stored preferences into a stream of credentials, emitting one value for each
 * preferences snapshot that the source produces.
 */
package com.calnovik.retroachievements

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CredentialsFlow(
	private val source: Flow<Preferences>,
) : Flow<StoredRetroAchievementsCredentials?> {
	override suspend fun collect(collector: FlowCollector<StoredRetroAchievementsCredentials?>) {
		// Nothing is filtered or deduplicated here, so an unchanged snapshot emits an equal value
		// again.
		source.collect { preferences ->
			val username = preferences[RETRO_ACHIEVEMENTS_USERNAME_KEY]
			val apiKey = preferences[RETRO_ACHIEVEMENTS_API_KEY_KEY]
			// Credentials are only usable when both values are present and non-blank.
			collector.emit(
				if (username.isNullOrBlank() || apiKey.isNullOrBlank()) {
					null
				} else {
					StoredRetroAchievementsCredentials(
						username = username,
						apiKey = apiKey,
					)
				},
			)
		}
	}
}
