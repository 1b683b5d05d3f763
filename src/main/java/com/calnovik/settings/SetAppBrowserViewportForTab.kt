/*
 * Adds, replaces or removes one tab's app browser viewport override inside an encoded map kept per
 * display kind.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAppBrowserViewportForTab(
    isExternalDisplay: Boolean,
    config: BrowserViewportConfig?,
    tabId: String,
) {
    migrateViewportSizingSchemaIfNeeded(this)
    val key = if (isExternalDisplay) {
        APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY
    } else {
        APP_BROWSER_VIEWPORT_BY_TAB_KEY
    }
    // The parsed map is copied into a LinkedHashMap, which keeps the existing insertion order
    // while the copy is edited.
    val updated = LinkedHashMap(parseBrowserViewportMap(this[key]))
    val normalized = config?.normalized()
    // A null config removes that tab's entry, and so does a config that normalizes to null.
    if (normalized == null) {
        updated.remove(tabId)
    } else {
        updated[tabId] = normalized
    }
    // When the last tab is removed, the key itself is deleted instead of storing an empty encoded
    // map.
    if (updated.isEmpty()) {
        this.remove(key)
    } else {
        this[key] = encodeBrowserViewportMap(updated)
    }
}
