/*
 * Stores the zoomed ROM artwork flag; false is saved, not removed.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setPreferZoomedRomArtwork(enabled: Boolean) {
    this[PREFER_ZOOMED_ROM_ARTWORK_KEY] = enabled
}
