/*
 * Stores whether the Discord integration is enabled as a boolean preference.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setDiscordIntegrationEnabled(enabled: Boolean) {
    this[DISCORD_INTEGRATION_ENABLED_KEY] = enabled
}
