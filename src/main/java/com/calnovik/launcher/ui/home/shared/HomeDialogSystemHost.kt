/*
 * Picks which home-screen dialog or context menu to compose from a HomeDialogMenuState and
 * forwards the matching slice of the caller's state and callbacks to it. Iisu settings go to
 * IisuSettingsDialog, and Thor settings and the top-level section menus go to TopLevelContextMenu.
 * The app browser goes to AppContextMenuHost, and the three console and ROM states go to
 * PlatformContextMenuHost, each wrapped in its own PlatformMenuState. The host keeps one piece of
 * its own state, the Thor menu's focused row; the caller holds every other focus index and submenu
 * path and passes them in or gets them back through callbacks.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.AppContextMenuHost
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.AppMenuHostCallbacks
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PlatformContextMenuHost
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PlatformMenuHostCallbacks
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PlatformMenuState
import com.calnovik.launcher.ui.home.dialog.contextMenu.split.TopLevelContextMenu
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsDialog
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsSnapshot
import com.calnovik.launcher.ui.home.dialog.thorSettings.rememberThorSettingsContextMenuItems
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.BrowserViewportConfig

/**
 * Most parameters have defaults, so a caller supplies only what its reachable menus use. focusKey,
 * onFocusRecovery and isSystemPickerOpen are passed unchanged to every branch. onTopLevelDismiss
 * defaults to onDismiss, so a top-level menu closes the whole dialog system unless the caller
 * supplies a narrower dismiss.
 */
@Composable
internal fun HomeDialogSystemHost(
    menuState: HomeDialogMenuState,
    onDismiss: () -> Unit,
    iisuSettingsSnapshot: IisuSettingsSnapshot,
    iisuSettingsCallbacks: IisuSettingsCallbacks,
    iisuSettingsAutoOpenSubPageRequestId: Long = 0L,
    iisuSettingsAutoOpenSubPageId: String? = null,
    iisuSettingsAutoOpenSubPageTitle: String? = null,
    onIisuSettingsAutoOpenSubPageConsumed: () -> Unit = {},
    themeCreationState: HomeThemeCreationState,
    appVersion: String,
    isSystemPickerOpen: Boolean = false,
    onShowIisuSettings: () -> Unit,
    onShowDiscord: () -> Unit,
    onShowThorSettings: () -> Unit,
    onSetThorDisplayMode: (Int) -> Unit,
    addConsoleState: AddEmulatorTabUiState,
    browserState: BrowserUiState,
    scraperState: ScraperUiState,
    scrapers: List<ScraperDefinition>,
    platformCallbacks: PlatformMenuHostCallbacks,
    appMenuCallbacks: AppMenuHostCallbacks,
    retroAchievementsState: RetroAchievementsUiState,
    retroHashesByRomId: Map<String, RetroAchievementRomHash> = emptyMap(),
    hasRetroAchievementsSession: Boolean = false,
    categoryLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    currentLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    currentListLayout: BrowserListLayout = BrowserListLayout.CompactList,
    appCurrentLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    appCurrentListLayout: BrowserListLayout = BrowserListLayout.CompactList,
    appCurrentBrowserViewport: BrowserViewportConfig? = null,
    isEditMode: Boolean = false,
    allConsolesRoms: List<Pair<String, List<RomItem>>> = emptyList(),
    focusedConsoleName: String? = null,
    focusedConsoleId: String? = null,
    onAddConsole: () -> Unit = {},
    onEditConsole: (String) -> Unit = {},
    topLevelContextItemsBuilder: @Composable (HomeDialogMenuState.TopLevel) -> List<ContextMenuItem> = { emptyList() },
    topLevelFocusedIndex: Int = 0,
    onTopLevelFocusedIndexChange: (Int) -> Unit = {},
    onTopLevelDismiss: () -> Unit = onDismiss,
    focusKey: Any? = null,
    onFocusRecovery: (() -> Unit)? = null,
    platformCategorySubmenuPath: List<String> = emptyList(),
    onPlatformCategorySubmenuPathChange: (List<String>) -> Unit = {},
    isTransitioning: Boolean = false
) {
    // Declared above the when, so it outlives a switch from ThorSettings to another menu while
    // this host stays composed. rememberSaveable also restores it after recreation. For example,
    // leaving Thor settings on row 2 and reopening it starts on row 2 again; a fresh host starts
    // at 0.
    var thorSettingsFocusedIndex by rememberSaveable { mutableIntStateOf(0) }

    // Exactly one surface is composed per state, and Hidden composes nothing. Because each branch
    // is a separate call site, switching states removes the previous menu from composition along
    // with anything it remembered internally; only state held here or by the caller survives.
    when (menuState) {
        is HomeDialogMenuState.Hidden -> Unit
        is HomeDialogMenuState.IisuSettings -> {
            // The auto-open request id, sub-page id and title are passed through as given, with
            // defaults of 0L and null. onIisuSettingsAutoOpenSubPageConsumed is handed to the
            // dialog so the caller can clear the request once it has been handled.
            IisuSettingsDialog(
                settings = iisuSettingsSnapshot,
                callbacks = iisuSettingsCallbacks,
                onDismiss = onDismiss,
                themeCreationState = themeCreationState,
                focusKey = focusKey,
                appVersion = appVersion,
                onFocusRecovery = onFocusRecovery,
                isSystemPickerOpen = isSystemPickerOpen,
                autoOpenSubPageRequestId = iisuSettingsAutoOpenSubPageRequestId,
                autoOpenSubPageId = iisuSettingsAutoOpenSubPageId,
                autoOpenSubPageTitle = iisuSettingsAutoOpenSubPageTitle,
                onAutoOpenSubPageConsumed = onIisuSettingsAutoOpenSubPageConsumed
            )
        }
        is HomeDialogMenuState.ThorSettings -> {
            // onDismiss is also passed as onDismissAll, so an item that dismisses everything
            // closes the dialog system through the same callback as the menu's own dismiss.
            val thorSettingsContextMenuItems = rememberThorSettingsContextMenuItems(
                onSetThorDisplayMode = onSetThorDisplayMode,
                onDismissAll = onDismiss
            )
            // Writing into the saved index is what lets the Thor menu's focus survive
            // recomposition and later reopening, since TopLevelContextMenu only receives the index
            // and this setter.
            val thorSettingsFocusedIndexChanged: (Int) -> Unit =
                { indexValue: Int -> thorSettingsFocusedIndex = indexValue }
            // The title and icon are fixed here, unlike the top-level branch, which derives them
            // from the state. The same three show callbacks are passed as in the top-level branch,
            // so both menus offer the same jumps to the Iisu, Discord and Thor surfaces.
            TopLevelContextMenu(
                title = "Thor Settings",
                menuIcon = Icons.Filled.SportsEsports,
                contextItems = thorSettingsContextMenuItems,
                onShowIisuSettings = onShowIisuSettings,
                onShowDiscord = onShowDiscord,
                onShowThorSettings = onShowThorSettings,
                onDismiss = onDismiss,
                focusKey = focusKey,
                focusedIndex = thorSettingsFocusedIndex,
                onFocusedIndexChange = thorSettingsFocusedIndexChanged,
                onFocusRecovery = onFocusRecovery,
                isSystemPickerOpen = isSystemPickerOpen,
                isTransitioning = isTransitioning
            )
        }
        is HomeDialogMenuState.TopLevel -> {
            // The builder is a composable, called on every recomposition of this branch with the
            // current TopLevel state. With the default builder the item list is empty.
            val topLevelContextMenuItems = topLevelContextItemsBuilder(menuState)
            val topLevelContextTitle = menuState.contextTitle
            // This when is used as an expression, so it must cover every HomePrimarySection value.
            // Adding a section therefore needs an icon here, the way Friends maps to People.
            val topLevelContextIcon = when (menuState.section) {
                HomePrimarySection.Home -> Icons.Filled.Home
                HomePrimarySection.Roms -> Icons.Filled.VideogameAsset
                HomePrimarySection.Apps -> Icons.Filled.Apps
                HomePrimarySection.RetroAchievements -> Icons.Filled.EmojiEvents
                HomePrimarySection.Friends -> Icons.Filled.People
            }
            // Unlike the Thor branch, focus and dismissal are hoisted to the caller through
            // topLevelFocusedIndex, onTopLevelFocusedIndexChange and onTopLevelDismiss. The caller
            // must therefore store the index, or focus resets to whatever it passes, 0 by default.
            TopLevelContextMenu(
                title = topLevelContextTitle,
                menuIcon = topLevelContextIcon,
                contextItems = topLevelContextMenuItems,
                onShowIisuSettings = onShowIisuSettings,
                onShowDiscord = onShowDiscord,
                onShowThorSettings = onShowThorSettings,
                onDismiss = onTopLevelDismiss,
                focusKey = focusKey,
                focusedIndex = topLevelFocusedIndex,
                onFocusedIndexChange = onTopLevelFocusedIndexChange,
                onFocusRecovery = onFocusRecovery,
                isSystemPickerOpen = isSystemPickerOpen,
                isTransitioning = isTransitioning
            )
        }
        is HomeDialogMenuState.AppBrowser -> {
            // The app menu receives the appCurrent layout, list layout and viewport values rather
            // than the ROM ones, so app and ROM browsers keep separate layout choices. The
            // starting submenu path and whether backing out of a submenu dismisses the dialog
            // system come from the AppBrowser state itself.
            AppContextMenuHost(
                state = menuState.category,
                app = menuState.selectedApp,
                browserState = browserState,
                scraperState = scraperState,
                scrapers = scrapers,
                callbacks = appMenuCallbacks,
                focusKey = focusKey,
                isSystemPickerOpen = isSystemPickerOpen,
                isTransitioning = isTransitioning,
                currentLayoutMode = appCurrentLayoutMode,
                currentListLayout = appCurrentListLayout,
                currentBrowserViewport = appCurrentBrowserViewport,
                isEditMode = isEditMode,
                initialSubmenuPath = menuState.initialSubmenuPath,
                dismissDialogSystemOnSubmenuBack = menuState.dismissDialogSystemOnSubmenuBack
            )
        }
        is HomeDialogMenuState.PlatformCategory -> {
            // Only this platform branch takes its submenu path from a caller parameter and reports
            // path changes back. This lets the caller reopen the category menu at the same nested
            // submenu; the focused console and its ROMs come from the state.
            PlatformContextMenuHost(
                menuState = PlatformMenuState.CategoryMenu(menuState.focusedConsole, menuState.roms),
                addConsoleState = addConsoleState,
                browserState = browserState,
                scraperState = scraperState,
                scrapers = scrapers,
                callbacks = platformCallbacks,
                focusKey = focusKey,
                isSystemPickerOpen = isSystemPickerOpen,
                hasRetroAchievementsSession = hasRetroAchievementsSession,
                retroAchievementsState = retroAchievementsState,
                retroHashesByRomId = retroHashesByRomId,
                categoryLayoutMode = categoryLayoutMode,
                currentLayoutMode = currentLayoutMode,
                currentListLayout = currentListLayout,
                isEditMode = isEditMode,
                allConsolesRoms = allConsolesRoms,
                initialSubmenuPath = platformCategorySubmenuPath,
                onSubmenuPathChange = onPlatformCategorySubmenuPathChange,
                isTransitioning = isTransitioning
            )
        }
        is HomeDialogMenuState.AddEditConsole -> {
            // The add/edit dialog is driven by isEditing and editingTabId from the state and
            // otherwise shares the platform host inputs. No submenu path or path-change callback
            // is passed here.
            PlatformContextMenuHost(
                menuState = PlatformMenuState.AddEditDialog(menuState.isEditing, menuState.editingTabId),
                addConsoleState = addConsoleState,
                browserState = browserState,
                scraperState = scraperState,
                scrapers = scrapers,
                callbacks = platformCallbacks,
                focusKey = focusKey,
                isSystemPickerOpen = isSystemPickerOpen,
                hasRetroAchievementsSession = hasRetroAchievementsSession,
                retroAchievementsState = retroAchievementsState,
                retroHashesByRomId = retroHashesByRomId,
                categoryLayoutMode = categoryLayoutMode,
                currentLayoutMode = currentLayoutMode,
                currentListLayout = currentListLayout,
                isEditMode = isEditMode,
                allConsolesRoms = allConsolesRoms,
                isTransitioning = isTransitioning
            )
        }
        is HomeDialogMenuState.RomBrowser -> {
            // The ROM menu is built from the console and selected ROM. Its starting submenu path
            // and back-dismiss flag come from the RomBrowser state, and no path-change callback is
            // passed, so submenu moves here are not reported to the caller.
            PlatformContextMenuHost(
                menuState = PlatformMenuState.RomBrowserMenu(menuState.console, menuState.selectedRom),
                addConsoleState = addConsoleState,
                browserState = browserState,
                scraperState = scraperState,
                scrapers = scrapers,
                callbacks = platformCallbacks,
                focusKey = focusKey,
                isSystemPickerOpen = isSystemPickerOpen,
                hasRetroAchievementsSession = hasRetroAchievementsSession,
                retroAchievementsState = retroAchievementsState,
                retroHashesByRomId = retroHashesByRomId,
                categoryLayoutMode = categoryLayoutMode,
                currentLayoutMode = currentLayoutMode,
                currentListLayout = currentListLayout,
                isEditMode = isEditMode,
                allConsolesRoms = allConsolesRoms,
                initialSubmenuPath = menuState.initialSubmenuPath,
                dismissDialogSystemOnSubmenuBack = menuState.dismissDialogSystemOnSubmenuBack,
                isTransitioning = isTransitioning
            )
        }
    }
}
