/*
 * Stores the background skrim opacity float unchanged; this function applies no range check.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setBackgroundSkrimOpacity(clamped: Float) {
    this[BACKGROUND_SKRIM_OPACITY_KEY] = clamped
}
