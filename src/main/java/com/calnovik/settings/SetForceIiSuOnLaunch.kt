/*
 * Writes the flag under FORCE_IISU_ON_LAUNCH_KEY, overwriting any earlier stored value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setForceIiSuOnLaunch(preferences: MutablePreferences, enabled: Boolean) {
    preferences[FORCE_IISU_ON_LAUNCH_KEY] = enabled
}
