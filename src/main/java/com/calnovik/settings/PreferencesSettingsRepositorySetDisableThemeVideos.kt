/*
 * Stores whether theme videos are disabled as a boolean preference.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setDisableThemeVideos(disabled: Boolean) {
    this[DISABLE_THEME_VIDEOS_KEY] = disabled
}
