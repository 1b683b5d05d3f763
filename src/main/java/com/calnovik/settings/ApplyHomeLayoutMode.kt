/*
 * Stores the home layout mode as its enum constant name.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyHomeLayoutMode(effectiveMode: HomeLayoutMode) {
    this[HOME_LAYOUT_MODE_KEY] = effectiveMode.name
}
