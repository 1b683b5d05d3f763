/*
 * Stores the flag under DUAL_DETAIL_SHOW_SYSTEM_STATUS_KEY, replacing any previous value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun setDualDetailShowSystemStatus(preferences: MutablePreferences, enabled: Boolean) {
    preferences[DUAL_DETAIL_SHOW_SYSTEM_STATUS_KEY] = enabled
}
