/*
 * Writes the XMB title image flag as a boolean preference, overwriting any earlier value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTitleImageForXmb(enabled: Boolean) {
    this[TITLE_IMAGE_FOR_XMB_KEY] = enabled
}
