/*
 * Turns one console tab's state and ROM list into the items of its long-press context menu, built
 * through the contextMenu DSL. Per-tab settings are read once from BrowserUiState's maps, keyed by
 * the tab id, with fixed defaults. The builder lambdas capture those values along with the
 * callbacks object. Each click is passed back through ConsoleContextMenuCallbacks, so this code
 * never writes state itself. Which groups appear depends on whether a tab is given, whether it has
 * playable ROMs, its platform's RetroAchievements id and which scrapers support batch work.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.List as ListIcon
import androidx.compose.material.icons.filled.MilitaryTech
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Tune
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Builds console-specific context menu items using the type-safe DSL.
 */
@Composable
fun buildConsoleContextMenuItems(
    state: BrowserTabState?,
    roms: List<RomItem>,
    browserState: BrowserUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: ConsoleContextMenuCallbacks,
    supportsRetroAchievements: Boolean = false,
    includeAllConsolesOption: Boolean = false,
    allConsolesRoms: List<Pair<String, List<RomItem>>> = emptyList(),
): List<ContextMenuItem> {
    // Folder entries are not playable ROMs
    val playableRoms = roms.filter { it.romUri.scheme != "iisufolder" }
    // Everything past the management group depends on this flag, so a tab holding only folder
    // entries shows just the add and edit actions.
    val hasPlayableRoms = playableRoms.isNotEmpty()
    // A null state gives a null tabId, which turns every lookup below into its default value.
    val tabId = state?.id
    // Destructures the Pair returned by resolveTabArtworkOptions; with no tab it falls back to
    // stretched artwork, meaning preferZoomed is false, with center alignment.
    val (preferZoomed, currentAlignment) = tabId?.let { resolveTabArtworkOptions(browserState, it) }
        ?: (false to RomArtworkAlignment.Center)
    // A tab with no saved entry in the map is shown with the full ROM plus emulator plus core
    // title, so that radio item starts selected.
    val currentTitleMode = tabId?.let { browserState.tabRomTitleSectionMode[it] } ?: RomTitleSectionMode.RomEmulatorAndCore
    val currentTrophyIconCorner = tabId?.let { browserState.tabTrophyIconCorner[it] } ?: TrophyIconCorner.TopLeft
    // An alpha of 1.0f means fully opaque; this value also serves as the base for the slider's
    // minus and plus steps below.
    val currentTrophyIconAlpha = tabId?.let { browserState.tabTrophyIconAlpha[it] } ?: 1.0f

    // Check if this platform tab should show RetroAchievements options
    val platformFilter = state?.filter as? LauncherTabFilter.Platform
    // The safe cast gives null for any filter that is not Platform, so only platform tabs with a
    // RetroAchievements id can pass, and only when the caller also reports support.
    val shouldShowRetroFeatures = platformFilter?.retroAchievementsId != null && supportsRetroAchievements

    // The strings are resolved here in the composable body, so the builder and onClick lambdas
    // capture plain strings and do not call stringResource themselves.
    val addNewConsoleTitle = stringResource(R.string.context_menu_add_new_console)
    val editConsoleTitle = stringResource(R.string.context_menu_edit_console)

    // Items are added in the order the DSL calls run: management first, then display, title,
    // trophy, RetroAchievements and scraping, with dividers between some of them.
    return contextMenu {
        // Group all console management operations
        group(
            id = "management",
            title = "Console Management",
            icon = Icons.Default.Gamepad,
            defaultExpanded = false
        ) {
            // Adding a console needs no tab, so this action is present even when state is null; it
            // calls onDismiss itself after the add callback.
            action(
                id = "add_console",
                label = addNewConsoleTitle,
                icon = Icons.Default.Add,
                onClick = {
                    callbacks.onAddConsole()
                    callbacks.onDismiss()
                }
            )
            
            // Editing needs an existing tab id, so a menu opened without a tab offers only the add
            // action.
            if (state != null) {
                action(
                    id = "edit_console",
                    label = editConsoleTitle,
                    icon = Icons.Default.Edit,
                    onClick = {
                        callbacks.onEditConsole(state.id)
                        callbacks.onDismiss()
                    }
                )
            }
        }

        // Per-tab options, only for a console tab that has playable ROMs
        if (state != null && hasPlayableRoms && tabId != null) {
            // The smart cast from the enclosing check lets the lambdas below use state and tabId
            // as non-null values.
            divider()

            group(
                id = "display",
                title = "Display Options",
                icon = Icons.Default.AspectRatio
            ) {
                // Both the label and isChecked come from the value captured when the menu was
                // built, and a toggle sends its opposite; for example, false sends true to
                // onSetPreferZoomedArtwork.
                toggle(
                    id = "prefer_zoomed",
                    label = if (preferZoomed) "Using Zoomed Artwork" else "Using Stretched Artwork",
                    description = "Toggle between zoomed and stretched ROM artwork",
                    isChecked = { preferZoomed },
                    onToggle = {
                        callbacks.onSetPreferZoomedArtwork(tabId, !preferZoomed)
                    }
                )

                // Artwork alignment options
                header(
                    id = "alignment_header",
                    title = "Artwork Alignment"
                )
                
                // The order of this list sets the order of the radio items on screen.
                val alignmentOptions = listOf(
                    RomArtworkAlignment.Center to "Center",
                    RomArtworkAlignment.Top to "Top",
                    RomArtworkAlignment.Bottom to "Bottom"
                )
                
                // Ids come from the enum name in lowercase, so Center gives "alignment_center";
                // only the entry equal to currentAlignment reports itself as selected.
                alignmentOptions.forEach { (alignment, label) ->
                    radio(
                        id = "alignment_${alignment.name.lowercase()}",
                        label = label,
                        isSelected = { currentAlignment == alignment },
                        onSelect = {
                            callbacks.onSetArtworkAlignment(tabId, alignment)
                        }
                    )
                }
            }

            // Title section options
            group(
                id = "title_display",
                title = "Title Display",
                icon = Icons.Default.TextFields
            ) {
                // These three modes are the title section choices listed in the menu, shown in
                // this order.
                val titleOptions = listOf(
                    RomTitleSectionMode.RomOnly to "ROM Name Only",
                    RomTitleSectionMode.RomAndEmulator to "ROM + Emulator",
                    RomTitleSectionMode.RomEmulatorAndCore to "ROM + Emulator + Core"
                )
                
                // Each mode name is lowercased into its id, for example RomOnly gives
                // "title_mode_romonly"; selecting a mode hands it and the tab id to
                // onSetTitleSectionMode.
                titleOptions.forEach { (mode, label) ->
                    radio(
                        id = "title_mode_${mode.name.lowercase()}",
                        label = label,
                        isSelected = { currentTitleMode == mode },
                        onSelect = {
                            callbacks.onSetTitleSectionMode(tabId, mode)
                        }
                    )
                }
            }

            // Trophy icon options
            group(
                id = "trophy",
                title = "Trophy Icon Options",
                icon = Icons.Default.EmojiEvents
            ) {
                header("trophy_position_header", "Position")
                
                // Hidden is offered as a fifth radio choice beside the four corners.
                val cornerOptions = listOf(
                    TrophyIconCorner.TopLeft to "Top Left",
                    TrophyIconCorner.TopRight to "Top Right", 
                    TrophyIconCorner.BottomLeft to "Bottom Left",
                    TrophyIconCorner.BottomRight to "Bottom Right",
                    TrophyIconCorner.Hidden to "Hidden"
                )
                
                // TopLeft gives the id "trophy_corner_topleft"; with no saved corner, TopLeft
                // starts selected through the default above.
                cornerOptions.forEach { (corner, label) ->
                    radio(
                        id = "trophy_corner_${corner.name.lowercase()}",
                        label = label,
                        isSelected = { currentTrophyIconCorner == corner },
                        onSelect = {
                            callbacks.onSetTrophyIconCorner(tabId, corner)
                        }
                    )
                }
                
                // Separates the corner radio items from the opacity controls in the same group.
                divider()
                
                // Every path clamps to 0 to 1 before calling back; for example, 0.98 plus 0.05
                // gives 1.03 and is sent as 1.0, 0.03 minus 0.05 is sent as 0, and valueLabel
                // shows 0.75 as "75%".
                slider(
                    id = "trophy_alpha",
                    label = "Trophy Icon Opacity",
                    value = { currentTrophyIconAlpha },
                    valueLabel = { "${(it * 100).toInt()}%" },
                    onValueChange = { newAlpha -> callbacks.onSetTrophyIconAlpha(tabId, newAlpha.coerceIn(0f, 1f)) },
                    onDecrease = { callbacks.onSetTrophyIconAlpha(tabId, (currentTrophyIconAlpha - 0.05f).coerceIn(0f, 1f)) },
                    onIncrease = { callbacks.onSetTrophyIconAlpha(tabId, (currentTrophyIconAlpha + 0.05f).coerceIn(0f, 1f)) },
                    valueRange = 0f..1f,
                    steps = 20
                )
                
                // With dismissOnClick false the menu is set to stay open while
                // onShowTrophyAlphaEditor runs, as an option for entering an exact opacity.
                action(
                    id = "trophy_alpha_editor",
                    label = "Edit Trophy Opacity...",
                    icon = Icons.Default.Tune,
                    dismissOnClick = false,
                    onClick = {
                        callbacks.onShowTrophyAlphaEditor(tabId)
                    }
                )
            }

            // RetroAchievements features
            if (shouldShowRetroFeatures) {
                // This group appears only for a platform tab that passed shouldShowRetroFeatures,
                // inside the block that already requires playable ROMs.
                divider()
                
                group(
                    id = "retroachievements",
                    title = "RetroAchievements",
                    icon = Icons.Default.MilitaryTech
                ) {
                    // Hash generation and the refresh below receive only playableRoms, so folder
                    // entries are never passed to the RetroAchievements callbacks.
                    action(
                        id = "generate_hashes",
                        label = "Generate RA Hashes",
                        icon = Icons.Default.Tag,
                        enabled = hasPlayableRoms,
                        dismissOnClick = false,
                        onClick = {
                            callbacks.onGenerateHashes(state, playableRoms)
                        }
                    )
                    
                    action(
                        id = "refresh_retro_data",
                        label = "Refresh RA Data",
                        icon = Icons.Default.Refresh,
                        enabled = hasPlayableRoms,
                        dismissOnClick = false,
                        onClick = {
                            callbacks.onRefreshRetroData(state, playableRoms)
                        }
                    )
                }
            }

            // Scraping options
            if (scrapers.isNotEmpty() && hasPlayableRoms) {
                // Scraping needs at least one scraper definition; the same playable-ROM check used
                // by the enclosing block appears again here.
                divider()
                
                group(
                    id = "scraping",
                    title = "Metadata Scraping",
                    icon = Icons.Default.CloudDownload
                ) {
                    // Only batch-capable scrapers get entries; if none support batch, the group is
                    // built with no children. Each definition's id is built into its item ids, so
                    // an id "x" gives "scrape_x".
                    scrapers.filter { it.supportsBatch }.forEach { definition ->
                        subMenu(
                            id = "scrape_${definition.id}",
                            label = "Get ${definition.label} Data",
                            icon = Icons.Default.Search,
                            builder = {
                                if (definition.supportsAutoSelect) {
                                    // The last argument tells onScrapeConsole which mode to use:
                                    // true for this auto-select entry and false for the match-list
                                    // entry below it. State.label names the console for the
                                    // scrape.
                                    action(
                                        id = "scrape_${definition.id}_auto",
                                        label = "Auto-select best matches",
                                        icon = Icons.Default.AutoAwesome,
                                        dismissOnClick = false,
                                        onClick = {
                                            callbacks.onScrapeConsole(
                                                definition,
                                                playableRoms,
                                                state.label,
                                                true
                                            )
                                        }
                                    )
                                }
                                
                                action(
                                    id = "scrape_${definition.id}_manual",
                                    label = "Show match list",
                                    icon = Icons.Default.ListIcon,
                                    dismissOnClick = false,
                                    onClick = {
                                        callbacks.onScrapeConsole(
                                            definition,
                                            playableRoms,
                                            state.label,
                                            false
                                        )
                                    }
                                )
                            }
                        )
                        
                        // The all-consoles entry is added per scraper only when the caller asks
                        // for it and supplies at least one console's ROM list.
                        if (includeAllConsolesOption && allConsolesRoms.isNotEmpty()) {
                            // AllConsolesRoms pairs a string with that console's ROM list and is
                            // passed on as given, without the folder filtering applied to this
                            // tab's ROMs.
                            subMenu(
                                id = "scrape_${definition.id}_all",
                                label = "Get ${definition.label} Data (All Consoles)",
                                icon = Icons.Default.AllInclusive,
                                builder = {
                                    if (definition.supportsAutoSelect) {
                                        // This mirrors the single-console auto entry, but calls
                                        // onScrapeAllConsoles. It adds "_all" to the id so both
                                        // submenus can exist under the same scraper without
                                        // clashing ids.
                                        action(
                                            id = "scrape_${definition.id}_all_auto",
                                            label = "Auto-select best matches",
                                            icon = Icons.Default.AutoAwesome,
                                            dismissOnClick = false,
                                            onClick = {
                                                callbacks.onScrapeAllConsoles(
                                                    definition,
                                                    allConsolesRoms,
                                                    true
                                                )
                                            }
                                        )
                                    }
                                    
                                    action(
                                        id = "scrape_${definition.id}_all_manual",
                                        label = "Show match list",
                                        icon = Icons.Default.ListIcon,
                                        dismissOnClick = false,
                                        onClick = {
                                            callbacks.onScrapeAllConsoles(
                                                definition,
                                                allConsolesRoms,
                                                false
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Helper function to resolve tab artwork options.
 */
private fun resolveTabArtworkOptions(
    browserState: BrowserUiState,
    tabId: String
): Pair<Boolean, RomArtworkAlignment> {
    // A missing map entry means the tab never stored a preference, and it reads as stretched
    // artwork.
    val preferZoomed = browserState.tabPreferZoomedRomArtwork[tabId] ?: false
    // Center is the same fallback the caller uses when there is no tab id, so both paths agree.
    val alignment = browserState.tabRomArtworkAlignment[tabId] ?: RomArtworkAlignment.Center
    return preferZoomed to alignment
}
