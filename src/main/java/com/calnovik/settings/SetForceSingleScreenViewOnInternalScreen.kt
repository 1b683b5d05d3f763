/*
 * Stores the flag under FORCE_SINGLE_SCREEN_VIEW_ON_INTERNAL_SCREEN_KEY; false is written
 * explicitly, not removed.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setForceSingleScreenViewOnInternalScreen(preferences: MutablePreferences, enabled: Boolean) {
    preferences[FORCE_SINGLE_SCREEN_VIEW_ON_INTERNAL_SCREEN_KEY] = enabled
}
