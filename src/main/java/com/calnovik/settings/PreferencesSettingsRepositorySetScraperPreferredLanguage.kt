/*
 * Records the normalized scraper language under its own preference key, separate from the per-ROM
 * map.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun PreferencesSettingsRepository.applyScraperPreferredLanguage(
    preferences: MutablePreferences,
    normalized: String
) {
    // The default language is not stored.
    if (normalized == "EN") {
        // The match is exact, so the caller must pass the normalized form for the default to be
        // cleared.
        preferences.remove(SCRAPER_PREFERRED_LANGUAGE_KEY)
    } else {
        preferences[SCRAPER_PREFERRED_LANGUAGE_KEY] = normalized
    }
}
