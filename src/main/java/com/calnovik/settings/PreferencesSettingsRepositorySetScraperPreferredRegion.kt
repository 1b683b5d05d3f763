/*
 * Records the normalized scraper region under its own preference key, outside the per-ROM map.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun PreferencesSettingsRepository.applyScraperPreferredRegion(
    preferences: MutablePreferences,
    normalized: String
) {
    // The default region is not stored.
    if (normalized == "world") {
        // Only the exact lowercase "world" clears the key; any other spelling is stored as is.
        preferences.remove(SCRAPER_PREFERRED_REGION_KEY)
    } else {
        preferences[SCRAPER_PREFERRED_REGION_KEY] = normalized
    }
}
