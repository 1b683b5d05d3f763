/*
 * Saves the custom theme name, or removes its key for null or blank input.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setCustomTheme(themeName: String?) {
    // Not trimmed, so " dark " is stored with its spaces.
    val normalized = themeName?.takeIf { it.isNotBlank() }
    if (normalized == null) {
        remove(CUSTOM_THEME_KEY)
    } else {
        this[CUSTOM_THEME_KEY] = normalized
    }
}
