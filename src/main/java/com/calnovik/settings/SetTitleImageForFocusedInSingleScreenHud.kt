/*
 * Writes the boolean preference for the single-screen HUD focused title image, replacing any
 * earlier value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTitleImageForFocusedInSingleScreenHud(enabled: Boolean) {
    this[TITLE_IMAGE_FOR_FOCUSED_IN_SINGLE_SCREEN_HUD_KEY] = enabled
}
