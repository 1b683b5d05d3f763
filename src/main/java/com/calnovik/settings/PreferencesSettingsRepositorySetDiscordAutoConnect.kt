/*
 * Stores the Discord auto-connect flag as a boolean preference, replacing any prior value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setDiscordAutoConnect(enabled: Boolean) {
    this[DISCORD_AUTO_CONNECT_KEY] = enabled
}
