/*
 * Sets the launch preference for one package inside the shared app-preferences map. A null
 * preference is stored as Ask.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppLaunchPreferenceEdit(
    private val packageName: String,
    private val preference: AppLaunchPreference?,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val values = parseAppPreferences(preferences[APP_PREFERENCES_KEY]).toMutableMap()
        val existing = values[packageName] ?: AppPreferences()
        val normalized =
            existing.copy(
                launchPreference = preference ?: AppLaunchPreference.Ask,
            ).normalized()

        // Entries that isDefault accepts are dropped, and an empty map removes the key, so only
        // non-default settings are kept.
        if (isDefault(normalized)) {
            values.remove(packageName)
        } else {
            values[packageName] = normalized
        }

        if (values.isEmpty()) {
            preferences.remove(APP_PREFERENCES_KEY)
        } else {
            preferences[APP_PREFERENCES_KEY] = encodeAppPreferences(values)
        }
    }
}
