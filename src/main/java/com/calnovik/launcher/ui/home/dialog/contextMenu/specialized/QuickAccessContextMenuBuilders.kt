/*
 * Builds the item list for the home quick-access context menu from the current browser, selection
 * and RetroAchievements state, and wires each item to a caller-supplied callback. The menu is
 * built in a fixed order: active background tasks, an optional reorder toggle, row and column
 * sliders, then a "Selected Item Options" submenu when an app or ROM is selected. The submenu's
 * contents depend on the selection: apps, real ROMs, folder entries and tab entries each get a
 * different set of actions. Two local helpers normalize linked-display choices before they reach
 * the app or ROM callbacks. If the built list comes out empty and a label is given, a single
 * disabled placeholder item is returned instead.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.filled.Settings

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner
import com.calnovik.system.DeviceProfiles
import kotlin.math.roundToInt

internal fun buildHomeQuickAccessContextMenuItems(
    browserState: BrowserUiState,
    selectionState: GameSelectionState,
    retroAchievementsState: RetroAchievementsUiState,
    retroHashesByRomId: Map<String, RetroAchievementRomHash>,
    retroAchievementGameIdsForRoms: Map<String, Long>,
    scraperState: ScraperUiState,
    tabLabelById: Map<String, String>,
    allowEditing: Boolean,
    isEditing: Boolean,
    setIsEditing: (Boolean) -> Unit,
    clearSelectionAction: () -> Unit,
    onIncreaseQuickAccessDensity: () -> Unit,
    onDecreaseQuickAccessDensity: () -> Unit,
    onSetQuickAccessRows: (Int) -> Unit,
    onSetQuickAccessColumns: (Int) -> Unit,
    bumpQuickAccessFocusSignal: () -> Unit,
    onToggleAppShortcut: (String, Boolean) -> Unit,
    onToggleRomShortcut: (String, Boolean) -> Unit,
    onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    onUpdateRomLaunchPreference: (String, AppLaunchPreference) -> Unit,
    onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    onSetRomTrophyIconAlpha: (String, Float) -> Unit,
    onSetRomCustomName: (String, String) -> Unit,
    onRetroAchievementsShowDetails: () -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    showScraperSelectionMenu: (ScraperSelectionPrompt) -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    onOpenBackgroundTask: (String) -> Unit,
    onDismiss: () -> Unit,
    emptyLabel: String?
): List<ContextMenuItem> {
    // Both an app and a ROM can be selected at once; the submenu then holds both groups of
    // actions, app first.
    val selectedApp = selectionState.selectedApp
    val selectedRom = selectionState.selectedRom
    // ROM entries carrying the "iisufolder" or "iisutab" URI scheme are pseudo-entries, not
    // playable files. A null ROM gives a null scheme, so both flags are false and
    // selectedRomIsReal is false as well.
    val selectedRomIsFolder = selectedRom?.romUri?.scheme == "iisufolder"
    val selectedRomIsTab = selectedRom?.romUri?.scheme == "iisutab"
    val selectedRomIsReal = selectedRom != null && !selectedRomIsFolder && !selectedRomIsTab
    val hasSelection = selectedApp != null || selectedRom != null

    // Check if selected ROM has RetroAchievements data
    val hasRetroAchievementsForSelectedRom = selectedRom != null && selectedRomIsReal &&
        (retroAchievementGameIdsForRoms.containsKey(selectedRom.id) ||
            (retroAchievementsState.activeRomState.romId == selectedRom.id &&
                retroAchievementsState.activeRomState.supportsAchievements))

    // The viewport is read once, so the slider closures below capture these row and column values.
    // The menu has to be rebuilt before a later change can be measured against the new value.
    val viewport = browserState.quickAccessViewport.normalized()
    val viewportRows = viewport.rows
    val viewportColumns = viewport.columns
    val rowRange = 1f..6f
    val columnRange = 2f..6f
    // A null screen mapping means the device has no second screen. In that case none of the
    // launch-screen or linked-display actions are added.
    val dualScreenAvailable = DeviceProfiles.screenLaunchLabelMapping != null
    val launchLabels = DeviceProfiles.screenLaunchLabelMapping
    // The action labelled "top screen" always uses firstLaunchPreference. If the mapping says the
    // internal display is on TOP, top is Internal and bottom is External. In every other case,
    // including a null mapping, top is External and bottom is Internal.
    val (firstLaunchPreference, secondLaunchPreference) = if (launchLabels?.internal == DeviceProfiles.ScreenPosition.TOP) {
        AppLaunchPreference.Internal to AppLaunchPreference.External
    } else {
        AppLaunchPreference.External to AppLaunchPreference.Internal
    }

    // An opposite-display link without a target falls back to no link
    fun updateLinkedPreference(
        app: InstalledApp,
        linkedAppId: String?,
        preference: LinkedAppBehavior
    ) {
        // For None and TurnOffOtherDisplay, a null linked id is always sent and any linkedAppId
        // passed in is dropped. Only OppositeDisplay with a non-blank id keeps the link.
        when (preference) {
            LinkedAppBehavior.None ->
                onUpdateAppLinkedPreference(
                    app.packageName,
                    null,
                    LinkedAppBehavior.None
                )

            LinkedAppBehavior.OppositeDisplay -> {
                if (linkedAppId.isNullOrBlank()) {
                    onUpdateAppLinkedPreference(
                        app.packageName,
                        null,
                        LinkedAppBehavior.None
                    )
                } else {
                    onUpdateAppLinkedPreference(
                        app.packageName,
                        linkedAppId,
                        LinkedAppBehavior.OppositeDisplay
                    )
                }
            }

            LinkedAppBehavior.TurnOffOtherDisplay ->
                onUpdateAppLinkedPreference(
                    app.packageName,
                    null,
                    LinkedAppBehavior.TurnOffOtherDisplay
                )
        }
    }

    // Mirrors updateLinkedPreference but is keyed by the ROM's id rather than a package name, with
    // the same blank-id fallback to None.
    fun updateRomLinkedPreference(
        rom: RomItem,
        linkedRomId: String?,
        preference: LinkedAppBehavior
    ) {
        when (preference) {
            LinkedAppBehavior.None ->
                onUpdateRomLinkedPreference(
                    rom.id,
                    null,
                    LinkedAppBehavior.None
                )

            LinkedAppBehavior.OppositeDisplay -> {
                if (linkedRomId.isNullOrBlank()) {
                    onUpdateRomLinkedPreference(
                        rom.id,
                        null,
                        LinkedAppBehavior.None
                    )
                } else {
                    onUpdateRomLinkedPreference(
                        rom.id,
                        linkedRomId,
                        LinkedAppBehavior.OppositeDisplay
                    )
                }
            }

            LinkedAppBehavior.TurnOffOtherDisplay ->
                onUpdateRomLinkedPreference(
                    rom.id,
                    null,
                    LinkedAppBehavior.TurnOffOtherDisplay
                )
        }
    }

    // Section order here is the order the items appear in the menu.
    val items = contextMenu {
        // 1. Task section
        buildActiveTaskContextMenuItems(onOpenBackgroundTask).forEach(::add)

        // 2. Action section - Reorder, Density adjusters
        if (allowEditing) {
            // Only offered when the caller allows editing. The label and the toggled value both
            // come from isEditing as it was when the menu was built.
            action(
                id = "reorder_home",
                label = if (isEditing) "Stop reordering home items" else "Reorder home",
                icon = Icons.Default.Reorder,
                onClick = {
                    if (!isEditing) {
                        // Entering reorder mode clears the current selection first. Leaving
                        // reorder mode keeps whatever is selected.
                        clearSelectionAction()
                    }
                    setIsEditing(!isEditing)
                }
            )
        }

        // Drag changes are rounded to whole rows. For example, with 3 rows, a drag value of 3.4
        // rounds to 3 and sends nothing, while 3.6 rounds to 4 and sends 4.
        slider(
            id = "quick_access_rows",
            label = "Rows",
            value = { viewportRows.toFloat() },
            valueLabel = { viewportRows.toString() },
            onValueChange = { value ->
                val newRows = value.roundToInt()
                if (newRows != viewportRows) {
                    // Every row change, whether from a drag or the buttons, is followed by a
                    // focus-signal bump so quick-access focus can react to the new layout.
                    onSetQuickAccessRows(newRows)
                    bumpQuickAccessFocusSignal()
                }
            },
            onDecrease = {
                onSetQuickAccessRows(viewportRows - 1)
                bumpQuickAccessFocusSignal()
            },
            onIncrease = {
                onSetQuickAccessRows(viewportRows + 1)
                bumpQuickAccessFocusSignal()
            },
            valueRange = rowRange,
            // One step per whole value strictly between the range ends
            steps = (6 - 1 - 1).coerceAtLeast(0)
        )

        // Same pattern as the rows slider over 2..6. Three interior steps give the snap points 2,
        // 3, 4, 5 and 6.
        slider(
            id = "quick_access_columns",
            label = "Columns",
            value = { viewportColumns.toFloat() },
            valueLabel = { viewportColumns.toString() },
            onValueChange = { value ->
                val newColumns = value.roundToInt()
                if (newColumns != viewportColumns) {
                    // The focus signal is bumped only after the new column count has been sent.
                    onSetQuickAccessColumns(newColumns)
                    bumpQuickAccessFocusSignal()
                }
            },
            onDecrease = {
                onSetQuickAccessColumns(viewportColumns - 1)
                bumpQuickAccessFocusSignal()
            },
            onIncrease = {
                onSetQuickAccessColumns(viewportColumns + 1)
                bumpQuickAccessFocusSignal()
            },
            valueRange = columnRange,
            steps = (6 - 2 - 1).coerceAtLeast(0)
        )

        // 3. Content section - Selected Item Options submenu
        if (hasSelection) {
            // The whole submenu is skipped when nothing is selected. Without a selection it would
            // have no items.
            subMenu(
                id = "selected_item_options",
                label = "Selected Item Options",
                icon = Icons.Default.Settings,
                builder = {
                    if (selectedApp != null) {
                        // Membership is checked at build time. The click sends the opposite of
                        // that state, so one item either adds the app to home or removes it.
                        val appIsShortcut = selectedApp.packageName in browserState.quickAccessAppPackages
                        action(
                            id = "app_shortcut",
                            label = if (appIsShortcut) "Remove from home" else "Add to home",
                            onClick = { onToggleAppShortcut(selectedApp.packageName, !appIsShortcut) }
                        )
                        // The launch and linked-display actions for an app only appear on
                        // dual-screen devices.
                        if (dualScreenAvailable) {
                            action(
                                id = "app_launch_first",
                                label = "Launch on top screen",
                                onClick = { onUpdateAppLaunchPreference(selectedApp.packageName, firstLaunchPreference) }
                            )
                            action(
                                id = "app_launch_second",
                                label = "Launch on bottom screen",
                                onClick = { onUpdateAppLaunchPreference(selectedApp.packageName, secondLaunchPreference) }
                            )
                            // These options always pass a null link target. The OppositeDisplay
                            // branch of the helper is not reached from this menu.
                            action(
                                id = "app_linked_turn_off",
                                label = "Turn off other display",
                                onClick = { updateLinkedPreference(selectedApp, null, LinkedAppBehavior.TurnOffOtherDisplay) }
                            )
                            action(
                                id = "app_linked_none",
                                label = "No linked app",
                                onClick = { updateLinkedPreference(selectedApp, null, LinkedAppBehavior.None) }
                            )
                        }
                    }
                    if (selectedRom != null) {
                        // The shortcut toggle is offered for every ROM entry, including folder and
                        // tab pseudo-entries.
                        val romIsShortcut = selectedRom.id in browserState.quickAccessRomIds
                        action(
                            id = "rom_shortcut",
                            label = if (romIsShortcut) "Remove from home" else "Add to home",
                            onClick = { onToggleRomShortcut(selectedRom.id, !romIsShortcut) }
                        )
                        // Launch, title, name and trophy options apply only to real ROMs. Folders
                        // get nothing beyond the shortcut toggle.
                        if (selectedRomIsReal) {
                            if (dualScreenAvailable) {
                                action(
                                    id = "rom_launch_first",
                                    label = "Launch on top screen",
                                    onClick = { onUpdateRomLaunchPreference(selectedRom.id, firstLaunchPreference) }
                                )
                                action(
                                    id = "rom_launch_second",
                                    label = "Launch on bottom screen",
                                    onClick = { onUpdateRomLaunchPreference(selectedRom.id, secondLaunchPreference) }
                                )
                                action(
                                    id = "rom_linked_turn_off",
                                    label = "Turn off other display",
                                    onClick = { updateRomLinkedPreference(selectedRom, null, LinkedAppBehavior.TurnOffOtherDisplay) }
                                )
                                action(
                                    id = "rom_linked_none",
                                    label = "No linked app",
                                    onClick = { updateRomLinkedPreference(selectedRom, null, LinkedAppBehavior.None) }
                                )
                            }
                            // Adds one action per RomTitleSectionMode constant, in declaration
                            // order, labelled with the raw constant name. Adding a constant
                            // therefore adds a menu item.
                            RomTitleSectionMode.values().forEach { mode ->
                                action(
                                    id = "rom_title_section_${mode.name}",
                                    label = mode.name,
                                    onClick = { onSetRomTitleSectionMode(selectedRom.id, mode) }
                                )
                            }
                            // Shown for every real ROM, whether or not a custom name has been set.
                            action(
                                id = "rom_reset_custom_name",
                                label = "Reset name",
                                onClick = { onSetRomCustomName(selectedRom.id, "") }
                            )
                            // True when the ROM has a known RetroAchievements game id, or when it
                            // is the active ROM and that state reports achievement support.
                            if (hasRetroAchievementsForSelectedRom) {
                                // Adds one corner choice per TrophyIconCorner constant, labelled
                                // with its constant name.
                                TrophyIconCorner.values().forEach { corner ->
                                    action(
                                        id = "rom_trophy_corner_${corner.name}",
                                        label = corner.name,
                                        onClick = { onSetRomTrophyIconCorner(selectedRom.id, corner) }
                                    )
                                }
                                // An alpha of 1f restores the trophy icon to fully opaque.
                                action(
                                    id = "rom_trophy_alpha_reset",
                                    label = "Reset trophy icon opacity",
                                    onClick = { onSetRomTrophyIconAlpha(selectedRom.id, 1f) }
                                )
                                // The menu is dismissed before the details view is requested, so
                                // the details view is not opened underneath the still-visible
                                // menu.
                                action(
                                    id = "rom_retroachievements_details",
                                    label = "RetroAchievements",
                                    onClick = {
                                        onDismiss()
                                        onRetroAchievementsShowDetails()
                                    }
                                )
                            }
                        } else if (selectedRomIsTab) {
                            // Tab entries look up their display label by ROM id. If no label is
                            // mapped, the tab gets no extra item, and clicking the label item only
                            // closes the menu.
                            val tabLabel = tabLabelById[selectedRom.id]
                            if (tabLabel != null) {
                                action(
                                    id = "rom_tab_label",
                                    label = tabLabel,
                                    onClick = { onDismiss() }
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    // A fresh mutable list is built so that the placeholder can be appended when there is nothing
    // else to show.
    val merged = mutableListOf<ContextMenuItem>()
    if (items.isNotEmpty()) {
        merged += items
    }
    // The placeholder is added only when the built menu is empty and the caller supplied a label.
    // A null emptyLabel yields an empty list.
    if (merged.isEmpty() && emptyLabel != null) {
        // The placeholder is disabled and does not dismiss the menu on click, so it works purely
        // as a message.
        merged += ContextMenuItem.Action(
            itemId = "empty_state",
            label = emptyLabel,
            enabled = false,
            dismissOnClick = false,
            onClick = {}
        )
    }

    // The list is returned in section order, or holds just the placeholder, or is empty.
    return merged
}
