/*
 * Writes the given integer unchanged into the quick-access grid cell dp preference, using the
 * external-display key when isExternalDisplay is true and the built-in key otherwise.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setQuickAccessGridCellSize(isExternalDisplay: Boolean, constrained: Int) {
                        this[
                            if (isExternalDisplay) {
                                QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY
                            } else {
                                QUICK_ACCESS_GRID_CELL_DP_KEY
                            },
                        ] = constrained
                    }
