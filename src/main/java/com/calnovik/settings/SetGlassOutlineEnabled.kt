/*
 * Sets GLASS_OUTLINE_ENABLED_KEY to the flag; false is stored rather than removed.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setGlassOutlineEnabled(preferences: MutablePreferences, enabled: Boolean) {
    preferences[GLASS_OUTLINE_ENABLED_KEY] = enabled
}
