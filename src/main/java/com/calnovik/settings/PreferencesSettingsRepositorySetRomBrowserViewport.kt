/*
 * Saves a whole ROM browser viewport config for one display and mirrors its grid part into that
 * display's default grid cell dp key.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setRomBrowserViewport(isExternalDisplay: Boolean, normalized: BrowserViewportConfig) {
                        // Called before the writes so it sees the preferences as they stood before
                        // this update.
                        migrateViewportSizingSchemaIfNeeded(this)
                        this[
                            if (isExternalDisplay) ROM_BROWSER_VIEWPORT_EXTERNAL_KEY else ROM_BROWSER_VIEWPORT_KEY
                        ] = encodeBrowserViewportConfig(normalized)
                        // Also store the grid as a legacy cell size
                        this[
                            if (isExternalDisplay) DEFAULT_GRID_CELL_DP_EXTERNAL_KEY else DEFAULT_GRID_CELL_DP_KEY
                        ] = gridViewportToLegacyCellDp(normalized.grid)
                    }
