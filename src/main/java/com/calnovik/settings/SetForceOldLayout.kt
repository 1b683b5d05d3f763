/*
 * Stores the flag under FORCE_OLD_LAYOUT_KEY, replacing any previous value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setForceOldLayout(preferences: MutablePreferences, enabled: Boolean) {
    preferences[FORCE_OLD_LAYOUT_KEY] = enabled
}
