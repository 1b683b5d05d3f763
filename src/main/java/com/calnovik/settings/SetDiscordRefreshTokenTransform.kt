/*
 * Writes a trimmed refresh token into MutablePreferences, or deletes the key entirely when the
 * token is null or blank.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetDiscordRefreshTokenTransform(
    private val refreshToken: String?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Trimming comes first, so "  abc " is stored as "abc", while null, "" or "   " all become
        // null and clear the key.
        val normalized = refreshToken?.trim()?.takeIf { it.isNotBlank() }
        if (normalized == null) {
            preferences.remove(DISCORD_REFRESH_TOKEN_KEY)
        } else {
            preferences[DISCORD_REFRESH_TOKEN_KEY] = normalized
        }
    }
}
