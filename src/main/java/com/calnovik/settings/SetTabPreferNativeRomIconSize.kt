/*
 * Sets one tab's flag in a per-tab boolean map stored encoded in a single preference, keeping
 * other tabs' entries.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTabPreferNativeRomIconSize(
    tabId: String,
    enabled: Boolean,
) {
    val updated = parseBooleanMap(this[TAB_PREFER_NATIVE_ROM_ICON_SIZE_KEY]).toMutableMap()
    updated[tabId] = enabled
    this[TAB_PREFER_NATIVE_ROM_ICON_SIZE_KEY] = encodeBooleanMap(updated)
}
