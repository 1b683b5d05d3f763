/*
 * Stores whether the ROMs title section is visible, replacing any earlier value.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setShowRomsTitleSection(visible: Boolean) {
    this[SHOW_ROMS_TITLE_SECTION_KEY] = visible
}
