/*
 * Sets or clears one tab's ROM browser viewport override for one display. It rewrites three
 * tab-keyed maps together: the encoded viewport map, a legacy cell dp map and a column count map.
 * A null config removes tabId from all three; otherwise each map gets a value derived from the
 * normalized config. A map left empty has its key removed rather than stored.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setRomBrowserViewportForTab(isExternalDisplay: Boolean, config: BrowserViewportConfig?, tabId: String) {
                        migrateViewportSizingSchemaIfNeeded(this)
                        val viewportKey = if (isExternalDisplay) {
                            ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY
                        } else {
                            ROM_BROWSER_VIEWPORT_BY_TAB_KEY
                        }
                        val viewportMap = parseBrowserViewportMap(this[viewportKey]).toMutableMap()
                        // This one value drives both halves below, so the viewport map and the
                        // grid maps agree on whether tabId is present.
                        val normalized = config?.normalized()
                        if (normalized == null) {
                            viewportMap.remove(tabId)
                        } else {
                            viewportMap[tabId] = normalized
                        }
                        if (viewportMap.isEmpty()) {
                            remove(viewportKey)
                        } else {
                            this[viewportKey] = encodeBrowserViewportMap(viewportMap)
                        }

                        val cellDpKey = if (isExternalDisplay) {
                            GRID_CELL_SIZE_EXTERNAL_KEY
                        } else {
                            GRID_CELL_SIZE_KEY
                        }
                        val columnsKey = if (isExternalDisplay) {
                            GRID_COLUMNS_EXTERNAL_KEY
                        } else {
                            GRID_COLUMNS_KEY
                        }
                        // Both maps are read in full and rewritten, so other tabs' entries are
                        // kept.
                        val overrides = parseGridCellSizes(this[cellDpKey]).toMutableMap()
                        val columns = parseGridColumns(this[columnsKey]).toMutableMap()
                        if (normalized == null) {
                            overrides.remove(tabId)
                            columns.remove(tabId)
                        } else {
                            // The dp is capped at 320 first, so a grid mapping to 400 dp stores
                            // 320 and its column count comes from 320.
                            val legacyDp = gridViewportToLegacyCellDp(normalized.grid).coerceAtMost(320)
                            overrides[tabId] = legacyDp
                            columns[tabId] = LauncherGridSizing.cellSizeToColumns(legacyDp)
                        }
                        // Clearing the last tab leaves no empty encoding behind.
                        if (overrides.isEmpty()) {
                            remove(cellDpKey)
                        } else {
                            this[cellDpKey] = encodeGridCellSizes(overrides)
                        }
                        if (columns.isEmpty()) {
                            remove(columnsKey)
                        } else {
                            this[columnsKey] = encodeGridColumns(columns)
                        }
                    }
