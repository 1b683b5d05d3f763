/*
 * Shows the context menu or dialog for the platform and ROM browser levels of the home screen,
 * depending on which PlatformMenuState it is given. The host's single callback bundle is split
 * into two wrappers: one for the context-menu item builders and one for the add/edit console
 * dialog. For the two menu states, a builder turns browser, scraper and achievement state into
 * menu items. Those items are then shown in PlatformContextMenuWithSidebar, which receives the
 * same sidebar, focus and submenu-path wiring in both cases. For the add/edit state, the current
 * AddEmulatorTabUiState is converted into a dialog snapshot and passed to AddConsoleDialog.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.addConsole.AddConsoleDialog
import com.calnovik.launcher.ui.home.dialog.addConsole.AddConsoleDialogCallbacks
import com.calnovik.launcher.ui.home.dialog.addConsole.AddConsoleDialogSnapshot
import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperUiState

/**
 * Context menu host for platform (category) and ROM browser navigation levels.
 */
@Composable
fun PlatformContextMenuHost(
    menuState: PlatformMenuState,
    addConsoleState: AddEmulatorTabUiState,
    browserState: BrowserUiState,
    scraperState: ScraperUiState,
    scrapers: List<ScraperDefinition>,
    callbacks: PlatformMenuHostCallbacks,
    focusKey: Any? = null,
    isSystemPickerOpen: Boolean = false,
    hasRetroAchievementsSession: Boolean = false,
    retroAchievementsState: RetroAchievementsUiState = RetroAchievementsUiState(),
    retroHashesByRomId: Map<String, RetroAchievementRomHash> = emptyMap(),
    categoryLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    currentLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    currentListLayout: BrowserListLayout = BrowserListLayout.CompactList,
    isEditMode: Boolean = false,
    allConsolesRoms: List<Pair<String, List<RomItem>>> = emptyList(),
    initialSubmenuPath: List<String> = emptyList(),
    onSubmenuPathChange: (List<String>) -> Unit = {},
    dismissDialogSystemOnSubmenuBack: Boolean = false,
    isTransitioning: Boolean = false
) {
    val context = LocalContext.current
    // The session flag is passed under the parameter name hasRetroAchievementsSession to both item
    // builders, so category and ROM menus always agree on whether trophy-related entries apply.
    val isTrophyBrowser = hasRetroAchievementsSession
    // Forwards each host callback one-to-one into the shape the menu item builders expect. It is
    // built fresh every time this composable runs because no remember is used. Both menu levels
    // share this one instance, so a callback such as onDismiss behaves the same whichever menu is
    // open.
    val platformCallbacks = PlatformContextMenuCallbacks(
        onAddConsole = callbacks.onAddConsole,
        onEditConsole = callbacks.onEditConsole,
        onToggleRomShortcut = callbacks.onToggleRomShortcut,
        onSearch = callbacks.onSearch,
        onClearSearch = callbacks.onClearSearch,
        onApplyRomSearch = callbacks.onApplyRomSearch,
        onIncreaseDensity = callbacks.onIncreaseDensity,
        onDecreaseDensity = callbacks.onDecreaseDensity,
        onChangeLayout = callbacks.onChangeLayout,
        onChangeCategoryLayout = callbacks.onChangeCategoryLayout,
        onToggleEditMode = callbacks.onToggleEditMode,
        onIncreaseCategoryGridDensity = callbacks.onIncreaseCategoryGridDensity,
        onDecreaseCategoryGridDensity = callbacks.onDecreaseCategoryGridDensity,
        onSetCategoryGridRows = callbacks.onSetCategoryGridRows,
        onSetCategoryGridColumns = callbacks.onSetCategoryGridColumns,
        onSetCategoryListRows = callbacks.onSetCategoryListRows,
        onSetCategoryXmbIconSizeLevel = callbacks.onSetCategoryXmbIconSizeLevel,
        onSetRomBrowserGridRows = callbacks.onSetRomBrowserGridRows,
        onSetRomBrowserGridColumns = callbacks.onSetRomBrowserGridColumns,
        onSetRomBrowserCompactRows = callbacks.onSetRomBrowserCompactRows,
        onSetRomBrowserHorizontalIconSizeLevel = callbacks.onSetRomBrowserHorizontalIconSizeLevel,
        onSetRomBrowserVerticalNeighbors = callbacks.onSetRomBrowserVerticalNeighbors,
        onSetRomBrowserXmbIconSizeLevel = callbacks.onSetRomBrowserXmbIconSizeLevel,
        onSetPreferZoomedArtwork = callbacks.onSetPreferZoomedArtwork,
        onSetArtworkAlignment = callbacks.onSetArtworkAlignment,
        onSetTitleSectionMode = callbacks.onSetTitleSectionMode,
        onSetTrophyIconCorner = callbacks.onSetTrophyIconCorner,
        onSetTrophyIconAlpha = callbacks.onSetTrophyIconAlpha,
        onShowTrophyAlphaEditor = callbacks.onShowTrophyAlphaEditor,
        onSetTabPreferNativeRomIconSize = callbacks.onSetTabPreferNativeRomIconSize,
        onSetTabRomIconAspectRatioPresetId = callbacks.onSetTabRomIconAspectRatioPresetId,
        onSetRomPreferNativeRomIconSize = callbacks.onSetRomPreferNativeRomIconSize,
        onSetRomIconAspectRatioPresetId = callbacks.onSetRomIconAspectRatioPresetId,
        onSetRomArtworkAlignment = callbacks.onSetRomArtworkAlignment,
        onSetRomTitleSectionMode = callbacks.onSetRomTitleSectionMode,
        onSetRomCustomName = callbacks.onSetRomCustomName,
        onSetRomTrophyIconCorner = callbacks.onSetRomTrophyIconCorner,
        onSetRomTrophyIconAlpha = callbacks.onSetRomTrophyIconAlpha,
        onUpdateRomLaunchPreference = callbacks.onUpdateRomLaunchPreference,
        onUpdateRomLinkedPreference = callbacks.onUpdateRomLinkedPreference,
        onUpdateRomCommandPreference = callbacks.onUpdateRomCommandPreference,
        onToggleRomVisibility = callbacks.onToggleRomVisibility,
        onShowGameInfo = callbacks.onShowGameInfo,
        onShowRetroAchievements = callbacks.onShowRetroAchievements,
        onManageConsoleMedia = callbacks.onManageConsoleMedia,
        onManageRomMedia = callbacks.onManageRomMedia,
        onManageRomMediaAtIndex = callbacks.onManageRomMediaAtIndex,
        onDeleteConsoleRomsMedia = callbacks.onDeleteConsoleRomsMedia,
        onDeleteRomMedia = callbacks.onDeleteRomMedia,
        onDeleteRomMediaAtIndex = callbacks.onDeleteRomMediaAtIndex,
        onGenerateHashes = callbacks.onGenerateHashes,
        onRefreshRetroData = callbacks.onRefreshRetroData,
        onGenerateHashesAllConsoles = callbacks.onGenerateHashesAllConsoles,
        onRefreshRetroDataAllConsoles = callbacks.onRefreshRetroDataAllConsoles,
        onScrapeConsole = callbacks.onScrapeConsole,
        onScrapeRom = callbacks.onScrapeRom,
        onScrapeRomCustom = callbacks.onScrapeRomCustom,
        onScrapeAllConsoles = callbacks.onScrapeAllConsoles,
        onShowScraperSelectionMenu = callbacks.onShowScraperSelectionMenu,
        onShowScraperProgressMenu = callbacks.onShowScraperProgressMenu,
        setScraperContextMenuPinned = callbacks.setScraperContextMenuPinned,
        onOpenBackgroundTask = callbacks.onOpenBackgroundTask,
        onRefreshConsoleMetadata = callbacks.onRefreshConsoleMetadata,
        onDismiss = callbacks.onDismiss
    )

    // The dialog uses its own callback type, and most names carry over unchanged. The exceptions
    // are onSave and onDelete, which map to the host's onSaveConsole and onDeleteConsole. This
    // wrapper is built even when no dialog is shown, because both wrappers are created before the
    // branch on menuState.
    val addConsoleCallbacks = AddConsoleDialogCallbacks(
        onSelectConsole = callbacks.onSelectConsole,
        onConsoleSortModeChange = callbacks.onConsoleSortModeChange,
        onConsoleSearchQueryChange = callbacks.onConsoleSearchQueryChange,
        onSelectEmulator = callbacks.onSelectEmulator,
        onSelectEmulatorPackage = callbacks.onSelectEmulatorPackage,
        onSelectCommand = callbacks.onSelectCommand,
        onTabLabelChange = callbacks.onTabLabelChange,
        onAddDirectory = callbacks.onAddDirectory,
        onRemoveDirectory = callbacks.onRemoveDirectory,
        onDefaultLaunchPreferenceChange = callbacks.onDefaultLaunchPreferenceChange,
        onSave = callbacks.onSaveConsole,
        onDelete = callbacks.onDeleteConsole,
        onDismiss = callbacks.onDismiss
    )

    // The branch is chosen only by menuState. Each remaining parameter matters only to the
    // branches that read it: for example, currentLayoutMode and currentListLayout reach only the
    // ROM browser builder, and categoryLayoutMode and allConsolesRoms reach only the category
    // builder.
    when (menuState) {
        // Hidden emits no UI at all, so an earlier menu or dialog leaves the composition as soon
        // as the state becomes Hidden.
        PlatformMenuState.Hidden -> {
            // No menu to show
        }
        is PlatformMenuState.CategoryMenu -> {
            // Category items depend on the focused console, which may be null, and on the ROMs
            // carried by the state. They also use the category layout mode, edit mode, and the ROM
            // lists for every console. That per-console data lets the builder offer actions that
            // span all consoles, since onScrapeAllConsoles and onGenerateHashesAllConsoles are in
            // the callbacks.
            val items = buildPlatformCategoryContextMenu(
                focusedConsole = menuState.focusedConsole,
                roms = menuState.roms,
                browserState = browserState,
                scraperState = scraperState,
                scrapers = scrapers,
                callbacks = platformCallbacks,
                hasRetroAchievementsSession = isTrophyBrowser,
                categoryLayoutMode = categoryLayoutMode,
                isEditMode = isEditMode,
                allConsolesRoms = allConsolesRoms
            )
            // The title changes with focus: a focused console labelled SNES gives "Console
            // Options: SNES", and no focused console gives "Platform Options". The
            // initialSubmenuPath and onSubmenuPathChange values are passed through unchanged so
            // the sidebar can reopen a nested submenu and report the path it moves to.
            PlatformContextMenuWithSidebar(
                title = menuState.focusedConsole?.let { "Console Options: ${it.label}" } ?: "Platform Options",
                menuIcon = Icons.Filled.VideogameAsset,
                items = items,
                onShowIisuSettings = callbacks.onShowIisuSettings,
                onShowDiscord = callbacks.onShowDiscord,
                onShowThorSettings = callbacks.onShowThorSettings,
                onDismiss = callbacks.onDismiss,
                focusKey = focusKey,
                onFocusRecovery = callbacks.onFocusRecovery,
                initialSubmenuPath = initialSubmenuPath,
                onSubmenuPathChange = onSubmenuPathChange,
                dismissDialogSystemOnSubmenuBack = dismissDialogSystemOnSubmenuBack,
                isSystemPickerOpen = isSystemPickerOpen,
                isTransitioning = isTransitioning
            )
        }
        is PlatformMenuState.RomBrowserMenu -> {
            // ROM browser items need more context than category items. This includes the known
            // console definitions from the add-console state, RetroAchievements state, and hashes
            // looked up by ROM id. The current grid or list layout is passed as well, so
            // layout-related entries can reflect what is showing now.
            val items = buildRomBrowserContextMenu(
                console = menuState.console,
                selectedRom = menuState.selectedRom,
                browserState = browserState,
                consoleDefinitions = addConsoleState.consoles,
                retroAchievementsState = retroAchievementsState,
                retroHashesByRomId = retroHashesByRomId,
                scraperState = scraperState,
                scrapers = scrapers,
                callbacks = platformCallbacks,
                hasRetroAchievementsSession = isTrophyBrowser,
                isEditMode = isEditMode,
                currentLayoutMode = currentLayoutMode,
                currentListLayout = currentListLayout
            )

            // Unlike the category menu, the console is read here without a null check, so the
            // title always names it, for example "ROM Browser: SNES". The only other difference
            // from the category menu is the Folder icon; every other sidebar argument is passed
            // the same way.
            PlatformContextMenuWithSidebar(
                title = "ROM Browser: ${menuState.console.label}",
                menuIcon = Icons.Filled.Folder,
                items = items,
                onShowIisuSettings = callbacks.onShowIisuSettings,
                onShowDiscord = callbacks.onShowDiscord,
                onShowThorSettings = callbacks.onShowThorSettings,
                onDismiss = callbacks.onDismiss,
                focusKey = focusKey,
                onFocusRecovery = callbacks.onFocusRecovery,
                initialSubmenuPath = initialSubmenuPath,
                onSubmenuPathChange = onSubmenuPathChange,
                dismissDialogSystemOnSubmenuBack = dismissDialogSystemOnSubmenuBack,
                isSystemPickerOpen = isSystemPickerOpen,
                isTransitioning = isTransitioning
            )
        }

        is PlatformMenuState.AddEditDialog -> {
            // The add/edit dialog takes no submenu path or sidebar hooks. onDismiss reaches it
            // twice: once inside addConsoleCallbacks and once as its own parameter.
            AddConsoleDialog(
                snapshot = addConsoleState.toDialogSnapshot(
                    isEditing = menuState.isEditing,
                    editingTabId = menuState.editingTabId
                ),
                callbacks = addConsoleCallbacks,
                onDismiss = callbacks.onDismiss,
                focusKey = focusKey,
                onFocusRecovery = callbacks.onFocusRecovery
            )
        }
    }
}

/**
 * Merges the menu state's edit intent with the ui state's own. isEditing is true if either source
 * says so: for example, menu false and state true gives true. editingTabId takes the menu's id
 * when present and otherwise falls back to the state's, so a null from the menu keeps an id the
 * state already holds.
 */
private fun AddEmulatorTabUiState.toDialogSnapshot(
    isEditing: Boolean,
    editingTabId: String?
): AddConsoleDialogSnapshot {
    // Sort mode is always Popular and the search query is always empty in the snapshot, because
    // neither is read from AddEmulatorTabUiState. Every other field is copied from the receiver as
    // it stands.
    return AddConsoleDialogSnapshot(
        isLoading = isLoading,
        isSaving = isSaving,
        errorMessage = errorMessage,
        consoles = consoles,
        selectedConsoleId = selectedConsoleId,
        consoleSortMode = ConsoleSortMode.Popular,
        consoleSearchQuery = "",
        availableEmulators = availableEmulators,
        selectedEmulatorName = selectedEmulatorName,
        selectedEmulatorPackage = selectedEmulatorPackage,
        availableCommands = availableCommands,
        selectedCommandDescription = selectedCommandDescription,
        tabLabel = tabLabel,
        directories = directories,
        defaultLaunchPreference = defaultLaunchPreference,
        isEditing = isEditing || this.isEditing,
        editingTabId = editingTabId ?: this.editingTabId
    )
}
