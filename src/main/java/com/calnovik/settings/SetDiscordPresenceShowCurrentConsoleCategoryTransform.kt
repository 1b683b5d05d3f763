/*
 * Suspending transform that stores the given flag under
 * DISCORD_PRESENCE_SHOW_CURRENT_CONSOLE_CATEGORY_KEY, replacing whatever MutablePreferences held
 * for that key before it runs.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetDiscordPresenceShowCurrentConsoleCategoryTransform(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DISCORD_PRESENCE_SHOW_CURRENT_CONSOLE_CATEGORY_KEY] = enabled
    }
}
