/*
 * Builds the list of submenu entries that the context menu offers for a console category tab. When
 * the tab has playable ROMs, the list gets artwork, title section mode and achievement icon
 * submenus, plus a scraper submenu if any scraper supports batch work. A non-null console id adds
 * a RetroAchievements submenu. Each entry comes from builder.submenuAction with a provider object
 * for its children, and the title and icon submenus get a focusedIndex that matches the tab's
 * current setting in builder.browserState. The list is rebuilt on every invoke, and with no
 * playable ROMs and a null console id it is empty.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

internal class ConsoleContextActions(
    // Clicking on some categories surfaces a specific set of context menu options.
    private val playableRoms: List<RomItem>,
    private val builder: HomeContextualMenuActionsBuilder,
    private val state: BrowserTabState,
    private val consoleId: Int?,
    private val context: android.content.Context,
    private val onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    private val onSetTabPreferNativeRomIconSize: (String, Boolean) -> Unit,
    private val onSetTabRomIconAspectRatioPresetId: (String, String?) -> Unit,
    private val onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    private val onSetTabRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val onSetTabTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    private val romsForTab: List<RomItem>,
) : () -> List<ContextMenuAction> {
    /**
     * The order of the add calls sets the menu order: artwork, title mode, achievement icon,
     * scraper, then RetroAchievements.
     */
    override fun invoke(): List<ContextMenuAction> {
        val categoryContextActions = mutableListOf<ContextMenuAction>()

        // The artwork, title, icon and scraper entries all depend on playableRoms being non-empty,
        // but the RetroAchievements entry below does not, so a tab without playable ROMs can still
        // offer it.
        if (playableRoms.isNotEmpty()) {
            // --- ROM Artwork ---
            categoryContextActions.add(
                builder.submenuAction(
                    label = "ROM Artwork Options",
                    title = "${state.label}: ROM Artwork",
                    focusedIndex = 0,
                    buildActions = TabArtworkActionsProvider(
                        builder,
                        state,
                        context,
                        onSetTabPreferZoomedRomArtwork,
                        onSetTabPreferNativeRomIconSize,
                        onSetTabRomIconAspectRatioPresetId,
                        onSetTabRomArtworkAlignment,
                    )
                )
            )
            // --- ROM Title Section Mode ---
            val titleModeValues = listOf(
                RomTitleSectionMode.RomOnly,
                RomTitleSectionMode.RomAndEmulator,
                RomTitleSectionMode.RomEmulatorAndCore,
            )
            // A tab with no stored mode falls back to RomEmulatorAndCore, which is index 2 in
            // titleModeValues, so the submenu focuses the third entry.
            val currentTitleMode = builder.browserState.tabRomTitleSectionMode[state.id] ?: RomTitleSectionMode.RomEmulatorAndCore
            // indexOf returns -1 for a mode missing from titleModeValues, and coerceAtLeast(0)
            // turns that into 0, so focusedIndex is never negative.
            val titleModeIndex = titleModeValues.indexOf(currentTitleMode).coerceAtLeast(0)
            categoryContextActions.add(
                builder.submenuAction(
                    label = "Title Section Mode",
                    title = "${state.label}: Title Section Mode",
                    focusedIndex = titleModeIndex,
                    buildActions = RomTitleSectionModeActions(
                        builder,
                        state,
                        onSetTabRomTitleSectionMode,
                    )
                )
            )
            // --- Achievement Icon Corner ---
            val cornerValues = listOf(
                TrophyIconCorner.TopLeft,
                TrophyIconCorner.TopRight,
                TrophyIconCorner.BottomLeft,
                TrophyIconCorner.BottomRight,
                TrophyIconCorner.Hidden,
            )
            // An unset corner defaults to TopLeft at index 0; a stored Hidden maps to index 4.
            val currentCorner = builder.browserState.tabTrophyIconCorner[state.id] ?: TrophyIconCorner.TopLeft
            // Same clamp as for the title mode: an unlisted corner gives -1, which becomes 0.
            val cornerIndex = cornerValues.indexOf(currentCorner).coerceAtLeast(0)
            categoryContextActions.add(
                builder.submenuAction(
                    label = "Achievement Icon Options",
                    title = "${state.label}: Achievement Icon Options",
                    focusedIndex = cornerIndex,
                    buildActions = TrophyIconCornerActions(
                        builder,
                        state,
                        onSetTabTrophyIconCorner,
                    )
                )
            )
            // The scraper submenu appears only if at least one scraper reports supportsBatch. It
            // receives playableRoms rather than romsForTab and passes no focusedIndex.
            if (builder.scraperState.scrapers.any { it.supportsBatch }) {
                categoryContextActions.add(
                    builder.submenuAction(
                        label = "Scraper Options",
                        title = "${state.label}: Scraper Options",
                        buildActions = ScraperSubmenuActions(
                            builder,
                            state,
                            playableRoms,
                        )
                    )
                )
            }
        }

        // This entry depends only on consoleId and not on playableRoms. Its submenu gets
        // romsForTab, and consoleId itself is not passed on.
        if (consoleId != null) {
            categoryContextActions.add(
                builder.submenuAction(
                    label = "RetroAchievements",
                    title = "${state.label}: RetroAchievements",
                    buildActions = RetroAchievementsSubmenuActions(
                        state,
                        builder,
                        romsForTab,
                    )
                )
            )
        }

        return categoryContextActions
    }
}
