/*
 * Writes the app browser's shared viewport for one display kind after running the schema
 * migration. The config is encoded as given and is not normalized here.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAppBrowserViewport(
    isExternalDisplay: Boolean,
    normalized: BrowserViewportConfig,
) {
    migrateViewportSizingSchemaIfNeeded(this)
    this[
        if (isExternalDisplay) {
            APP_BROWSER_VIEWPORT_EXTERNAL_KEY
        } else {
            APP_BROWSER_VIEWPORT_KEY
        },
    ] = encodeBrowserViewportConfig(normalized)
}
