/*
 * Writes the haptics flag into the caller's preferences under HAPTICS_ENABLED_KEY.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setHapticsEnabled(preferences: MutablePreferences, enabled: Boolean) {
    preferences[HAPTICS_ENABLED_KEY] = enabled
}
