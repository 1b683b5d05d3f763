/*
 * Writes the horizontal-carousel title image flag as a boolean preference, replacing any earlier
 * value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTitleImageForHorizontalCarousel(enabled: Boolean) {
    this[TITLE_IMAGE_FOR_HORIZONTAL_CAROUSEL_KEY] = enabled
}
