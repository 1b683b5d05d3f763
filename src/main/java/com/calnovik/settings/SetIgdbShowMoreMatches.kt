/*
 * Stores the IGDB show-more-matches flag, replacing any value saved earlier.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setIgdbShowMoreMatches(enabled: Boolean) {
    this[IGDB_SHOW_MORE_MATCHES_KEY] = enabled
}
