/*
 * Stores app shortcut package names with blank and duplicate entries dropped, and removes the key
 * when none remain.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyAppShortcuts(packageNames: List<String>) {
    val clean = packageNames.filter { it.isNotBlank() }.distinct()
    if (clean.isEmpty()) {
        remove(APP_SHORTCUTS_KEY)
    } else {
        this[APP_SHORTCUTS_KEY] = encodeShortcutList(clean)
    }
}
