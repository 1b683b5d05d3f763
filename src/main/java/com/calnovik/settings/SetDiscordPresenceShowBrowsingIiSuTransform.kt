/*
 * Suspending transform that writes the constructor's flag into MutablePreferences under
 * DISCORD_PRESENCE_SHOW_BROWSING_IISU_KEY, overwriting any value that key already held.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetDiscordPresenceShowBrowsingIiSuTransform(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DISCORD_PRESENCE_SHOW_BROWSING_IISU_KEY] = enabled
    }
}
