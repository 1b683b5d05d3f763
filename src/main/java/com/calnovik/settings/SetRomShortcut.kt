/*
 * Maintains the stored list of ROM ids that have shortcuts, deleting the key when the list becomes
 * empty.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomShortcut(
    romId: String,
    enabled: Boolean,
) {
    val shortcuts = parseShortcutList(this[ROM_SHORTCUTS_KEY]).toMutableList()
    // Removing first drops any duplicates, so enabling an id that is already present moves it to
    // the end.
    shortcuts.removeAll { it == romId }
    if (enabled) shortcuts.add(romId)

    if (shortcuts.isEmpty()) remove(ROM_SHORTCUTS_KEY) else this[ROM_SHORTCUTS_KEY] = encodeShortcutList(shortcuts)
}
