/*
 * Stores the quick access shortcut order with blanks and duplicates dropped, keeping first
 * occurrences, and removes the key when nothing remains.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyQuickAccessShortcutOrder(orderKeys: List<String>) {
    val cleaned = orderKeys.filter { it.isNotBlank() }.distinct()
    if (cleaned.isEmpty()) {
        remove(QUICK_ACCESS_SHORTCUT_ORDER_KEY)
    } else {
        this[QUICK_ACCESS_SHORTCUT_ORDER_KEY] = encodeShortcutList(cleaned)
    }
}
