/*
 * Records the chosen home location mode as text in the preferences.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setDualDisplayHomeLocation(preferences: MutablePreferences, mode: DualDisplayHomeLocation) {
    // Stored by enum name, so renaming a constant leaves saved values unmatched.
    preferences[DUAL_DISPLAY_HOME_LOCATION_KEY] = mode.name
    // Clear the older browser-on-primary flag.
    preferences.remove(BROWSER_ON_PRIMARY_KEY)
}
