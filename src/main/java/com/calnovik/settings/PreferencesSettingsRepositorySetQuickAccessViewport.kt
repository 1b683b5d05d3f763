/*
 * Saves a quick-access grid viewport for one display and keeps that display's legacy cell dp
 * preference in step with it.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setQuickAccessViewport(isExternalDisplay: Boolean, normalized: GridViewportConfig) {
                        // Runs before both writes, so it acts on the preferences as they stood
                        // before this update.
                        migrateViewportSizingSchemaIfNeeded(this)
                        this[
                            if (isExternalDisplay) QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY else QUICK_ACCESS_VIEWPORT_KEY
                        ] = encodeGridViewportConfig(normalized)
                        // The legacy key gets a value derived from the same normalized config, so
                        // both keys describe one size.
                        this[
                            if (isExternalDisplay) {
                                QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY
                            } else {
                                QUICK_ACCESS_GRID_CELL_DP_KEY
                            },
                        ] = gridViewportToLegacyCellDp(normalized)
                    }
