/*
 * Turns a package's shortcut on or off in an encoded shortcut list, and deletes the key when the
 * list ends up empty.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppShortcutEdit(
    private val enabled: Boolean,
    private val packageName: String,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val shortcuts = parseShortcutList(preferences[APP_SHORTCUTS_KEY]).toMutableList()
        // Removing first clears any copies, so enabling leaves the package once, at the end of the
        // list.
        shortcuts.removeAll { it == packageName }

        if (enabled) {
            shortcuts.add(packageName)
        }

        if (shortcuts.isEmpty()) {
            preferences.remove(APP_SHORTCUTS_KEY)
        } else {
            preferences[APP_SHORTCUTS_KEY] = encodeShortcutList(shortcuts)
        }
    }
}
