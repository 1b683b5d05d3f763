/*
 * Builds the list of context-menu entries for the launcher's home screen from state snapshots and
 * lambdas passed into the constructor. build() runs during composition. It resolves string
 * resources and composition locals first, then appends top-level entries section by section, based
 * on which primary section is active and whether an app or ROM category is open. Nested menus come
 * from submenuAction, whose lambda builds its entries only when the entry is clicked. showSubmenu
 * snapshots the current menu through menuController before replacing title, focus and entries, so
 * a Back action can restore it. User choices go out through the injected callbacks, through writes
 * to the pending layout and editing fields in mutableState, or, for metadata refresh and scraped
 * media, through the asset stores directly.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.apps.toScraperRomItem
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.clearAppIconCaches
import com.calnovik.launcher.ui.home.clearRomIconCache
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.LocalHomeXmbEnabled
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.resolveRomArtworkOptions
import com.calnovik.launcher.ui.home.shared.resolveRomIconSizeOptions
import com.calnovik.launcher.ui.home.shared.romArtworkAlignmentLabel
import com.calnovik.media.AppAssetIndexStore
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.deleteRomScrapedMedia
import com.calnovik.media.romHasAnyScrapedMedia
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomIconAspectRatios
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Holds everything build() needs: state snapshots, per-tab lookup maps keyed by tab id, flags that
 * gate which entries appear, and lambdas that open editors or start jobs. Nothing runs until
 * build() is called. The maps are only looked up, so a missing key gives an empty list, an empty
 * set or the raw id used as a label. menuController and mutableState hold the menu and
 * pending-choice state that entries write to, reached through the delegated properties below.
 */
internal class HomeContextualMenuActionsBuilder(
    internal val browserState: com.calnovik.launcher.state.BrowserUiState,
    internal val selectionState: GameSelectionState,
    internal val retroAchievementsState: com.calnovik.retroachievements.RetroAchievementsUiState,
    internal val scraperState: com.calnovik.scrapers.ScraperUiState,
    internal val activeSection: HomePrimarySection,
    internal val activeAppCategoryId: String?,
    internal val activeRomCategoryId: String?,
    internal val focusedRomCategory: RomCategorySelection?,
    internal val lastSelectedRomCategoryId: String?,
    internal val romTabs: List<BrowserTabState>,
    internal val romsByTab: Map<String, List<com.calnovik.roms.RomItem>>,
    internal val tabLabelById: Map<String, String?>,
    internal val hiddenFolderIdsByTab: Map<String, Set<String>>,
    internal val allowEditing: Boolean,
    internal val isThorMode: Boolean,
    internal val romCategoryLayoutMode: RomCategoryLayoutMode,
    internal val appCategoryLayoutMode: RomCategoryLayoutMode,
    internal val hasRetroAchievementsSession: Boolean,
    internal val romsWithoutAchievements: Set<String>,
    internal val retroAchievementGameIdsForRoms: Map<String, Long>,
    internal val scraperSpec: HomeContextualMenuScraperSpec,
    internal val mutableState: HomeContextualMenuMutableState,
    internal val menuController: HomeContextMenuController,
    internal val callbacks: HomeSharedCallbacks,
    internal val openAppOptions: (InstalledApp) -> Unit,
    internal val openRomOptions: (com.calnovik.roms.RomItem) -> Unit,
    internal val openRomGameInfo: (com.calnovik.roms.RomItem, String?) -> Unit,
    internal val showRomSearchInline: () -> Unit,
    internal val showRomCustomNameInline: (com.calnovik.roms.RomItem) -> Unit,
    internal val showRomTrophyIconAlphaEditor: (com.calnovik.roms.RomItem) -> Unit,
    internal val showTabTrophyIconAlphaEditor: (String) -> Unit,
    internal val applyRomSearch: (String) -> Unit,
    internal val showScraperSelectionMenu: (com.calnovik.scrapers.ScraperSelectionPrompt) -> Unit,
    internal val showScraperProgressMenu: (com.calnovik.scrapers.ScraperJobState) -> Unit,
    internal val showScraperDownloadModeMenuForTab: (com.calnovik.scrapers.ScraperDefinition, List<com.calnovik.roms.RomItem>, String?, Boolean) -> Unit,
    internal val showScraperDownloadModeMenuForAll: (com.calnovik.scrapers.ScraperDefinition, List<Pair<String, List<com.calnovik.roms.RomItem>>>, Boolean) -> Unit,
    internal val showCustomScraperInline: (com.calnovik.scrapers.ScraperDefinition, com.calnovik.roms.RomItem?, String?) -> Unit,
    internal val launchConsoleHashJob: (BrowserTabState, List<com.calnovik.roms.RomItem>) -> Unit,
    internal val launchConsoleRetroDataRefresh: (BrowserTabState, List<com.calnovik.roms.RomItem>) -> Unit,
    internal val launchRomHashJob: (com.calnovik.roms.RomItem, String?, Int) -> Unit,
    internal val launchRomRetroDataRefresh: (com.calnovik.roms.RomItem, String?, Int) -> Unit,
    internal val setForceTabMigrationKey: (Any?) -> Unit,
    internal val clearSelectionAction: () -> Unit,
    internal val bumpQuickAccessFocusSignal: () -> Unit,
    internal val bumpRomBrowserFocusSignal: () -> Unit,
    internal val bumpRomCategoryFocusSignal: () -> Unit,
    ) {

    // Delegating to the controller's property references sends every read and write straight to
    // menuController, so the builder keeps no copy that could drift from the displayed menu.
    // showSubmenu writes all five of these properties, and restoreMenuAction writes
    // showContextMenu when nothing can be restored.
    internal var showSystemContextMenuActions by menuController::showSystemContextMenuActions
    internal var contextMenuTitle by menuController::contextMenuTitle
    internal var contextMenuFocusedIndex by menuController::contextMenuFocusedIndex
    internal var contextMenuContextualOverride by menuController::contextMenuContextualOverride
    internal var showContextMenu by menuController::showContextMenu

    // Same delegation for editing mode, the scraper pin flag, pending layout choices and the
    // search draft, which entries write on mutableState directly. Each label that shows the
    // current layout reads the pending value first and falls back to the applied one, so a choice
    // made but not yet applied is still marked Current.
    internal var isEditing by mutableState::isEditing
    internal var scraperContextMenuPinned by mutableState::scraperContextMenuPinned
    internal var pendingRomLayoutMode by mutableState::pendingRomLayoutMode
    internal var pendingRomListLayout by mutableState::pendingRomListLayout
    internal var pendingAppLayoutMode by mutableState::pendingAppLayoutMode
    internal var pendingAppListLayout by mutableState::pendingAppListLayout
    internal var pendingRomCategoryLayoutMode by mutableState::pendingRomCategoryLayoutMode
    internal var pendingAppCategoryLayoutMode by mutableState::pendingAppCategoryLayoutMode
    internal var romSearchDraft by mutableState::romSearchDraft
    internal var showRomSearchDialog by mutableState::showRomSearchDialog

    // Focus signals are write-only: each write just bumps the matching signal.
    internal var quickAccessFocusSignal: Int
        get() = 0
        set(value) = bumpQuickAccessFocusSignal()
    // The getter always yields 0, so an expression such as romBrowserFocusSignal += 1 reads 0,
    // writes 1 and fires exactly one bump. The written value is discarded; only the number of
    // writes matters.
    internal var romBrowserFocusSignal: Int
        get() = 0
        set(value) = bumpRomBrowserFocusSignal()
    // Written once by the Reorder consoles entry each time it toggles editing.
    internal var romCategoryFocusSignal: Int
        get() = 0
        set(value) = bumpRomCategoryFocusSignal()
    // Reads always yield null; a write passes the assigned value, including null, on to
    // setForceTabMigrationKey.
    internal var forceTabMigrationKey: Any?
        get() = null
        set(value) = setForceTabMigrationKey(value)

    // Takes the controller's nested-menu snapshot. showSubmenu calls this before it overwrites the
    // menu fields, so the snapshot holds the parent menu that Back returns to.
    internal fun pushContextMenuState() {
        menuController.snapshotNestedMenu()
    }

    // Takes the controller's single-level snapshot rather than the nested one used by
    // pushContextMenuState.
    internal fun pushLayoutContextMenuState() {
        menuController.snapshotSingleLevelMenu()
    }

    // Returns the controller's result. restoreMenuAction treats false as nothing to go back to and
    // hides the menu.
    internal fun restoreContextMenuState(): Boolean {
        return menuController.restoreContextMenuState()
    }

    // Same restore, but the Boolean result is dropped, so the caller gets no signal when nothing
    // was restored.
    internal fun restorePreviousContextMenu() {
        restoreContextMenuState()
    }


    // Most leaf entries in build() call this after firing their callback. Entries such as Add
    // console and View RetroAchievements call it before their callback.
    internal fun dismissContextMenu() {
        menuController.dismissContextMenu()
    }

    // The snapshot must come first: pushContextMenuState records the title, focus and entries that
    // the following lines overwrite. Reversing the order would save the submenu instead of its
    // parent. showContextMenu is set last, after title, focus index and entry list are already in
    // place.
    internal fun showSubmenu(title: String, actions: List<ContextMenuAction>, focusedIndex: Int = 0) {
        pushContextMenuState()
        showSystemContextMenuActions = false
        contextMenuTitle = title
        contextMenuFocusedIndex = focusedIndex
        contextMenuContextualOverride = actions
        showContextMenu = true
    }

    // buildActions runs when the entry is clicked, not when build() runs. A submenu therefore
    // reads state as it is at click time, and nothing inside it is computed for menus that are
    // never opened. Values the caller computed earlier, such as focusedIndex or captured labels,
    // stay as they were at build time. Nesting works by repetition: an entry inside a submenu can
    // itself be a submenuAction, and each opening pushes one more snapshot.
    internal fun submenuAction(label: String, title: String, focusedIndex: Int = 0, buildActions: () -> List<ContextMenuAction>): ContextMenuAction {
        return ContextMenuAction(label, { showSubmenu(title, buildActions(), focusedIndex) })
    }

    // Back entry that restores the snapshot pushed by the most recent showSubmenu. When
    // restoreContextMenuState returns false, the menu is hidden instead of staying on screen
    // unchanged.
    internal fun restoreMenuAction(label: String = "Back"): ContextMenuAction {
        return ContextMenuAction(label, {
            val restored = restoreContextMenuState()
            if (!restored) {
                showContextMenu = false
            }
        })
    }

    // Returns a fresh list on each composition. The top-level order is: scraper job status,
    // RetroAchievements section entries, console grid entries, open ROM category submenus, app
    // grid layout, open app category submenus, home submenus, the edit toggle, and finally any app
    // or ROM actions not yet placed. Conditions are not all exclusive. For example, the scraper
    // job entry is added alongside whatever section is active.
    @Composable
    fun build(): List<ContextMenuAction> {
        // Composition locals and string resources are read here, in composable scope, because the
        // onClick and submenu lambdas run outside composition, where stringResource cannot be
        // called. The context captured here is reused by those lambdas for toasts and the asset
        // stores.
        val context = LocalContext.current
        val xmbEnabled = LocalHomeXmbEnabled.current
        val addConsoleLabel = stringResource(R.string.context_menu_add_new_console)
        val editConsoleLabel = stringResource(R.string.context_menu_edit_console)
        val onToggleAppShortcut = callbacks.onToggleAppShortcut
        val onToggleRomShortcut = callbacks.onToggleRomShortcut
        val onToggleAppVisibility = callbacks.onToggleAppVisibility
        val onToggleRomVisibility = callbacks.onToggleRomVisibility
        val onSetTabPreferZoomedRomArtwork = callbacks.onSetTabPreferZoomedRomArtwork
        val onSetTabPreferNativeRomIconSize = callbacks.onSetTabPreferNativeRomIconSize
        val onSetTabRomIconAspectRatioPresetId = callbacks.onSetTabRomIconAspectRatioPresetId
        val onSetTabRomArtworkAlignment = callbacks.onSetTabRomArtworkAlignment
        val onSetTabRomTitleSectionMode = callbacks.onSetTabRomTitleSectionMode
        val onSetTabTrophyIconCorner = callbacks.onSetTabTrophyIconCorner
        val onSetRomPreferZoomedRomArtwork = callbacks.onSetRomPreferZoomedRomArtwork
        val onSetRomPreferNativeRomIconSize = callbacks.onSetRomPreferNativeRomIconSize
        val onSetRomIconAspectRatioPresetId = callbacks.onSetRomIconAspectRatioPresetId
        val onSetRomArtworkAlignment = callbacks.onSetRomArtworkAlignment
        val onSetRomTitleSectionMode = callbacks.onSetRomTitleSectionMode
        val onSetRomTrophyIconCorner = callbacks.onSetRomTrophyIconCorner
        val onAddTab = callbacks.onAddTab
        val onEditEmulatorTab = callbacks.onEditEmulatorTab
        val onRefreshConsoleTabMetadata = callbacks.onRefreshConsoleTabMetadata
        val onIncreaseDensity = callbacks.onIncreaseDensity
        val onDecreaseDensity = callbacks.onDecreaseDensity
        val onIncreaseQuickAccessDensity = callbacks.onIncreaseQuickAccessDensity
        val onDecreaseQuickAccessDensity = callbacks.onDecreaseQuickAccessDensity
        val onIncreaseCategoryGridDensity = callbacks.onIncreaseCategoryGridDensity
        val onDecreaseCategoryGridDensity = callbacks.onDecreaseCategoryGridDensity
        val onRetroAchievementsRefresh = callbacks.onRetroAchievementsRefresh
        val onRetroAchievementsLogout = callbacks.onRetroAchievementsLogout
        val onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails
        val onScraperCancelJobs = callbacks.onScraperCancelJobs
        val onRequestScraperForRom = callbacks.onRequestScraperForRom
        // Top-level entries collect here in the order the sections below append them. Submenu
        // contents are built separately inside their own lambdas.
        val actions = mutableListOf<ContextMenuAction>()

        // A category counts as open only when its section is active and its id is non-null, so a
        // stale category id under another section leaves the flag false.
        val isHomeSection = activeSection == HomePrimarySection.Home
        val isAppCategoryOpen = activeSection == HomePrimarySection.Apps && activeAppCategoryId != null
        val isRomCategoryOpen = activeSection == HomePrimarySection.Roms && activeRomCategoryId != null
        val selectedApp = selectionState.selectedApp
        val selectedRom = selectionState.selectedRom
        // A null selectedRom or null romUri leaves this false. Entries with the iisufolder scheme
        // get a reduced action set below and are excluded from Game Info, scraping and hashing.
        val isFolderScheme = selectedRom?.romUri?.scheme == "iisufolder"
        // Because && stops at the first false term, romHasAnyScrapedMedia is only called when the
        // menu is showing, a ROM category is open and the selection is neither an iisufolder nor
        // an iisutab entry. In every other case Delete scraped data is left out without making
        // that call.
        val hasRomMediaToManage = showContextMenu &&
            isRomCategoryOpen &&
            selectedRom != null &&
            !isFolderScheme &&
            selectedRom.romUri?.scheme != "iisutab" &&
            romHasAnyScrapedMedia(context, selectedRom)
        // Null when no app is selected. With no app category open, as on the home section, the tab
        // id "apps" is passed instead.
        val appScraperRom = selectedApp?.toScraperRomItem(activeAppCategoryId ?: "apps")
        val isAppOnShortcut = selectedApp != null && selectedApp.packageName in browserState.shortcutAppIds
        val isRomOnShortcut = selectedRom != null && selectedRom.id in browserState.shortcutRomIds

        // Shortcut toggle used inside the open app category's App Options submenu. The label picks
        // add or remove from the current membership in shortcutAppIds, and the click passes the
        // opposite state: an app already listed gets false, which removes it.
        val appDirectAccessAction = when {
            !allowEditing || !isAppCategoryOpen || selectedApp == null -> null
            isAppOnShortcut -> ContextMenuAction(stringResource(R.string.context_menu_remove_direct_access), {
                onToggleAppShortcut(selectedApp.packageName, false)
                dismissContextMenu()
            })
            else -> ContextMenuAction(stringResource(R.string.context_menu_add_direct_access), {
                onToggleAppShortcut(selectedApp.packageName, true)
                dismissContextMenu()
            })
        }
        // ROM counterpart of the app toggle. It is also null for iisufolder and iisutab entries,
        // which get their own home-page entries inside romActions.
        val romDirectAccessAction = when {
            !allowEditing || !isRomCategoryOpen || selectedRom == null -> null
            isFolderScheme || selectedRom.romUri?.scheme == "iisutab" -> null
            isRomOnShortcut -> ContextMenuAction(stringResource(R.string.context_menu_remove_direct_access), {
                onToggleRomShortcut(selectedRom.id, false)
                dismissContextMenu()
            })
            else -> ContextMenuAction(stringResource(R.string.context_menu_add_direct_access), {
                onToggleRomShortcut(selectedRom.id, true)
                dismissContextMenu()
            })
        }

        // A ROM supports achievements only when hasRetroAchievementsSession is true, it is not a
        // folder, it is not in romsWithoutAchievements, and it either has an entry in
        // retroAchievementGameIdsForRoms or is the active ROM whose state reports support. The
        // exclusion set wins: a listed ROM is refused even if it has a game id.
        val selectedRomSupportsAchievements = selectedRom != null &&
            !isFolderScheme &&
            hasRetroAchievementsSession &&
            (selectedRom.id !in romsWithoutAchievements) &&
            (
                retroAchievementGameIdsForRoms.containsKey(selectedRom.id) ||
                    (retroAchievementsState.activeRomState.romId == selectedRom.id && retroAchievementsState.activeRomState.supportsAchievements)
                )

        // Known ROM tab ids, used to reject focused or remembered category ids that do not name a
        // ROM tab.
        val romTabIds = romTabs.map { it.id }.toSet()

        // Empty without editing permission or a selected app. In that case appActions alone can
        // never produce an App Options entry.
        val appActions: List<ContextMenuAction> = if (!allowEditing || selectedApp == null) {
            emptyList()
        } else {
            buildList {
                // Matched by package name, so any hidden entry with the same package counts as
                // hidden.
                val isAppHidden = browserState.hiddenApps.any { it.packageName == selectedApp.packageName }
                add(
                    ContextMenuAction(
                        label = stringResource(R.string.context_menu_edit_app),
                        onClick = { openAppOptions(selectedApp) }
                    )
                )
                // The home section gets no show or hide entry. A hidden app gets Show only while
                // editing mode is on; outside editing, a hidden app gets neither entry.
                if (!isHomeSection) {
                    if (isAppHidden && isEditing) {
                        add(
                            ContextMenuAction(
                                label = stringResource(R.string.context_menu_show_app),
                                onClick = {
                                    onToggleAppVisibility(selectedApp.packageName, false)
                                    dismissContextMenu()
                                }
                            )
                        )
                    } else if (!isAppHidden) {
                        add(
                            ContextMenuAction(
                                label = stringResource(R.string.context_menu_hide_app),
                                onClick = {
                                    onToggleAppVisibility(selectedApp.packageName, true)
                                    dismissContextMenu()
                                }
                            )
                        )
                    }
                }
                // Inside this branch allowEditing and selectedApp are already known, so the test
                // reduces to the app category not being open. When a category is open,
                // appDirectAccessAction supplies the toggle in App Options, which keeps the two
                // toggles from appearing together.
                if (!(allowEditing && isAppCategoryOpen && selectedApp != null)) {
                    if (isAppOnShortcut) {
                        add(
                            ContextMenuAction(
                                label = stringResource(R.string.context_menu_remove_direct_access),
                                onClick = {
                                    onToggleAppShortcut(selectedApp.packageName, false)
                                    dismissContextMenu()
                                }
                            )
                        )
                    } else {
                        add(
                            ContextMenuAction(
                                label = stringResource(R.string.context_menu_add_direct_access),
                                onClick = {
                                    onToggleAppShortcut(selectedApp.packageName, true)
                                    dismissContextMenu()
                                }
                            )
                        )
                    }
                }
            }
        }

        // ROM actions split three ways by URI scheme: iisufolder, iisutab, and everything else.
        // The list is empty without editing permission or a selected ROM.
        val romActions: List<ContextMenuAction> = if (!allowEditing || selectedRom == null) {
            emptyList()
        } else {
            // romTabId keys both the hidden-folder lookup and the visibility callback. A tab with
            // no entry in hiddenFolderIdsByTab gives an empty set, so its folders count as
            // visible.
            val romTabId = selectedRom.tabId
            val hiddenFolderIds = hiddenFolderIdsByTab[romTabId].orEmpty()
            var isRomHidden = browserState.hiddenRoms.any { it.id == selectedRom.id }
            // Folders track their hidden state per tab instead of in the hidden ROM list.
            if (isFolderScheme) {
                isRomHidden = selectedRom.id in hiddenFolderIds
            }
            // Folders get only hide or unhide plus home-page entries. Inside an open ROM category
            // both kinds appear. On the home section only Remove from home page appears, and only
            // for a folder already on it. Everywhere else the list is empty.
            if (isFolderScheme) {
                buildList {
                    if (isRomCategoryOpen) {
                        if (isRomHidden) {
                            // Disabled when the ROM has a blank tab id, because the visibility
                            // callback is keyed by tab. The same rule applies to the Hide Folder
                            // entry below.
                            add(ContextMenuAction("Unhide Folder", {
                                onToggleRomVisibility(romTabId, selectedRom.id, false)
                                dismissContextMenu()
                            }, enabled = romTabId.isNotBlank()))
                        } else {
                            add(ContextMenuAction("Hide Folder", {
                                onToggleRomVisibility(romTabId, selectedRom.id, true)
                                dismissContextMenu()
                            }, enabled = romTabId.isNotBlank()))
                        }
                        if (isRomOnShortcut) {
                            add(ContextMenuAction("Remove from home page", {
                                onToggleRomShortcut(selectedRom.id, false)
                                dismissContextMenu()
                            }))
                        } else {
                            add(ContextMenuAction("Add to home page", {
                                onToggleRomShortcut(selectedRom.id, true)
                                dismissContextMenu()
                            }))
                        }
                    } else if (isHomeSection && isRomOnShortcut) {
                        add(ContextMenuAction("Remove from home page", {
                            onToggleRomShortcut(selectedRom.id, false)
                            dismissContextMenu()
                        }))
                    }
                }
            } else if (selectedRom.romUri?.scheme == "iisutab") {
                // iisutab entries get a single home-page toggle labelled with the tab's name from
                // tabLabelById, falling back to the raw tab id when no label exists. Both checks
                // on the next lines test selectedRom.id against shortcutRomIds, so Add appears
                // only when the id is absent and Remove otherwise.
                buildList {
                    val isTabHidden = selectedRom.id in browserState.shortcutRomIds
                    val resolvedRomTabId = tabLabelById[romTabId] ?: romTabId
                    if (!isRomOnShortcut && !isTabHidden) {
                        add(ContextMenuAction("Add $resolvedRomTabId to home page", {
                            onToggleRomShortcut(selectedRom.id, true)
                            dismissContextMenu()
                        }))
                    } else {
                        add(ContextMenuAction("Remove $resolvedRomTabId from home page", {
                            onToggleRomShortcut(selectedRom.id, false)
                            dismissContextMenu()
                        }))
                    }
                }
            } else {
                // Plain ROMs get: edit, title section mode, achievement icon options, custom name,
                // visibility and, only when no category is open, a shortcut toggle.
                buildList {
                    add(ContextMenuAction(stringResource(R.string.context_menu_edit_rom), onClick = { openRomOptions(selectedRom) }))

                    // The ROM's own preference wins, then the tab's setting, then
                    // RomEmulatorAndCore. Example: a tab set to RomOnly with no ROM preference
                    // gives RomOnly; adding a ROM preference of RomAndEmulator makes that the
                    // current mode.
                    val effectiveMode = browserState.tabRomTitleSectionMode[romTabId]
                        ?: RomTitleSectionMode.RomEmulatorAndCore
                    val effectiveRomPrefs = browserState.romPreferences[selectedRom.id]
                    val currentRomTitleSectionMode = effectiveRomPrefs?.titleSectionMode ?: effectiveMode

                    // The order of this list sets the focus index, so it must match the order of
                    // the entries built inside the submenu lambda.
                    val modeOptions = listOf(
                        RomTitleSectionMode.RomOnly,
                        RomTitleSectionMode.RomAndEmulator,
                        RomTitleSectionMode.RomEmulatorAndCore
                    )
                    // indexOf returns -1 for a value not in the list, and coerceAtLeast(0) turns
                    // that into the first entry. The lambda recomputes the current mode at click
                    // time for the labels, while this focus index was fixed when build() ran.
                    add(submenuAction("Title Section Mode", "Title Section Mode", focusedIndex = modeOptions.indexOf(currentRomTitleSectionMode).coerceAtLeast(0)) {
                        val mode = browserState.tabRomTitleSectionMode[romTabId]
                            ?: RomTitleSectionMode.RomEmulatorAndCore
                        val prefs = browserState.romPreferences[selectedRom.id]
                        val current = prefs?.titleSectionMode ?: mode
                        listOf(
                            RomTitleSectionMode.RomOnly,
                            RomTitleSectionMode.RomAndEmulator,
                            RomTitleSectionMode.RomEmulatorAndCore
                        ).map { option ->
                            ContextMenuAction(
                                label = romTitleSectionModeLabel(option, current),
                                onClick = {
                                    onSetRomTitleSectionMode(selectedRom.id, option)
                                    dismissContextMenu()
                                }
                            )
                        }
                    })

                    // The trophy corner resolves like the title mode: ROM preference, then tab
                    // setting, then TopLeft.
                    val effectiveCornerRaw = browserState.tabTrophyIconCorner[romTabId]
                        ?: TrophyIconCorner.TopLeft
                    val effectiveCornerPrefs = browserState.romPreferences[selectedRom.id]
                    val currentCornerValue = effectiveCornerPrefs?.trophyIconCorner ?: effectiveCornerRaw
                    // Must stay in the same order as the corner entries in the lambda below, for
                    // the same focus-index reason as modeOptions.
                    val cornerOptions = listOf(
                        TrophyIconCorner.TopLeft,
                        TrophyIconCorner.TopRight,
                        TrophyIconCorner.BottomLeft,
                        TrophyIconCorner.BottomRight,
                        TrophyIconCorner.Hidden
                    )
                    add(submenuAction("Achievement Icon Options", "Achievement Icon Options", focusedIndex = cornerOptions.indexOf(currentCornerValue).coerceAtLeast(0)) {
                        val cornerRaw = browserState.tabTrophyIconCorner[romTabId]
                            ?: TrophyIconCorner.TopLeft
                        val prefs = browserState.romPreferences[selectedRom.id]
                        val corner = prefs?.trophyIconCorner ?: cornerRaw
                        // Alpha follows the same precedence and defaults to 1f, which is shown as
                        // 100%.
                        val alphaRaw = browserState.tabTrophyIconAlpha[romTabId] ?: 1f
                        val alphaPrefs = browserState.romPreferences[selectedRom.id]
                        val alpha = alphaPrefs?.trophyIconAlpha ?: alphaRaw
                        buildList {
                            listOf(
                                TrophyIconCorner.TopLeft,
                                TrophyIconCorner.TopRight,
                                TrophyIconCorner.BottomLeft,
                                TrophyIconCorner.BottomRight,
                                TrophyIconCorner.Hidden
                            ).forEach { option ->
                                add(
                                    ContextMenuAction(
                                        label = trophyCornerLabel(option, corner),
                                        onClick = {
                                            onSetRomTrophyIconCorner(selectedRom.id, option)
                                            dismissContextMenu()
                                        }
                                    )
                                )
                            }
                            // Alpha is clamped to 0..1 before scaling and printed without
                            // decimals. For example, 0.456 gives 45.6 and the label reads 46%,
                            // while an out-of-range 1.7 clamps to 1 and reads 100%.
                            val alphaPercent = (alpha.coerceIn(0f, 1f) * 100f)
                            val alphaLabel = String.format("%.0f%%", alphaPercent)
                            add(
                                ContextMenuAction(
                                    label = "Trophy icon Alpha (Current: $alphaLabel)",
                                    onClick = { showRomTrophyIconAlphaEditor(selectedRom) }
                                )
                            )
                        }
                    })

                    add(
                        ContextMenuAction(
                            "Custom Rom name",
                            { showRomCustomNameInline(selectedRom) }
                        )
                    )

                    // Same visibility rule as for apps: no entry on the home section, Show only
                    // while editing, Hide only for a visible ROM, and both disabled for a blank
                    // tab id.
                    if (!isHomeSection) {
                        if (isRomHidden && isEditing) {
                            add(ContextMenuAction(stringResource(R.string.context_menu_show_rom), {
                                onToggleRomVisibility(romTabId, selectedRom.id, false)
                                dismissContextMenu()
                            }, enabled = romTabId.isNotBlank()))
                        } else if (!isRomHidden) {
                            add(ContextMenuAction(stringResource(R.string.context_menu_hide_rom), {
                                onToggleRomVisibility(romTabId, selectedRom.id, true)
                                dismissContextMenu()
                            }, enabled = romTabId.isNotBlank()))
                        }
                    }
                    // In this branch allowEditing, a non-null ROM and neither folder nor iisutab
                    // scheme already hold, so the test reduces to no ROM category being open. When
                    // one is open, romDirectAccessAction supplies the toggle in ROM Options
                    // instead.
                    if (!(allowEditing && isRomCategoryOpen && selectedRom != null && !isFolderScheme && selectedRom.romUri?.scheme != "iisutab")) {
                        if (isRomOnShortcut) {
                            add(ContextMenuAction(stringResource(R.string.context_menu_remove_direct_access), {
                                onToggleRomShortcut(selectedRom.id, false)
                                dismissContextMenu()
                            }))
                        } else {
                            add(ContextMenuAction(stringResource(R.string.context_menu_add_direct_access), {
                                onToggleRomShortcut(selectedRom.id, true)
                                dismissContextMenu()
                            }))
                        }
                    }
                }
            }
        }

        // An active scraper job gets a top-level status entry whatever section is active. The
        // suffix appears only for a positive total: processed 3 of total 10 appends " (3/10)"
        // after "scraperLabel: label", while a total of 0 adds nothing. The title is fixed when
        // build() runs, so the count changes only when the menu is rebuilt.
        val scraperJob = scraperState.activeJob
        if (scraperJob != null) {
            val progressSuffix = if (scraperJob.total > 0) " (${scraperJob.processed}/${scraperJob.total})" else ""
            val title = "${scraperJob.scraperLabel}: ${scraperJob.label}$progressSuffix"
            // Clicking pins the scraper menu first, then opens the pending selection prompt if one
            // exists and the progress menu otherwise.
            actions += ContextMenuAction(
                label = title,
                enabled = true,
                onClick = {
                    scraperContextMenuPinned = true
                    val pending = scraperState.pendingSelection
                    if (pending != null) {
                        showScraperSelectionMenu(pending)
                    } else {
                        showScraperProgressMenu(scraperJob)
                    }
                }
            )
        }
        // Refresh is always offered here. Sign out is enabled only when the RetroAchievements
        // state reports credentials.
        if (activeSection == HomePrimarySection.RetroAchievements) {
            actions += ContextMenuAction(
                label = stringResource(R.string.context_menu_refresh_retroachievements),
                onClick = onRetroAchievementsRefresh
            )
            actions += ContextMenuAction(
                label = stringResource(R.string.context_menu_sign_out_retroachievements),
                enabled = retroAchievementsState.hasCredentials,
                onClick = onRetroAchievementsLogout
            )
        }
        // Console grid: the Roms section with no category open.
        if (activeSection == HomePrimarySection.Roms && activeRomCategoryId == null) {
            // A pending choice wins over the applied mode, so the label shows a layout that has
            // been picked but not yet applied.
            val layoutMode = pendingRomCategoryLayoutMode ?: romCategoryLayoutMode
            val layoutLabel = when (layoutMode) {
                RomCategoryLayoutMode.Grid -> "Grid layout"
                RomCategoryLayoutMode.List -> "List layout"
                RomCategoryLayoutMode.Xmb -> "XMB layout"
            }
            // Uses the focused category unless it is the add-category placeholder, otherwise the
            // last selected category. focusedTabId keeps the result only if it names a ROM tab.
            val effectiveFocusedRomCategoryId = focusedRomCategory?.id?.takeIf { it != "add-category" }
                ?: lastSelectedRomCategoryId
            val focusedTabId = effectiveFocusedRomCategoryId?.takeIf { it in romTabIds }
            val focusedTab = focusedTabId?.let { id -> romTabs.firstOrNull { it.id == id } }
            // Uses the same id if it is a tab, else the last selected id if that one is. Example:
            // focus on a non-tab id "x" with last selected "snes" in romTabIds gives focusedTabId
            // null but homeShortcutTabId "snes".
            val homeShortcutTabId = (
                effectiveFocusedRomCategoryId?.takeIf { it in romTabIds }
                    ?: lastSelectedRomCategoryId?.takeIf { it in romTabIds }
                )
            // Full console list. Its first one or two entries are repeated at top level and
            // dropped from More Console Options below, so Add must stay first and Edit second.
            val innerConsoleActions = buildList {
                add(
                    ContextMenuAction(
                        label = addConsoleLabel,
                        onClick = {
                            dismissContextMenu()
                            onAddTab()
                        }
                    )
                )
                if (focusedTabId != null) {
                    add(
                        ContextMenuAction(
                            label = editConsoleLabel,
                            onClick = {
                                dismissContextMenu()
                                onEditEmulatorTab(focusedTabId)
                            }
                        )
                    )
                }
                if (allowEditing) {
                    // Reorder toggles isEditing. Leaving editing clears the selection; entering it
                    // does not. The += on romCategoryFocusSignal reads 0 from its getter and
                    // writes 1, which triggers one bump.
                    add(
                        ContextMenuAction(
                            label = if (isEditing) "Stop reordering consoles" else "Reorder consoles",
                            onClick = {
                                val wasEditing = isEditing
                                isEditing = !isEditing
                                if (wasEditing && !isEditing) {
                                    clearSelectionAction()
                                }
                                dismissContextMenu()
                                romCategoryFocusSignal += 1
                            }
                        )
                    )
                }
                if (focusedTab != null) {
                    // platformId is set only for tabs whose filter is a Platform. Folder entries
                    // are dropped from tabRoms, so a tab holding only folders and no platform id
                    // gets no settings submenu.
                    val platformId = (focusedTab.filter as? LauncherTabFilter.Platform)?.retroAchievementsId
                    val tabRoms = romsByTab[focusedTab.id].orEmpty().filterNot { it.romUri?.scheme == "iisufolder" }
                    if (tabRoms.isNotEmpty() || platformId != null) {
                        add(
                            submenuAction(
                                label = "Edit ${focusedTab.label} Settings",
                                title = "${focusedTab.label} Settings"
                            ) {
                                buildList {
                                    val romTabId = focusedTab.id
                                    // Artwork and icon-size entries need at least one non-folder
                                    // ROM. Title mode and achievement icon entries below are
                                    // offered for any tab that reaches this submenu.
                                    if (tabRoms.isNotEmpty()) {
                                        add(
                                            ContextMenuAction(
                                                label = "Prefer zoomed ROM icon artwork",
                                                onClick = {
                                                    onSetTabPreferZoomedRomArtwork(romTabId, true)
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                        add(
                                            ContextMenuAction(
                                                label = "Prefer stretched ROM icon artwork",
                                                onClick = {
                                                    onSetTabPreferZoomedRomArtwork(romTabId, false)
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                        // Use iiSU icon size passes false to the prefer-native
                                        // setter; the console/custom entry below passes true.
                                        add(
                                            ContextMenuAction(
                                                label = "Use iiSU icon size",
                                                onClick = {
                                                    onSetTabPreferNativeRomIconSize(romTabId, false)
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                        add(
                                            ContextMenuAction(
                                                label = "Use console/custom ROM icon size",
                                                onClick = {
                                                    onSetTabPreferNativeRomIconSize(romTabId, true)
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                        // Preset entries follow the order of
                                        // RomIconAspectRatios.presets and are labelled by preset
                                        // id. This tab-level list marks no current preset.
                                        add(
                                            submenuAction(
                                                label = "Custom ROM icon size",
                                                title = "${focusedTab.label}: Custom ROM icon size"
                                            ) {
                                                RomIconAspectRatios.presets.map { preset ->
                                                    ContextMenuAction(
                                                        label = preset.id,
                                                        onClick = {
                                                            onSetTabRomIconAspectRatioPresetId(romTabId, preset.id)
                                                            dismissContextMenu()
                                                        }
                                                    )
                                                }
                                            }
                                        )
                                        // The alignment marked Current is the one
                                        // resolveRomArtworkOptions reports for the tab's first
                                        // ROM. first() is reached only inside the
                                        // tabRoms.isNotEmpty() check.
                                        val currentTabAlignment = browserState.resolveRomArtworkOptions(tabRoms.first()).second
                                        add(
                                            submenuAction(
                                                label = "ROM icon artwork alignment",
                                                title = "ROM icon artwork alignment"
                                            ) {
                                                listOf(
                                                    RomArtworkAlignment.Center,
                                                    RomArtworkAlignment.Bottom,
                                                    RomArtworkAlignment.Top
                                                ).map { alignment ->
                                                    ContextMenuAction(
                                                        label = romArtworkAlignmentLabel(alignment, currentTabAlignment),
                                                        onClick = {
                                                            onSetTabRomArtworkAlignment(romTabId, alignment)
                                                            dismissContextMenu()
                                                        }
                                                    )
                                                }
                                            }
                                        )
                                    }
                                    // Captured when this settings submenu is built, so the nested
                                    // Title Section Mode submenu shows the tab setting as it was
                                    // then. ROM-level preferences are not consulted. No
                                    // focusedIndex is passed, so the submenu opens on its first
                                    // entry.
                                    val currentTabTitleMode = browserState.tabRomTitleSectionMode[romTabId]
                                        ?: RomTitleSectionMode.RomEmulatorAndCore
                                    add(
                                        submenuAction("Title Section Mode", "Title Section Mode") {
                                            listOf(
                                                RomTitleSectionMode.RomOnly,
                                                RomTitleSectionMode.RomAndEmulator,
                                                RomTitleSectionMode.RomEmulatorAndCore
                                            ).map { option ->
                                                ContextMenuAction(
                                                    label = romTitleSectionModeLabel(option, currentTabTitleMode),
                                                    onClick = {
                                                        onSetTabRomTitleSectionMode(romTabId, option)
                                                        dismissContextMenu()
                                                    }
                                                )
                                            }
                                        }
                                    )
                                    // An unset tab defaults to TopLeft. Unlike the per-ROM menu,
                                    // the alpha entry shows no current percentage and opens the
                                    // tab-level editor.
                                    val currentTabCorner = browserState.tabTrophyIconCorner[romTabId]
                                        ?: TrophyIconCorner.TopLeft
                                    add(
                                        submenuAction("Achievement Icon Options", "Achievement Icon Options") {
                                            buildList {
                                                listOf(
                                                    TrophyIconCorner.TopLeft,
                                                    TrophyIconCorner.TopRight,
                                                    TrophyIconCorner.BottomLeft,
                                                    TrophyIconCorner.BottomRight,
                                                    TrophyIconCorner.Hidden
                                                ).forEach { option ->
                                                    add(
                                                        ContextMenuAction(
                                                            label = trophyCornerLabel(option, currentTabCorner),
                                                            onClick = {
                                                                onSetTabTrophyIconCorner(romTabId, option)
                                                                dismissContextMenu()
                                                            }
                                                        )
                                                    )
                                                }
                                                add(
                                                    ContextMenuAction(
                                                        label = "Trophy icon Alpha",
                                                        onClick = { showTabTrophyIconAlphaEditor(romTabId) }
                                                    )
                                                )
                                            }
                                        }
                                    )
                                    // Whole-tab hash and RetroAchievements jobs need a platform
                                    // id. They receive tabRoms, which excludes folders.
                                    if (platformId != null) {
                                        add(
                                            ContextMenuAction(
                                                label = "Check for new hashes",
                                                onClick = {
                                                    launchConsoleHashJob(focusedTab, tabRoms)
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                        add(
                                            ContextMenuAction(
                                                label = "Refresh RetroAchievements data",
                                                onClick = {
                                                    launchConsoleRetroDataRefresh(focusedTab, tabRoms)
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
                // Tab shortcuts share the shortcutRomIds set with ROMs under a "tab:" prefix. Tab
                // "snes" is looked up as "tab:snes", and the click passes the negated membership,
                // so one entry either adds or removes.
                if (homeShortcutTabId != null) {
                    val isTabHomeShortcut = "tab:$homeShortcutTabId" in browserState.shortcutRomIds
                    val tabLabel = tabLabelById[homeShortcutTabId] ?: homeShortcutTabId
                    add(ContextMenuAction(if (isTabHomeShortcut) "Remove $tabLabel from home page" else "Add $tabLabel to home page", {
                        onToggleRomShortcut("tab:$homeShortcutTabId", !isTabHomeShortcut)
                        dismissContextMenu()
                    }))
                }
                // Calls the prefer-native setter for every ROM tab in turn: false for iiSU size,
                // true for console/custom size.
                if (romTabs.isNotEmpty()) {
                    add(
                        ContextMenuAction(
                            label = "Set iiSU icon size on all consoles",
                            onClick = {
                                romTabs.forEach { tab -> onSetTabPreferNativeRomIconSize(tab.id, false) }
                                dismissContextMenu()
                            }
                        )
                    )
                    add(
                        ContextMenuAction(
                            label = "Set console/custom ROM icon size on all consoles",
                            onClick = {
                                romTabs.forEach { tab -> onSetTabPreferNativeRomIconSize(tab.id, true) }
                                dismissContextMenu()
                            }
                        )
                    )
                }
            }.toList()

            // Add console and, when a tab is focused, Edit console sit at top level. The Edit
            // label names the focused tab when it resolves and falls back to the plain resource
            // string otherwise.
            actions += ContextMenuAction(
                label = addConsoleLabel,
                onClick = {
                    dismissContextMenu()
                    onAddTab()
                }
            )
            if (focusedTabId != null) {
                actions += ContextMenuAction(
                    label = if (focusedTab != null) "$editConsoleLabel: ${focusedTab.label}" else editConsoleLabel,
                    onClick = {
                        dismissContextMenu()
                        onEditEmulatorTab(focusedTabId)
                    }
                )
            }
            // The first entries are already shown at the top level.
            val innerConsoleActionsTail = innerConsoleActions.drop(if (focusedTabId != null) 2 else 1)
            // Example: with editing not allowed, no focused tab, no valid home shortcut id and no
            // ROM tabs, innerConsoleActions holds only the Add entry. drop(1) leaves nothing, so
            // no More Console Options entry is added.
            if (innerConsoleActionsTail.isNotEmpty()) {
                actions += submenuAction("More Console Options", "Console Options") { innerConsoleActionsTail }
            }
            // Layout picks only write pendingRomCategoryLayoutMode and close the menu. The XMB
            // entry appears only when the XMB composition local is on, but a pending or applied
            // Xmb mode is still named correctly in this top-level label.
            actions += submenuAction(
                label = "Layout Options (Current: $layoutLabel)",
                title = "Layout Options"
            ) {
                val mode = pendingRomCategoryLayoutMode ?: romCategoryLayoutMode
                buildList {
                    add(ContextMenuAction(if (mode == RomCategoryLayoutMode.Grid) "Grid layout (Current)" else "Grid layout", {
                        pendingRomCategoryLayoutMode = RomCategoryLayoutMode.Grid
                        dismissContextMenu()
                    }))
                    add(ContextMenuAction(if (mode == RomCategoryLayoutMode.List) "List layout (Current)" else "List layout", {
                        pendingRomCategoryLayoutMode = RomCategoryLayoutMode.List
                        dismissContextMenu()
                    }))
                    if (xmbEnabled) {
                        add(ContextMenuAction(if (mode == RomCategoryLayoutMode.Xmb) "XMB layout (Current)" else "XMB layout", {
                            pendingRomCategoryLayoutMode = RomCategoryLayoutMode.Xmb
                            dismissContextMenu()
                        }))
                    }
                }
            }
        }

        // Set once the ROM or app actions have been placed inside a submenu.
        var romActionsPlaced = false
        var appActionsPlaced = false

        // Open ROM category: search, console options and, when a ROM is selected, a ROM Options
        // submenu.
        if (isRomCategoryOpen) {
            val activeTab = romTabs.firstOrNull { it.id == activeRomCategoryId }
            val activeCategoryLabel = activeTab?.label.orEmpty()
            val activePlatformId = (activeTab?.filter as? LauncherTabFilter.Platform)?.retroAchievementsId
            // Resolved now because the submenu lambdas below run outside composition.
            val gridLabel = stringResource(R.string.browser_layout_mode_grid)
            val compactListLabel = stringResource(R.string.browser_list_layout_compact)
            val horizontalCarouselLabel = stringResource(R.string.browser_list_layout_horizontal)
            val verticalCarouselLabel = stringResource(R.string.browser_list_layout_vertical)
            // Example: no pending values, applied mode List and applied list layout
            // HorizontalCarousel give the horizontal carousel string. Grid ignores the list layout
            // entirely.
            val layoutMode = pendingRomLayoutMode ?: browserState.romBrowserLayoutMode
            val listLayout = pendingRomListLayout ?: browserState.romBrowserListLayout
            val roleAwareLayoutLabel = when (layoutMode) {
                    BrowserLayoutMode.Grid -> gridLabel
                    BrowserLayoutMode.List -> when (listLayout) {
                        BrowserListLayout.CompactList -> compactListLabel
                        BrowserListLayout.HorizontalCarousel -> horizontalCarouselLabel
                        BrowserListLayout.VerticalCarousel -> verticalCarouselLabel
                    }
                }
            actions += submenuAction(
                "Search Options",
                "Search Options"
            ) {
                buildList {
                    // The search entry's label shows the active query. Clear search appears only
                    // while the query is non-blank, and it applies an empty query.
                    add(ContextMenuAction(if (browserState.searchQuery.isBlank()) "Search" else "Active Search: ${browserState.searchQuery}", { showRomSearchInline() }))
                    if (browserState.searchQuery.isNotBlank()) {
                        add(ContextMenuAction("Clear search", { applyRomSearch("") }))
                    }
                }
            }
            actions += submenuAction(
                "Console Options",
                "Console Options"
            ) {
                buildList {
                    // Clears the tab's ROM asset index and the icon cache and bumps the reload
                    // signal, all before onRefreshConsoleTabMetadata is called. dismissOnClick =
                    // false keeps the menu open. If activeRomCategoryId is null, the click returns
                    // without doing anything.
                    add(
                        ContextMenuAction(
                            label = "Refresh metadata of $activeCategoryLabel",
                            onClick = {
                                val activeTabId = activeRomCategoryId ?: return@ContextMenuAction
                                RomAssetIndexStore.clearTab(context, activeTabId)
                                clearRomIconCache()
                                AssetReloadSignal.bump()
                                onRefreshConsoleTabMetadata(activeTabId)
                            },
                            dismissOnClick = false
                        )
                    )
                    add(
                        submenuAction(
                            label = "Layout Options (Current: $roleAwareLayoutLabel)",
                            title = "Layout Options"
                        ) {
                            // Re-reads pending and applied values when the submenu opens, so
                            // Current reflects a choice made earlier. List entries set both mode
                            // and list layout; the grid entry leaves the list layout unchanged.
                            val mode = pendingRomLayoutMode ?: browserState.romBrowserLayoutMode
                            val list = pendingRomListLayout ?: browserState.romBrowserListLayout
                            buildList {
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.Grid) "$gridLabel (Current)" else gridLabel,
                                        onClick = {
                                            pendingRomLayoutMode = BrowserLayoutMode.Grid
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.List && list == BrowserListLayout.CompactList) "$compactListLabel (Current)" else compactListLabel,
                                        onClick = {
                                            pendingRomLayoutMode = BrowserLayoutMode.List
                                            pendingRomListLayout = BrowserListLayout.CompactList
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.List && list == BrowserListLayout.HorizontalCarousel) "$horizontalCarouselLabel (Current)" else horizontalCarouselLabel,
                                        onClick = {
                                            pendingRomLayoutMode = BrowserLayoutMode.List
                                            pendingRomListLayout = BrowserListLayout.HorizontalCarousel
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.List && list == BrowserListLayout.VerticalCarousel) "$verticalCarouselLabel (Current)" else verticalCarouselLabel,
                                        onClick = {
                                            pendingRomLayoutMode = BrowserLayoutMode.List
                                            pendingRomListLayout = BrowserListLayout.VerticalCarousel
                                            dismissContextMenu()
                                        }
                                    )
                                )
                            }.toList()
                        }
                    )
                }.toList()
            }
            // Built only for a selected ROM. A null result here leaves both the ROM Options entry
            // and romActionsPlaced unset.
            val selectedRomMenuActions = if (selectedRom != null) {
                buildList<ContextMenuAction> {
                    // The shortcut toggle comes first when present. It is absent for folders,
                    // iisutab entries and when editing is not allowed.
                    if (romDirectAccessAction != null) {
                        add(romDirectAccessAction)
                    }
                    val romTabLabel = activeCategoryLabel
                    if (!isFolderScheme) {
                        // Offered for non-folders only, labelled with the open tab's label, which
                        // is empty when activeRomCategoryId matches no tab.
                        add(ContextMenuAction("Game Info", { openRomGameInfo(selectedRom, romTabLabel) }))
                    }
                    add(
                        submenuAction(
                            "ROM Artwork Options",
                            "ROM Artwork Options"
                        ) {
                            // When the ROM prefers native icon size, the zoom and alignment
                            // entries are built disabled, and their clicks re-check preferNative
                            // and do nothing. The toast lambda is passed to each of them as the
                            // argument after the enabled flag.
                            val iconSizeOptions = browserState.resolveRomIconSizeOptions(selectedRom)
                            val preferNative = iconSizeOptions.preferNative
                            val cannotChangeWhileCustomSize = {
                                Toast.makeText(context, "Not available with console/custom ROM icon size", Toast.LENGTH_SHORT).show()
                            }
                            // The size entry names the opposite of the current setting, and its
                            // click flips the setting. A ROM using native size sees Use iiSU icon
                            // size, and clicking it sets false.
                            val iconSizeLabel = if (preferNative) "Use iiSU icon size" else "Use console/custom ROM icon size"
                            val aspectRatioPresetId = iconSizeOptions.aspectRatioPresetId
                            buildList {
                                if (!isFolderScheme) {
                                    // The zoom entry also names the opposite mode and sends
                                    // !preferZoomed, so a single entry toggles between the two.
                                    val (preferZoomed, currentAlignment) = browserState.resolveRomArtworkOptions(selectedRom)
                                    add(
                                        ContextMenuAction(
                                            if (preferZoomed) "Prefer stretched ROM icon artwork" else "Prefer zoomed ROM icon artwork",
                                            {
                                                if (!preferNative) {
                                                    onSetRomPreferZoomedRomArtwork(selectedRom.id, !preferZoomed)
                                                    dismissContextMenu()
                                                }
                                            },
                                            !preferNative,
                                            cannotChangeWhileCustomSize
                                        )
                                    )
                                    listOf(
                                        RomArtworkAlignment.Center,
                                        RomArtworkAlignment.Bottom,
                                        RomArtworkAlignment.Top
                                    ).forEach { alignment ->
                                        add(
                                            ContextMenuAction(
                                                romArtworkAlignmentLabel(alignment, currentAlignment),
                                                {
                                                    if (!preferNative) {
                                                        onSetRomArtworkAlignment(selectedRom.id, alignment)
                                                        dismissContextMenu()
                                                    }
                                                },
                                                !preferNative,
                                                cannotChangeWhileCustomSize
                                            )
                                        )
                                    }
                                }
                                add(
                                    ContextMenuAction(
                                        label = iconSizeLabel,
                                        onClick = {
                                            onSetRomPreferNativeRomIconSize(selectedRom.id, !iconSizeOptions.preferNative)
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                // Opens on the ROM's current preset. An unknown or missing id
                                // gives -1 from indexOfFirst, which is coerced to the first
                                // preset.
                                val presetIndex = RomIconAspectRatios.presets.indexOfFirst { it.id == aspectRatioPresetId }
                                add(
                                    submenuAction(
                                        "Custom ROM icon size",
                                        "ROM: Custom ROM icon size",
                                        focusedIndex = presetIndex.coerceAtLeast(0)
                                    ) {
                                        RomIconAspectRatios.presets.map { preset ->
                                            ContextMenuAction(
                                                label = if (preset.id == aspectRatioPresetId) "${preset.id} (Current)" else preset.id,
                                                onClick = {
                                                    onSetRomIconAspectRatioPresetId(selectedRom.id, preset.id)
                                                    dismissContextMenu()
                                                }
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    )
                    if (!isFolderScheme) {
                        add(
                            submenuAction(
                                "Scraper Options",
                                "Scraper Options"
                            ) {
                                // Computed when Scraper Options opens. Each pair is a tab label
                                // with that tab's non-folder ROMs, and tabs with none are skipped.
                                // The list stays empty unless the scraper spec includes all
                                // consoles, and an empty list hides Scrape all consoles.
                                val allConsoleRoms: List<Pair<String, List<com.calnovik.roms.RomItem>>> =
                                    if (scraperSpec.includeAllConsolesInRomBrowser) {
                                        romTabs.mapNotNull { tab ->
                                            val tabRoms = romsByTab[tab.id].orEmpty().filterNot { it.romUri?.scheme == "iisufolder" }
                                            if (tabRoms.isEmpty()) null else tab.label to tabRoms
                                        }
                                    } else {
                                        emptyList()
                                    }
                                buildList {
                                    // One submenu per scraper definition, titled with the ROM's
                                    // display name. Each offers a custom search on this ROM, plus
                                    // optional batch and cancel entries.
                                    scraperState.scrapers.forEach { definition ->
                                        add(
                                            submenuAction(
                                                definition.label,
                                                "${definition.label}: ${selectedRom.displayName}"
                                            ) {
                                                buildList {
                                                    add(ContextMenuAction("Custom search", { showCustomScraperInline(definition, selectedRom, romTabLabel) }))
                                                    // Scrape tab appears only when the open tab has at
                                                    // least one non-folder ROM.
                                                    if (activeTab != null) {
                                                        val tabRoms = romsByTab[activeTab.id].orEmpty().filterNot { it.romUri?.scheme == "iisufolder" }
                                                        if (tabRoms.isNotEmpty()) {
                                                            add(ContextMenuAction("Scrape ${activeTab.label}", { showScraperDownloadModeMenuForTab(definition, tabRoms, activeTab.label, false) }))
                                                        }
                                                    }
                                                    if (allConsoleRoms.isNotEmpty()) {
                                                        add(ContextMenuAction("Scrape all consoles", { showScraperDownloadModeMenuForAll(definition, allConsoleRoms, false) }))
                                                    }
                                                    // Checked when the per-scraper submenu opens, not
                                                    // when build() ran.
                                                    if (scraperState.activeJob != null) {
                                                        add(ContextMenuAction("Cancel scraper jobs", {
                                                            onScraperCancelJobs()
                                                            dismissContextMenu()
                                                        }))
                                                    }
                                                }
                                            }
                                        )
                                    }
                                    // hasRomMediaToManage was fixed when build() ran. The click
                                    // deletes the ROM's scraped media, clears the icon cache,
                                    // bumps the reload signal and then closes the menu.
                                    if (hasRomMediaToManage) {
                                        add(
                                            ContextMenuAction(
                                                label = "Delete scraped data",
                                                onClick = {
                                                    deleteRomScrapedMedia(context, selectedRom)
                                                    clearRomIconCache()
                                                    AssetReloadSignal.bump()
                                                    dismissContextMenu()
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    }
                    // Added only for tabs with a platform RetroAchievements id. For a folder the
                    // submenu is still added but holds no entries, because every entry inside
                    // requires a non-folder.
                    if (activePlatformId != null) {
                        add(
                            submenuAction(
                                "RetroAchievements",
                                "RetroAchievements"
                            ) {
                                buildList {
                                    if (selectedRomSupportsAchievements && !isFolderScheme) {
                                        add(ContextMenuAction("View RetroAchievements", {
                                            dismissContextMenu()
                                            onRetroAchievementsShowDetails()
                                        }))
                                    }
                                    if (!isFolderScheme) {
                                        add(ContextMenuAction("Check ROM hash", {
                                            launchRomHashJob(selectedRom, romTabLabel, activePlatformId)
                                            dismissContextMenu()
                                        }))
                                        add(ContextMenuAction("Refresh RetroAchievements data", {
                                            launchRomRetroDataRefresh(selectedRom, romTabLabel, activePlatformId)
                                            dismissContextMenu()
                                        }))
                                    }
                                }
                            }
                        )
                    }
                    // For a plain ROM in an open category, romActions carry no shortcut toggle, so
                    // the toggle appears only once, through romDirectAccessAction.
                    if (romActions.isNotEmpty()) {
                        add(
                            submenuAction(
                                "ROM Settings",
                                "ROM Settings"
                            ) {
                                romActions
                            }
                        )
                    }
                }
            } else {
                null
            }
            // Setting romActionsPlaced stops the fallback at the end of build() from adding
            // romActions again at top level.
            if (selectedRomMenuActions != null) {
                actions += submenuAction("ROM Options", "ROM Options") { selectedRomMenuActions }
                romActionsPlaced = true
            }
        }

        // App grid with no category open: only a layout submenu, handled like the console grid's
        // but writing pendingAppCategoryLayoutMode.
        if (activeSection == HomePrimarySection.Apps && activeAppCategoryId == null) {
            val layoutMode = pendingAppCategoryLayoutMode ?: appCategoryLayoutMode
            val layoutLabel = when (layoutMode) {
                RomCategoryLayoutMode.Grid -> "Grid layout"
                RomCategoryLayoutMode.List -> "List layout"
                RomCategoryLayoutMode.Xmb -> "XMB layout"
            }
            actions += submenuAction(
                label = "Layout Options (Current: $layoutLabel)",
                title = "Layout Options"
            ) {
                val mode = pendingAppCategoryLayoutMode ?: appCategoryLayoutMode
                buildList {
                    add(ContextMenuAction(if (mode == RomCategoryLayoutMode.Grid) "Grid layout (Current)" else "Grid layout", {
                        pendingAppCategoryLayoutMode = RomCategoryLayoutMode.Grid
                        dismissContextMenu()
                    }))
                    add(ContextMenuAction(if (mode == RomCategoryLayoutMode.List) "List layout (Current)" else "List layout", {
                        pendingAppCategoryLayoutMode = RomCategoryLayoutMode.List
                        dismissContextMenu()
                    }))
                    if (xmbEnabled) {
                        add(ContextMenuAction(if (mode == RomCategoryLayoutMode.Xmb) "XMB layout (Current)" else "XMB layout", {
                            pendingAppCategoryLayoutMode = RomCategoryLayoutMode.Xmb
                            dismissContextMenu()
                        }))
                    }
                }
            }
        }

        if (isAppCategoryOpen) {
            // App tabs come from browserState.tabs rather than romTabs. The label uses a non-blank
            // tab label, else the tab id, else "Apps" when no tab matches.
            val activeTab = browserState.tabs.firstOrNull { it.id == activeAppCategoryId }
            val activeCategoryLabel = activeTab?.label?.takeIf { it.isNotBlank() } ?: activeTab?.id ?: "Apps"
            val gridLabel = stringResource(R.string.browser_layout_mode_grid)
            val compactListLabel = stringResource(R.string.browser_list_layout_compact)
            val horizontalCarouselLabel = stringResource(R.string.browser_list_layout_horizontal)
            val verticalCarouselLabel = stringResource(R.string.browser_list_layout_vertical)
            val layoutMode = pendingAppLayoutMode ?: browserState.appBrowserLayoutMode
            val listLayout = pendingAppListLayout ?: browserState.appBrowserListLayout
            val roleAwareLayoutLabel = when (layoutMode) {
                    BrowserLayoutMode.Grid -> gridLabel
                    BrowserLayoutMode.List -> when (listLayout) {
                        BrowserListLayout.CompactList -> compactListLabel
                        BrowserListLayout.HorizontalCarousel -> horizontalCarouselLabel
                        BrowserListLayout.VerticalCarousel -> verticalCarouselLabel
                    }
                }
            actions += submenuAction("Search Options", "Search Options") {
                buildList {
                    // Seeds the draft with the current query before either editor opens. In Thor
                    // mode search opens inline; otherwise the menu is hidden directly and the
                    // search dialog flag is raised, with no snapshot taken.
                    add(ContextMenuAction(if (browserState.searchQuery.isBlank()) "Search" else "Active Search: ${browserState.searchQuery}", {
                        romSearchDraft = browserState.searchQuery
                        if (isThorMode) {
                            showRomSearchInline()
                        } else {
                            showContextMenu = false
                            showRomSearchDialog = true
                        }
                    }))
                    if (browserState.searchQuery.isNotBlank()) {
                        add(ContextMenuAction("Clear search", { applyRomSearch("") }))
                    }
                }
            }
            actions += submenuAction(
                "Category Options",
                "Category Options"
            ) {
                buildList {
                    // Blank package names are dropped, and AppAssetIndexStore is skipped when none
                    // remain. The icon caches are cleared and the reload signal bumped either way.
                    // dismissOnClick = false keeps the menu open.
                    add(
                        ContextMenuAction(
                            label = "Refresh metadata of $activeCategoryLabel",
                            onClick = {
                                val packageNames = browserState.allAppsInActiveTab
                                    .mapNotNull { it.packageName.takeIf { packageName -> packageName.isNotBlank() } }
                                if (packageNames.isNotEmpty()) {
                                    AppAssetIndexStore.clearPackages(context, packageNames)
                                }
                                clearAppIconCaches()
                                AssetReloadSignal.bump()
                            },
                            dismissOnClick = false
                        )
                    )
                    // Offered only if some scraper supports batch, and the submenu lists only
                    // those scrapers. Each receives every app in the active tab, converted with
                    // the tab id, or "apps" when no tab matched.
                    if (scraperState.scrapers.any { it.supportsBatch }) {
                        add(
                            submenuAction(
                                "Scraper Options",
                                "$activeCategoryLabel: Scraper Options"
                            ) {
                                val categoryScraperRoms = browserState.allAppsInActiveTab
                                    .map { it.toScraperRomItem(activeTab?.id ?: "apps") }
                                scraperState.scrapers.filter { it.supportsBatch }.map { definition ->
                                    ContextMenuAction(
                                        label = definition.label,
                                        onClick = { showScraperDownloadModeMenuForTab(definition, categoryScraperRoms, activeCategoryLabel, false) }
                                    )
                                }
                            }
                        )
                    }
                    add(
                        submenuAction(
                            label = "Layout Options (Current: $roleAwareLayoutLabel)",
                            title = "Layout Options"
                        ) {
                            val mode = pendingAppLayoutMode ?: browserState.appBrowserLayoutMode
                            val list = pendingAppListLayout ?: browserState.appBrowserListLayout
                            buildList {
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.Grid) "$gridLabel (Current)" else gridLabel,
                                        onClick = {
                                            pendingAppLayoutMode = BrowserLayoutMode.Grid
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.List && list == BrowserListLayout.CompactList) "$compactListLabel (Current)" else compactListLabel,
                                        onClick = {
                                            pendingAppLayoutMode = BrowserLayoutMode.List
                                            pendingAppListLayout = BrowserListLayout.CompactList
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.List && list == BrowserListLayout.HorizontalCarousel) "$horizontalCarouselLabel (Current)" else horizontalCarouselLabel,
                                        onClick = {
                                            pendingAppLayoutMode = BrowserLayoutMode.List
                                            pendingAppListLayout = BrowserListLayout.HorizontalCarousel
                                            dismissContextMenu()
                                        }
                                    )
                                )
                                add(
                                    ContextMenuAction(
                                        label = if (mode == BrowserLayoutMode.List && list == BrowserListLayout.VerticalCarousel) "$verticalCarouselLabel (Current)" else verticalCarouselLabel,
                                        onClick = {
                                            pendingAppLayoutMode = BrowserLayoutMode.List
                                            pendingAppListLayout = BrowserListLayout.VerticalCarousel
                                            dismissContextMenu()
                                        }
                                    )
                                )
                            }.toList()
                        }
                    )
                }.toList()
            }
            // Order is direct-access toggle, scraper submenu, then the editing actions. appActions
            // omit their own shortcut toggle while a category is open, so the toggle appears only
            // once.
            val selectedAppMenuActions = buildList {
                if (appDirectAccessAction != null) {
                    add(appDirectAccessAction)
                }
                // The selectedApp check lets the lambdas below use selectedApp without null
                // handling; a non-null appScraperRom alone would not smart-cast it.
                if (selectedApp != null && appScraperRom != null && scraperState.scrapers.isNotEmpty()) {
                    add(
                        submenuAction(
                            "Scraper Options",
                            "Scraper Options"
                        ) {
                            buildList {
                                scraperState.scrapers.forEach { definition ->
                                    add(
                                        submenuAction(
                                            definition.label,
                                            "${definition.label}: ${selectedApp.label}"
                                        ) {
                                            buildList {
                                                add(ContextMenuAction("Custom search", { showCustomScraperInline(definition, appScraperRom, activeCategoryLabel) }))
                                                if (scraperState.activeJob != null) {
                                                    add(ContextMenuAction("Cancel scraper jobs", {
                                                        onScraperCancelJobs()
                                                        dismissContextMenu()
                                                    }))
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
                addAll(appActions)
            }
            if (selectedAppMenuActions.isNotEmpty()) {
                actions += submenuAction("App Options", "App Options") { selectedAppMenuActions }
                appActionsPlaced = true
            }
        }

        // Home section: an edit toggle inside Home Options, and a Selected Item Options submenu
        // for the selected app or ROM.
        if (isHomeSection) {
            val homeMenuActions = buildList {
                // Leaving edit mode clears the selection; entering it does not.
                add(
                    ContextMenuAction(
                        if (isEditing) stringResource(R.string.context_menu_exit_edit_home) else stringResource(R.string.context_menu_edit_home),
                        onClick = {
                            val wasEditing = isEditing
                            isEditing = !isEditing
                            if (wasEditing && !isEditing) {
                                clearSelectionAction()
                            }
                            dismissContextMenu()
                        }
                    )
                )
            }
            actions += submenuAction("Home Options", "Home Options") { homeMenuActions }

            // Collects View RetroAchievements, Game Info, App Options and ROM Settings. Each
            // placement sets its flag, so the fallback does not add the same actions again.
            val selectedItemMenuActions = buildList {
                if (selectedRomSupportsAchievements) {
                    add(ContextMenuAction("View RetroAchievements", {
                        dismissContextMenu()
                        onRetroAchievementsShowDetails()
                    }))
                }
                if (selectedRom != null && !isFolderScheme) {
                    // Taken from the ROM's own tab; it is null when tabLabelById has no label for
                    // that tab.
                    val consoleLabel = tabLabelById[selectedRom.tabId]
                    add(ContextMenuAction("Game Info", { openRomGameInfo(selectedRom, consoleLabel) }))
                }
                // When scrapers exist, App Options gets a scraper submenu ahead of appActions.
                // Otherwise it wraps appActions alone, and only if there are any.
                if (selectedApp != null && appScraperRom != null && scraperState.scrapers.isNotEmpty()) {
                    val appMenuActions = buildList {
                        add(
                            submenuAction(
                                "Scraper Options",
                                "Scraper Options"
                            ) {
                                buildList {
                                    scraperState.scrapers.forEach { definition ->
                                        add(
                                            submenuAction(
                                                definition.label,
                                                "${definition.label}: ${selectedApp.label}"
                                            ) {
                                                buildList {
                                                    add(ContextMenuAction("Custom search", { showCustomScraperInline(definition, appScraperRom, selectedApp.label) }))
                                                    if (scraperState.activeJob != null) {
                                                        add(ContextMenuAction("Cancel scraper jobs", {
                                                            onScraperCancelJobs()
                                                            dismissContextMenu()
                                                        }))
                                                    }
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        )
                        addAll(appActions)
                    }
                    add(submenuAction("App Options", "App Options") { appMenuActions })
                    appActionsPlaced = true
                } else if (appActions.isNotEmpty()) {
                    add(submenuAction("App Options", "App Options") { appActions })
                    appActionsPlaced = true
                }
                if (romActions.isNotEmpty()) {
                    add(submenuAction("ROM Settings", "ROM Settings") { romActions })
                    romActionsPlaced = true
                }
            }
            // Added only when at least one item went in. With nothing selected, the home section
            // shows just Home Options, plus the scraper job entry if a job is active.
            if (selectedItemMenuActions.isNotEmpty()) {
                actions += submenuAction("Selected Item Options", "Selected Item Options") { selectedItemMenuActions }
            }
        }

        // Edit mode toggle for an open app or ROM category, with the same rule as Reorder consoles
        // and Edit home: the selection is cleared only when editing is switched off.
        if (allowEditing && (isAppCategoryOpen || isRomCategoryOpen)) {
            actions += ContextMenuAction(
                label = if (isEditing) stringResource(R.string.context_menu_disable_edit_mode) else stringResource(R.string.context_menu_enable_edit_mode),
                onClick = {
                    val wasEditing = isEditing
                    isEditing = !isEditing
                    if (wasEditing && !isEditing) {
                        clearSelectionAction()
                    }
                    dismissContextMenu()
                }
            )
        }

        // App and ROM actions that were not nested in a submenu go at the top level.
        if (!appActionsPlaced && appActions.isNotEmpty()) {
            // Example: in the Roms section with no category open and a ROM selected while editing
            // is allowed, romActions is non-empty but neither ROM Options nor Selected Item
            // Options was built. Its entries therefore land here, after everything else.
            actions += appActions
        }
        if (!romActionsPlaced && romActions.isNotEmpty()) {
            actions += romActions
        }

        return actions
    }

    // Marks the entry that matches currentMode. RomOnly against a current RomOnly gives "Show only
    // ROM name (Current)"; any other pair gives the bare text.
    internal fun romTitleSectionModeLabel(
        mode: RomTitleSectionMode,
        currentMode: RomTitleSectionMode
    ): String {
        val base = when (mode) {
            RomTitleSectionMode.RomOnly -> "Show only ROM name"
            RomTitleSectionMode.RomAndEmulator -> "Show ROM name and Emulator"
            RomTitleSectionMode.RomEmulatorAndCore -> "Show ROM name, Emulator and Core"
        }
        return if (mode == currentMode) "$base (Current)" else base
    }

    // Same pattern for trophy corners. Hidden is a selectable corner value and is labelled like
    // the others.
    internal fun trophyCornerLabel(
        corner: TrophyIconCorner,
        currentCorner: TrophyIconCorner
    ): String {
        val base = when (corner) {
            TrophyIconCorner.TopLeft -> "Trophy icon on Top-Left Corner"
            TrophyIconCorner.TopRight -> "Trophy icon on Top-Right Corner"
            TrophyIconCorner.BottomLeft -> "Trophy icon on Bottom-Left Corner"
            TrophyIconCorner.BottomRight -> "Trophy icon on Bottom-Right Corner"
            TrophyIconCorner.Hidden -> "Trophy icon Hidden"
        }
        return if (corner == currentCorner) "$base (Current)" else base
    }

}
