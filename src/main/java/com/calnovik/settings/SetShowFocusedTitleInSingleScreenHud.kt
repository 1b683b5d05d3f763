/*
 * Stores the flag for showing the focused title in the single-screen HUD, replacing any earlier
 * value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setShowFocusedTitleInSingleScreenHud(enabled: Boolean) {
    this[SHOW_FOCUSED_TITLE_IN_SINGLE_SCREEN_HUD_KEY] = enabled
}
