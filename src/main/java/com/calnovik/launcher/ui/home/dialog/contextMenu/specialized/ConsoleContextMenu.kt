/*
 * Shows the context menu for a console tab in the browser, with an optional one-level submenu
 * view. ConsoleContextMenu builds the item list from its inputs and keeps track of which groups
 * are expanded and which row has focus. It renders one ContentOnlyContextMenuDialog at a time: the
 * main menu, or the submenu the user navigated to. Each view keeps its own focus and expansion
 * state, so going into a submenu and back leaves the main menu where it was.
 * ConsoleContextMenuSimple takes separate lambdas, bundles them into a ConsoleContextMenuCallbacks
 * and hands them to ConsoleContextMenu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContentOnlyContextMenuDialog
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.flattenContextMenuItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.getDefaultExpandedGroups
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Console context menu for browser tabs.
 * Items come from buildConsoleContextMenuItems.
 */
@Composable
fun ConsoleContextMenu(
    console: BrowserTabState?,
    roms: List<RomItem>,
    browserState: BrowserUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: ConsoleContextMenuCallbacks,
    onDismiss: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
    hasRetroAchievementsSession: Boolean = false,
    includeAllConsolesOption: Boolean = false,
    allConsolesRoms: List<Pair<String, List<RomItem>>> = emptyList()
) {
    // The items are rebuilt on every recomposition, with nothing remembered around the call, so
    // they always reflect the current console, roms and session flag.
    val menuItems: List<ContextMenuItem> = buildConsoleContextMenuItems(
        console,
        roms,
        browserState,
        scrapers,
        callbacks,
        hasRetroAchievementsSession,
        includeAllConsolesOption,
        allConsolesRoms
    )

    // Keyed on menuItems, so when the item list changes by equality, the expansion state resets to
    // the defaults from getDefaultExpandedGroups and drops any groups the user toggled.
    val expandedGroups = remember(menuItems) { mutableStateOf(getDefaultExpandedGroups(menuItems)) }
    // This has no key, so the focused row keeps its value when menuItems changes. Only
    // onFocusedIndexChange from the dialog updates it.
    val focusedIndex = remember { mutableIntStateOf(0) }
    val expanded = expandedGroups.value
    // The flattened rows are recomputed only when the items or the expanded set change. The dialog
    // gets both the tree and this flat list, with focusedIndex pointing into the flat list.
    val flatItems = remember(menuItems, expanded) {
        flattenContextMenuItems(menuItems, expanded)
    }

    // Submenu state
    val currentSubmenu = remember { mutableStateOf<ContextMenuItem.SubMenu?>(null) }
    // The submenu state lives here, outside the if/else below, so it survives switching between
    // the two dialog views.
    val submenuFocusedIndex = remember { mutableIntStateOf(0) }
    // This starts empty. It is seeded with the submenu's default groups only when a submenu is
    // opened through onNavigateToSubmenu.
    val submenuExpandedGroups = remember { mutableStateOf<Set<String>>(emptySet()) }

    // A null console still shows a menu, with a fixed fallback title.
    val label = console?.label ?: "Console Options"

    // If a submenu is open, render it instead of the main menu
    if (currentSubmenu.value != null) {
        // The state is read once into a local, so the non-null check above and this use see the
        // same value.
        val submenu = currentSubmenu.value!!
        // buildItems runs on each recomposition of the submenu view. The remember below reuses the
        // flattened rows only while the result compares equal.
        val submenuItems = submenu.buildItems()
        val submenuExpanded = submenuExpandedGroups.value
        // Flattened the same way as the main menu, but from the submenu's own expanded set.
        val submenuFlatItems = remember(submenuItems, submenuExpanded) {
            flattenContextMenuItems(submenuItems, submenuExpanded)
        }
        // onNavigateToSubmenu is null here, so submenus cannot nest; only one level deep is
        // reachable.
        ContentOnlyContextMenuDialog(
            title = submenu.label,
            items = submenuItems,
            focusedIndex = submenuFocusedIndex.intValue,
            onFocusedIndexChange = { submenuFocusedIndex.intValue = it },
            flatItems = submenuFlatItems,
            expandedGroups = submenuExpanded,
            onExpandedGroupsChange = { submenuExpandedGroups.value = it },
            onDismiss = {
                currentSubmenu.value = null
                submenuFocusedIndex.intValue = 0
                submenuExpandedGroups.value = emptySet()
            },
            focusKey = "${focusKey}_submenu_${submenu.itemId}",
            modifier = modifier,
            onNavigateToSubmenu = null
        )
    } else {
        // In this view, onDismiss is the caller's handler and closes the whole menu. By contrast,
        // the submenu's onDismiss only clears the submenu state and returns to this view. On
        // navigation, focus resets to the first row and the expanded groups come from a separate
        // buildItems call on the submenu.
        ContentOnlyContextMenuDialog(
            title = label,
            items = menuItems,
            focusedIndex = focusedIndex.intValue,
            onFocusedIndexChange = { focusedIndex.intValue = it },
            flatItems = flatItems,
            expandedGroups = expanded,
            onExpandedGroupsChange = { expandedGroups.value = it },
            onDismiss = onDismiss,
            focusKey = focusKey,
            modifier = modifier,
            onNavigateToSubmenu = { submenu ->
                currentSubmenu.value = submenu
                submenuFocusedIndex.intValue = 0
                submenuExpandedGroups.value = getDefaultExpandedGroups(submenu.buildItems())
            }
        )
    }
}

/** Variant taking individual callbacks, bundled into [ConsoleContextMenuCallbacks]. */
@Composable
fun ConsoleContextMenuSimple(
    console: BrowserTabState?,
    roms: List<RomItem>,
    browserState: BrowserUiState,
    scrapers: List<ScraperDefinition>,
    onDismiss: () -> Unit,
    focusKey: Any?,
    onAddConsole: () -> Unit,
    onEditConsole: (String) -> Unit,
    onGenerateHashes: (BrowserTabState, List<RomItem>) -> Unit,
    onRefreshRetroData: (BrowserTabState, List<RomItem>) -> Unit,
    onSetPreferZoomedArtwork: (String, Boolean) -> Unit,
    onSetArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    onSetTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    onSetTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    onSetTrophyIconAlpha: (String, Float) -> Unit,
    onShowTrophyAlphaEditor: (String) -> Unit,
    onScrapeConsole: (ScraperDefinition, List<RomItem>, String, Boolean) -> Unit,
    onScrapeAllConsoles: (ScraperDefinition, List<Pair<String, List<RomItem>>>, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    hasRetroAchievementsSession: Boolean = false,
    includeAllConsolesOption: Boolean = false,
    allConsolesRoms: List<Pair<String, List<RomItem>>> = emptyList()
) {
    // Keyed on all thirteen lambdas, so the callbacks object is rebuilt whenever any lambda
    // instance passed in differs from the last composition.
    val callbacks = remember(
        onAddConsole, onEditConsole, onGenerateHashes, onRefreshRetroData,
        onSetPreferZoomedArtwork, onSetArtworkAlignment, onSetTitleSectionMode,
        onSetTrophyIconCorner, onSetTrophyIconAlpha, onShowTrophyAlphaEditor,
        onScrapeConsole, onScrapeAllConsoles, onDismiss
    ) {
        ConsoleContextMenuCallbacks(
            onAddConsole = onAddConsole,
            onEditConsole = onEditConsole,
            onGenerateHashes = onGenerateHashes,
            onRefreshRetroData = onRefreshRetroData,
            onSetPreferZoomedArtwork = onSetPreferZoomedArtwork,
            onSetArtworkAlignment = onSetArtworkAlignment,
            onSetTitleSectionMode = onSetTitleSectionMode,
            onSetTrophyIconCorner = onSetTrophyIconCorner,
            onSetTrophyIconAlpha = onSetTrophyIconAlpha,
            onShowTrophyAlphaEditor = onShowTrophyAlphaEditor,
            onScrapeConsole = onScrapeConsole,
            onScrapeAllConsoles = onScrapeAllConsoles,
            onDismiss = onDismiss
        )
    }
    // onDismiss goes both inside the callbacks object and as its own argument. ConsoleContextMenu
    // uses the direct argument to close the main menu.
    ConsoleContextMenu(
        console = console,
        roms = roms,
        browserState = browserState,
        scrapers = scrapers,
        callbacks = callbacks,
        onDismiss = onDismiss,
        focusKey = focusKey,
        modifier = modifier,
        hasRetroAchievementsSession = hasRetroAchievementsSession,
        includeAllConsolesOption = includeAllConsolesOption,
        allConsolesRoms = allConsolesRoms
    )
}
