/*
 * Stores whether the profile nudge is enabled, overwriting any previous value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setProfileNudgeEnabled(enabled: Boolean) {
    this[PROFILE_NUDGE_ENABLED_KEY] = enabled
}
