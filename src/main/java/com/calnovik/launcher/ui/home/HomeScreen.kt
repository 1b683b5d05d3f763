/*
 * Builds the standard home screen and owns all its UI state as remembered holders, which it passes
 * to helpers such as HomeScreenKeyHandler, HomeScreenRuntimeHost, DialogRequestEffect and the menu
 * handlers, which read and write them directly. Navigation holders decide which section is
 * composed and where focus goes. Dialog holders decide which overlay is drawn. Integer focus
 * signals are bumped to ask a target to take focus again, and bumpActiveSectionFocus restores
 * section focus whenever an overlay closes. persistSession saves the holders into the session
 * store whenever a dialog opens or closes.
 */
package com.calnovik.launcher.ui.home

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.BackgroundMedia
import com.calnovik.launcher.ui.common.BackgroundVideo
import com.calnovik.launcher.ui.common.LocalUiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogWithSidebar
import com.calnovik.launcher.ui.home.dialog.contextMenu.buildTopLevelContextItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ScraperContextMenuEffectShared
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.AppMenuHostCallbacks
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PlatformMenuHostCallbacks
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.PowerContextMenu
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.buildHomeQuickAccessContextMenuItems
import com.calnovik.launcher.ui.home.wide.AppMediaUpdateHandler
import com.calnovik.launcher.ui.home.wide.romIndexedMediaSlotHandler
import com.calnovik.launcher.ui.home.sections.HomeSectionApps
import com.calnovik.launcher.ui.home.sections.HomeSectionFriends
import com.calnovik.launcher.ui.home.sections.HomeSectionHome
import com.calnovik.launcher.ui.home.sections.HomeSectionRetroAchievements
import com.calnovik.launcher.ui.home.sections.HomeSectionRoms
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeAddTabDialogs
import com.calnovik.launcher.ui.home.shared.HomeCommandPickerLayer
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeDialogSystemHost
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.buildDisplayOptions
import com.calnovik.launcher.ui.home.shared.rememberHomeBackgroundMedia
import com.calnovik.launcher.ui.home.shared.rememberHomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.rememberRomsByTab
import com.calnovik.launcher.ui.home.shared.resolveRomRenderOptions
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.ThemeOption
import com.calnovik.R
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LauncherTabFilter
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** How long the navigation bar stays shown after a section switch in the XMB layouts. */
private const val XMB_NAV_BAR_VISIBLE_DURATION_MS = 2_500L

/**
 * The standard home screen: the primary navigation bar over the active section (Home dashboard,
 * ROMs, RetroAchievements, Friends, Apps) and the home dialogs over them. Keys go through
 * [HomeScreenKeyHandler]: L1/R1 move between sections, Back leaves an open console or app
 * category, Start opens the menu of the current place, and Select or a long press opens the
 * options of the focused console, ROM or app. Activating a ROM or app launches it through
 * [callbacks], asking for the screen first when both screens can take it.
 */
@Composable
internal fun HomeScreen(
    state: HomeSharedState,
    callbacks: HomeSharedCallbacks,
    dialogState: HomeDialogState,
    modifier: Modifier = Modifier,
) {
    // Supplies every string resource below and starts the activity for opened links. stableContext
    // is derived from it for background work.
    val context = LocalContext.current
    val browserState = state.browserState
    val uiSoundController = LocalUiSoundController.current
    // Remembered once, so the backdrop Box, which is the haze source, and every header or section
    // that samples it share one HazeState.
    val hazeState = remember { HazeState() }
    // Attached to the root Column and handed to RootFocusRequest together with the section focus
    // signals.
    val rootFocusRequester = remember { FocusRequester() }
    val hostView = LocalView.current
    val focusManager = LocalFocusManager.current
    // Focus requests launch here and are cancelled when HomeScreen leaves composition. focusJob
    // tracks the latest one.
    val focusScope = rememberCoroutineScope()
    // One State whose value follows state.windowHasFocus, so a RootFocusRequest built later reads
    // the window focus of the latest composition, not the one that created the closure.
    val windowHasFocus = rememberUpdatedState(state.windowHasFocus)
    // Shared by ThemeMediaRequest and HomeDialogSystemHost, so the image picker and the theme
    // dialogs work on one creation state.
    val themeCreationState = rememberHomeThemeCreationState()

    // ---- Navigation state ----
    val activeSection = remember { ActiveSectionState(HomeUiSessionStore.snapshot().activeSection ?: state.initialSection)() }
    // null means the console grid is shown, and an id means that console's ROM browser is open.
    // The browser or category focus flags, the Select fallback and exitRomBrowser all branch on
    // it.
    val activeRomCategoryId = remember { mutableStateOf<String?>(null) }
    // Same rule for the Apps section: null shows the categories, and an id shows that category's
    // app browser.
    val activeAppCategoryId = remember { mutableStateOf<String?>(null) }
    // Cleared whenever a category is entered or a browser is left, so a search never carries into
    // another category.
    val isSearchActive = remember { mutableStateOf(false) }
    // Toggled from the menus. While true, launchRom and launchApp return without launching or
    // playing a sound.
    val isEditing = remember { mutableStateOf(false) }
    // Handed only to the key handler.
    val interactionMode = remember { mutableStateOf(HomeInteractionMode()) }
    // Follows the cursor in the console grid. lastSelectedRomCategoryId holds the console last
    // opened, and exitRomBrowser sets both to the console being left, so the grid comes back on
    // it.
    val focusedRomCategoryId = remember { mutableStateOf<String?>(null) }
    val lastSelectedRomCategoryId = remember { mutableStateOf<String?>(null) }
    // Same pair for app categories, used by exitAppBrowser in the same way.
    val focusedAppCategoryId = remember { mutableStateOf<String?>(null) }
    val lastSelectedAppCategoryId = remember { mutableStateOf<String?>(null) }
    // The full selection of the focused console. The Select fallback and the dialog host look up
    // the focused tab with its id.
    val focusedRomCategory = remember { mutableStateOf<RomCategorySelection?>(null) }
    // Last focused ROM and app in the browsers. The focus callbacks and the menu openers store
    // them, and persistSession saves them.
    val focusedRomBrowserRomId = remember { mutableStateOf<String?>(null) }
    val focusedAppBrowserPackageName = remember { mutableStateOf<String?>(null) }
    // Handed to selectAdjacentSection and the key handler, and saved with the session.
    val quickAccessReturnKey = remember { mutableStateOf<String?>(null) }
    val quickAccessLastFocusedKey = remember { mutableStateOf<String?>(null) }
    // Per-browser state for leaving a browser in the XMB layouts, shared by the key handler and
    // selectAdjacentSection. The progress targets start at 1f.
    val xmbReturnFromRomBrowser = remember { mutableStateOf(false) }
    val romXmbExitProgressTarget = remember { mutableFloatStateOf(1f) }
    val romXmbExitInProgress = remember { mutableStateOf(false) }
    val xmbReturnFromAppBrowser = remember { mutableStateOf(false) }
    val appXmbExitProgressTarget = remember { mutableFloatStateOf(1f) }
    val appXmbExitInProgress = remember { mutableStateOf(false) }
    // A State so the key handler can change how long the bar stays shown. It starts at the
    // constant above.
    val xmbNavBarVisibleDurationMs = remember { mutableStateOf(XMB_NAV_BAR_VISIBLE_DURATION_MS) }
    // Bumped to ask for the navigation bar to be shown again. Only a change in the count matters.
    val xmbNavBarShowSignal = remember { mutableIntStateOf(0) }
    // Written by the ROM section through onFolderNavigationStateChange and read by the key
    // handler. It is false until the section reports.
    val romBrowserCanNavigateUp = remember { mutableStateOf(false) }
    // Focus signals, one per target. Bumping one by 1 asks that target to take focus again; only
    // the change matters, so the same action twice refocuses twice.
    val quickAccessFocusSignal = remember { mutableIntStateOf(0) }
    val romCategoryFocusSignal = remember { mutableIntStateOf(0) }
    val romBrowserFocusSignal = remember { mutableIntStateOf(0) }
    val appsCategoryFocusSignal = remember { mutableIntStateOf(0) }
    val appsBrowserFocusSignal = remember { mutableIntStateOf(0) }
    val retroFocusSignal = remember { mutableIntStateOf(0) }
    val friendsFocusSignal = remember { mutableIntStateOf(0) }
    // A pending folder move for the ROM section. The section clears it through
    // onFolderNavigationConsumed, so each request is applied once.
    val folderNavigationRequest = remember { mutableStateOf<FolderNavigationRequest?>(null) }

    // ---- Dialog state ----
    val showContextMenu = remember { mutableStateOf(false) }
    // Hidden means no dialog-system menu. Any other value is drawn by HomeDialogSystemHost and
    // blocks both section focus and the Select fallback.
    val homeDialogMenuState = remember { mutableStateOf<HomeDialogMenuState>(HomeDialogMenuState.Hidden) }
    // Where the open menu came from. beginAddConsole and beginEditConsole keep the current value.
    val dialogMenuOrigin = remember { mutableStateOf<ContextMenuOrigin>(ContextMenuOrigin.Home) }
    // Bumped on every open, restore and add-tab step, so the dialog host repeats its focus request
    // even when the menu value has not changed.
    val newDialogFocusKey = remember { mutableIntStateOf(0) }
    // null means no progress dialog. While it is set, section focus is withheld and the dialog
    // near the end is drawn.
    val progressDialogState = remember { mutableStateOf<ContextMenuProgressDialogState?>(null) }
    // Bumped when a progress dialog should take focus again, for example when one is restored
    // after settings close.
    val progressDialogFocusKey = remember { mutableIntStateOf(0) }
    // Path inside the platform category submenu. closeNewDialogs and openConsoleMenu empty it, so
    // the menu reopens at its root.
    val platformCategorySubmenuPath = remember { mutableStateOf<List<String>>(emptyList()) }
    // Saved platform category state and path, passed to the settings routes and saved with the
    // session.
    val platformCategoryReturnState = remember { mutableStateOf<HomeDialogMenuState.PlatformCategory?>(null) }
    val platformCategoryReturnSubmenuPath = remember { mutableStateOf<List<String>?>(null) }
    // What was open when settings were opened over a menu or a progress dialog.
    // dismissDialogSystem restores it and then clears these fields.
    val settingsReturnMenuState = remember { mutableStateOf<HomeDialogMenuState?>(null) }
    val settingsReturnPlatformSubmenuPath = remember { mutableStateOf<List<String>?>(null) }
    val settingsReturnProgressDialogState = remember { mutableStateOf<ContextMenuProgressDialogState?>(null) }
    val settingsReturnProgressDialogFocusKey = remember { mutableIntStateOf(0) }
    // Visibility flags for the add-tab name dialog, ROM search dialog, command picker and power
    // menu. Each is drawn by its own layer near the end.
    val showAddTabNameDialog = remember { mutableStateOf(false) }
    val showRomSearchDialog = remember { mutableStateOf(false) }
    val showCommandPicker = remember { mutableStateOf(false) }
    val showPowerMenu = remember { mutableStateOf(false) }
    // The focused row of the top-level menu. The host writes it through
    // onTopLevelFocusedIndexChange, so the row survives recomposition.
    val contextMenuFocusedIndex = remember { mutableIntStateOf(0) }
    // Computed once from the Home section's top-level menu and used as the starting title.
    val defaultContextMenuTitle = remember { HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle }
    val contextMenuTitle = remember { mutableStateOf(defaultContextMenuTitle) }
    // The second half of the dialog host's focus key pair. The hash and retro data handlers
    // receive it.
    val contextMenuFocusKey = remember { mutableStateOf(0) }
    // While true, ScraperContextMenuEffectShared keeps the progress dialog following the scraper.
    // dismissProgressDialog unpins it only when the dialog it closes belongs to the scraper.
    val scraperContextMenuPinned = remember { mutableStateOf(false) }
    val scraperProgressMenuActive = remember { mutableStateOf(false) }
    // The match preview shown beside a scraper choice. It is cleared whenever the progress dialog
    // is dismissed.
    val scraperMatchSelectionPreview = remember { mutableStateOf<ScraperMatchPreviewPanelState?>(null) }
    // Cancel actions keyed by task id. The long-running job handlers fill it, and opening a
    // background task's dialog reads it.
    val activeTaskCancelHandlers = remember { mutableStateMapOf<String, () -> Unit>() }
    // Original and edited custom scraper query, both handed to CustomScraperInlineHandler.
    val customScraperQueryOriginalDraft = remember { mutableStateOf("") }
    val customScraperQueryDraft = remember { mutableStateOf("") }
    val romSearchDraft = remember { mutableStateOf("") }
    val tabNameDraft = remember { mutableStateOf("") }
    // Loaded by the effect keyed on themeRefreshKey; bumping the key reloads the list.
    val availableThemes = remember { mutableStateOf<List<ThemeOption>>(emptyList()) }
    val themeRefreshKey = remember { mutableIntStateOf(0) }
    // Theme names only. Recalculated when availableThemes changes and read by the create and edit
    // theme callbacks.
    val availableCustomThemes = remember { derivedStateOf { availableThemes.value.map(ThemeOption::name) } }
    // A second scope where theme, media, hash and retro data work launches.
    val themeScope = rememberCoroutineScope()

    // XMB wins over list: with romCategoriesXmbEnabled and romCategoriesAsList both true the mode
    // is Xmb, and with neither it is Grid.
    val romCategoryLayoutModeValue = when {
        browserState.romCategoriesXmbEnabled -> RomCategoryLayoutMode.Xmb
        browserState.romCategoriesAsList -> RomCategoryLayoutMode.List
        else -> RomCategoryLayoutMode.Grid
    }
    // Same precedence for app categories, from their own two flags.
    val appCategoryLayoutModeValue = when {
        browserState.appCategoriesXmbEnabled -> RomCategoryLayoutMode.Xmb
        browserState.appCategoriesAsList -> RomCategoryLayoutMode.List
        else -> RomCategoryLayoutMode.Grid
    }
    // Created from the first values. The SideEffect below keeps them in step with the flags
    // afterwards.
    val romCategoryLayoutMode = remember { mutableStateOf(romCategoryLayoutModeValue) }
    val appCategoryLayoutMode = remember { mutableStateOf(appCategoryLayoutModeValue) }
    // Runs after each committed composition and copies the freshly derived modes into the holders
    // read by persistSession and the key handler, without re-creating them.
    SideEffect {
        romCategoryLayoutMode.value = romCategoryLayoutModeValue
        appCategoryLayoutMode.value = appCategoryLayoutModeValue
    }

    // Consoles are the tabs with a Platform filter and app categories are all the others, so every
    // tab lands in exactly one list. Both are recomputed only when the tabs list changes.
    val romTabs = remember(browserState.tabs) { browserState.tabs.filter { it.filter is LauncherTabFilter.Platform } }
    val appTabs = remember(browserState.tabs) { browserState.tabs.filter { it.filter !is LauncherTabFilter.Platform } }
    // ROMs grouped by tab id, read by the sections, the console menus and the all-console jobs.
    val romsByTab = rememberRomsByTab(browserState.availableRoms)
    // Maps tab id to label. Game info and the all-console scrape read it, and the scrape falls
    // back to the raw id when a label is missing.
    val tabLabelById = remember(browserState.tabs) { browserState.tabs.associate { it.id to it.label } }
    // The cast cannot fail, because romTabs holds only tabs with Platform filters.
    val tabPlatformIdById = remember(romTabs) {
        romTabs.associate { tab -> tab.id to (tab.filter as LauncherTabFilter.Platform).platformId }
    }
    // Only consoles with a RetroAchievements id appear. The rest are absent from the map rather
    // than mapped to null.
    val retroConsoleIdByTab = remember(romTabs) {
        romTabs.mapNotNull { tab ->
            (tab.filter as LauncherTabFilter.Platform).retroAchievementsId?.let { tab.id to it }
        }.toMap()
    }
    // Pairs in console order. A console with no ROMs gets an empty list, so every console appears.
    val allConsolesRoms = remember(romTabs, romsByTab) { romTabs.map { tab -> tab.id to romsByTab[tab.id].orEmpty() } }

    // Built fresh on each call from the dialog state of that moment. With any menu or progress
    // dialog open, canRequestSectionFocus is false and overlayActive is true.
    fun rootFocusRequest(): RootFocusRequest {
        val canRequestSectionFocus = homeDialogMenuState.value == HomeDialogMenuState.Hidden && progressDialogState.value == null
        return RootFocusRequest(
            effectiveWindowFocus = windowHasFocus.value,
            hostView = hostView,
            overlayActive = !canRequestSectionFocus,
            sharedState = state,
            focusManager = focusManager,
            canRequestSectionFocus = canRequestSectionFocus,
            activeSection = activeSection,
            quickAccessFocusSignal = quickAccessFocusSignal,
            activeAppCategoryId = activeAppCategoryId,
            appsCategoryFocusSignal = appsCategoryFocusSignal,
            appsBrowserFocusSignal = appsBrowserFocusSignal,
            activeRomCategoryId = activeRomCategoryId,
            romCategoryFocusSignal = romCategoryFocusSignal,
            romBrowserFocusSignal = romBrowserFocusSignal,
            retroFocusSignal = retroFocusSignal,
            friendsFocusSignal = friendsFocusSignal,
            rootFocusRequester = rootFocusRequester,
        )
    }

    // One request at a time, so the focus change that a request's clearFocus causes does not start another
    val focusJob = remember { mutableStateOf<Job?>(null) }
    // Does nothing while an overlay is open or a request is still running. For example,
    // closeNewDialogs and the activeSection effect firing together start only one request.
    fun bumpActiveSectionFocus() {
        val request = rootFocusRequest()
        if (request.canRequestSectionFocus && focusJob.value?.isActive != true) focusJob.value = focusScope.launch { request.run() }
    }
    // Kept in State so the hash and retro data handlers get one lambda. Closing a context menu
    // through it also requests section focus.
    val dismissContextMenu = remember { mutableStateOf<() -> Unit>({ showContextMenu.value = false; bumpActiveSectionFocus() }) }

    // Copies every navigation and dialog holder into the session store. openDialogMenu and
    // dismissDialogSystem call it, and observeHomeSessionState watches the same holders.
    fun persistSession() {
        HomeScreenRuntimeHost.persistUiSessionNow(
            activeSection = activeSection,
            romCategoryLayoutMode = romCategoryLayoutMode,
            appCategoryLayoutMode = appCategoryLayoutMode,
            activeRomCategoryId = activeRomCategoryId,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
            focusedRomCategoryId = focusedRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            focusedAppCategoryId = focusedAppCategoryId,
            focusedRomBrowserRomId = focusedRomBrowserRomId,
            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
            isSearchActive = isSearchActive,
            isEditing = isEditing,
            quickAccessReturnKey = quickAccessReturnKey,
            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
        )
    }

    /** Closes the dialog system (menus, progress dialog, settings, add/edit console) and gives focus back. */
    fun closeNewDialogs() {
        // The menu and progress states are cleared before bumpActiveSectionFocus because
        // rootFocusRequest reads them; bumping first would still see an open overlay and skip the
        // request.
        homeDialogMenuState.value = HomeDialogMenuState.Hidden
        showContextMenu.value = false
        platformCategorySubmenuPath.value = emptyList()
        progressDialogState.value = null
        // Pending settings returns are dropped too, so a later dismiss has nothing left to
        // restore.
        settingsReturnMenuState.value = null
        bumpActiveSectionFocus()
    }

    /** Opens [menu] in the dialog system, coming from [origin]. */
    fun openDialogMenu(origin: ContextMenuOrigin, menu: HomeDialogMenuState) {
        // The origin is set first. showContextMenu is cleared, so that flag does not stay set
        // beside the new menu.
        dialogMenuOrigin.value = origin
        showContextMenu.value = false
        homeDialogMenuState.value = menu
        // Bumped even when the same kind of menu opens again, so the host takes focus again.
        newDialogFocusKey.intValue += 1
        // Saved at once, so a restored session reopens this menu.
        persistSession()
    }

    fun openSettings(settings: HomeDialogMenuState) {
        // ThorSettings takes its own route, and every other value, IisuSettings included, takes
        // the iisu route. Both routes receive the whole holder set.
        if (settings == HomeDialogMenuState.ThorSettings) {
            HomeScreenRuntimeHost.openThorSettingsFromDialogSystem(
                homeDialogMenuState, settingsReturnMenuState, settingsReturnProgressDialogState,
                progressDialogState, progressDialogFocusKey, settingsReturnProgressDialogFocusKey,
                platformCategorySubmenuPath, settingsReturnPlatformSubmenuPath, showContextMenu,
                newDialogFocusKey, activeSection, romCategoryLayoutMode, appCategoryLayoutMode,
                activeRomCategoryId, lastSelectedRomCategoryId, focusedRomCategoryId,
                activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId,
                focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
                quickAccessReturnKey, quickAccessLastFocusedKey, dialogMenuOrigin,
                platformCategoryReturnState, platformCategoryReturnSubmenuPath,
            )
        } else {
            HomeScreenRuntimeHost.openIisuSettingsFromDialogSystem(
                homeDialogMenuState, settingsReturnMenuState, settingsReturnProgressDialogState,
                progressDialogState, progressDialogFocusKey, settingsReturnProgressDialogFocusKey,
                platformCategorySubmenuPath, settingsReturnPlatformSubmenuPath, showContextMenu,
                newDialogFocusKey, activeSection, romCategoryLayoutMode, appCategoryLayoutMode,
                activeRomCategoryId, lastSelectedRomCategoryId, focusedRomCategoryId,
                activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId,
                focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
                quickAccessReturnKey, quickAccessLastFocusedKey, dialogMenuOrigin,
                platformCategoryReturnState, platformCategoryReturnSubmenuPath,
            )
        }
    }

    /**
     * Closes the open dialog: settings return to the dialog and progress dialog they were opened
     * over, the add/edit console dialog also ends the add-tab flow, and anything else closes the
     * dialog system.
     */
    fun dismissDialogSystem() {
        // The current menu and the saved return menu are read before any write, because the
        // branches below overwrite them.
        val current = homeDialogMenuState.value
        val returnMenu = settingsReturnMenuState.value
        // Closing the add/edit console dialog also ends the add-tab flow, then asks for section
        // focus back.
        if (current is HomeDialogMenuState.AddEditConsole) {
            HomeScreenRuntimeHost.dismissAddTabFlow(callbacks, homeDialogMenuState, showAddTabNameDialog)
            bumpActiveSectionFocus()
        } else if ((current == HomeDialogMenuState.IisuSettings || current == HomeDialogMenuState.ThorSettings) &&
            (returnMenu != null || settingsReturnProgressDialogState.value != null)
        ) {
            // Settings close back to what was under them. If only a progress dialog was saved, the
            // menu becomes Hidden.
            homeDialogMenuState.value = returnMenu ?: HomeDialogMenuState.Hidden
            // The saved submenu path is restored, or left empty when none was saved.
            platformCategorySubmenuPath.value = settingsReturnPlatformSubmenuPath.value.orEmpty()
            progressDialogState.value = settingsReturnProgressDialogState.value
            // Set to the saved key plus one, for example 3 to 4, so the restored progress dialog
            // sees a new key and takes focus again.
            progressDialogFocusKey.intValue = settingsReturnProgressDialogFocusKey.intValue + 1
            // Cleared so the next Back closes the restored dialog normally instead of restoring
            // again.
            settingsReturnMenuState.value = null
            settingsReturnProgressDialogState.value = null
            newDialogFocusKey.intValue += 1
            // A restored top-level menu also turns the showContextMenu flag back on.
            if (returnMenu is HomeDialogMenuState.TopLevel) showContextMenu.value = true
        } else {
            // Settings with nothing to restore, and any other menu, close the whole dialog system.
            closeNewDialogs()
        }
        // Saved after all three branches, so the session matches what is now shown.
        persistSession()
    }

    fun dismissProgressDialog() {
        // With no progress dialog open this returns, and no focus request is made.
        val current = progressDialogState.value ?: return
        // onDismiss can refuse by returning false, which keeps the dialog and all scraper state.
        // null or true continues.
        if (current.onDismiss?.invoke() == false) return
        progressDialogState.value = null
        scraperMatchSelectionPreview.value = null
        // The scraper is unpinned only when the closed dialog showed a match preview or was the
        // scraper progress menu. Closing an unrelated progress dialog leaves it pinned.
        if (current.showsScraperMatchPreview || scraperProgressMenuActive.value) scraperContextMenuPinned.value = false
        scraperProgressMenuActive.value = false
        // Section focus is requested last, after the dialog state is null, so the request is not
        // blocked.
        bumpActiveSectionFocus()
    }

    // Opens the progress dialog of a running task, with access to the task cancel handlers.
    fun openBackgroundTask(taskKey: String) {
        HomeScreenRuntimeHost.openBackgroundTaskDialog(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            taskId = taskKey,
        )
    }

    // closeDialogsOnChoice comes from the caller. The scraper effect and the quick access items
    // pass false, and the menu callbacks pass their own flag.
    fun showScraperSelectionMenu(prompt: ScraperSelectionPrompt, closeDialogsOnChoice: Boolean) {
        HomeScreenRuntimeHost.showScraperSelectionMenu(
            sharedState = state,
            context = context,
            dialogMenuOrigin = dialogMenuOrigin,
            activeSection = activeSection,
            activeRomCategoryId = activeRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            callbacks = callbacks,
            scraperMatchSelectionPreview = scraperMatchSelectionPreview,
            closeNewDialogs = { closeNewDialogs() },
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            prompt = prompt,
            closeDialogsOnChoice = closeDialogsOnChoice,
        )
    }

    // Shows a running scraper job in the progress dialog, with closeNewDialogs available to the
    // host.
    fun showScraperProgressMenu(job: ScraperJobState) {
        HomeScreenRuntimeHost.showScraperProgressMenu(
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            context = context,
            sharedState = state,
            closeNewDialogs = { closeNewDialogs() },
            progressDialogState = progressDialogState,
            callbacks = callbacks,
            progressDialogFocusKey = progressDialogFocusKey,
            job = job,
        )
    }

    fun exitRomBrowser() {
        // With no console open there is nothing to leave: no sound and no state change.
        val categoryId = activeRomCategoryId.value ?: return
        uiSoundController.play(UiSoundEffect.ExitConsolesApps)
        // The console being left becomes both last selected and focused, so the grid comes back on
        // it.
        lastSelectedRomCategoryId.value = categoryId
        focusedRomCategoryId.value = categoryId
        activeRomCategoryId.value = null
        isSearchActive.value = false
        // The search flag and the query are both reset, so the grid is not shown filtered.
        callbacks.onSearchQueryChange("")
        // Bumped last, so the grid takes focus after the browser is gone.
        romCategoryFocusSignal.intValue += 1
    }

    fun exitAppBrowser() {
        // Same steps for the app browser, with app holders and appsCategoryFocusSignal.
        val categoryId = activeAppCategoryId.value ?: return
        uiSoundController.play(UiSoundEffect.ExitConsolesApps)
        lastSelectedAppCategoryId.value = categoryId
        focusedAppCategoryId.value = categoryId
        activeAppCategoryId.value = null
        isSearchActive.value = false
        callbacks.onSearchQueryChange("")
        appsCategoryFocusSignal.intValue += 1
    }

    fun selectSection(section: HomePrimarySection) {
        // Selecting the current section does nothing, not even a sound.
        if (section == activeSection.value) return
        val sections = HomePrimarySection.entries
        // The entry count is added so delta is never negative. With five entries, going from
        // ordinal 3 to ordinal 1 gives 1 - 3 + 5 = 3.
        selectAdjacentSection(
            activeSection = activeSection,
            uiSoundController = uiSoundController,
            state = state,
            appTabs = appTabs,
            callbacks = callbacks,
            defaultAppCategoryId = appTabs.firstOrNull()?.id.orEmpty(),
            quickAccessReturnKey = quickAccessReturnKey,
            focusedRomCategoryId = focusedRomCategoryId,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
            isSearchActive = isSearchActive,
            isEditing = isEditing,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            focusedAppCategoryId = focusedAppCategoryId,
            activeRomCategoryId = activeRomCategoryId,
            focusedRomCategory = focusedRomCategory,
            xmbReturnFromRomBrowser = xmbReturnFromRomBrowser,
            romXmbExitProgressTarget = romXmbExitProgressTarget,
            romXmbExitInProgress = romXmbExitInProgress,
            xmbReturnFromAppBrowser = xmbReturnFromAppBrowser,
            appXmbExitProgressTarget = appXmbExitProgressTarget,
            appXmbExitInProgress = appXmbExitInProgress,
            delta = section.ordinal - activeSection.value.ordinal + sections.size,
        )
    }

    /**
     * Launches on the screen the app or ROM prefers; with no preference and a second screen that
     * can take it, the screen is asked for first and may be kept as the preference.
     */
    fun launchOnChosenScreen(
        label: String,
        preference: AppLaunchPreference?,
        launch: (Int?) -> Unit,
        savePreference: (AppLaunchPreference) -> Unit,
    ) {
        // Options come from the dual display state, with the default display as the fallback.
        val displayOptions = buildDisplayOptions(state.dualDisplayState, state.defaultLaunchDisplayId)
        // The first non-external option, or the default display id when there is none.
        val internalDisplayId = displayOptions.firstOrNull { !it.isExternal }?.id ?: state.defaultLaunchDisplayId
        // The first external option, or null when no external screen is listed.
        val externalDisplayId = displayOptions.firstOrNull { it.isExternal }?.id
        val launchInternal = { launch(internalDisplayId) }
        // Without an external option, an external launch goes to the default display.
        val launchExternal = { launch(externalDisplayId ?: state.defaultLaunchDisplayId) }
        when {
            // A saved Internal or External preference decides without asking.
            preference == AppLaunchPreference.Internal -> launchInternal()
            preference == AppLaunchPreference.External -> launchExternal()
            // Launches internally without asking when selection is off, only one option exists or
            // no external screen is found. Only otherwise is the choose-screen dialog shown.
            !state.allowDisplaySelection || displayOptions.size <= 1 || externalDisplayId == null -> launchInternal()
            else -> HomeScreenRuntimeHost.showChooseScreenProgressDialog(
                activeSection = activeSection,
                activeRomCategoryId = activeRomCategoryId,
                activeAppCategoryId = activeAppCategoryId,
                dialogMenuOrigin = dialogMenuOrigin,
                launchInternalLabel = context.getString(R.string.context_menu_launch_internal_screen),
                launchExternalLabel = context.getString(R.string.context_menu_launch_external_screen),
                alwaysInternalLabel = context.getString(R.string.context_menu_always_launch_internal_screen),
                alwaysExternalLabel = context.getString(R.string.context_menu_always_launch_external_screen),
                progressDialogState = progressDialogState,
                progressDialogFocusKey = progressDialogFocusKey,
                title = context.getString(R.string.context_menu_choose_screen_title, label),
                defaultAvailable = internalDisplayId != null,
                secondaryAvailable = true,
                onLaunchInternal = launchInternal,
                onLaunchExternal = launchExternal,
                onAlwaysInternal = { savePreference(AppLaunchPreference.Internal) },
                onAlwaysExternal = { savePreference(AppLaunchPreference.External) },
            )
        }
    }

    fun launchRom(rom: RomItem) {
        // In edit mode a ROM does not launch, and no sound plays.
        if (isEditing.value) return
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // A ROM's Ask is ignored in favour of its console's default. For example, ROM Ask with
        // console External gives External, and with neither set the result is null and the screen
        // may be asked for.
        val preference = browserState.romPreferences[rom.id]?.launchPreference
            ?.takeIf { it != AppLaunchPreference.Ask }
            ?: (browserState.tabs.firstOrNull { it.id == rom.tabId }?.filter as? LauncherTabFilter.Platform)
                ?.defaultLaunchPreference
        launchOnChosenScreen(
            label = rom.displayName,
            preference = preference,
            launch = { displayId -> callbacks.onLaunchRom(rom, displayId) },
            savePreference = { callbacks.onUpdateRomLaunchPreference(rom.id, it) },
        )
    }

    fun launchApp(app: InstalledApp) {
        if (isEditing.value) return
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        // An app's preference is passed as is. Ask is neither Internal nor External, so it takes
        // the no-preference path. A blank label is shown as the package name.
        launchOnChosenScreen(
            label = app.label.ifBlank { app.packageName },
            preference = browserState.appPreferences[app.packageName]?.launchPreference,
            launch = { displayId -> callbacks.onLaunchApp(app, displayId) },
            savePreference = { callbacks.onUpdateAppLaunchPreference(app.packageName, it) },
        )
    }

    fun openRomMenu(rom: RomItem) {
        // With editing not allowed, no ROM menu opens.
        if (!state.allowAppEditing) return
        // Stored before the console lookup, so it stays set even when no console is found.
        focusedRomBrowserRomId.value = rom.id
        // Uses the open console first, then the ROM's own tab. With neither, the function returns
        // without a menu.
        val console = browserState.tabs.firstOrNull { it.id == activeRomCategoryId.value }
            ?: browserState.tabs.firstOrNull { it.id == rom.tabId }
            ?: return
        openDialogMenu(ContextMenuOrigin.RomBrowser, HomeDialogMenuState.RomBrowser(console = console, selectedRom = rom))
    }

    fun openAppMenu(app: InstalledApp?, category: BrowserTabState?, origin: ContextMenuOrigin) {
        // With editing not allowed, no app menu opens. A null app leaves the stored package name
        // unchanged.
        if (!state.allowAppEditing) return
        app?.let { focusedAppBrowserPackageName.value = it.packageName }
        openDialogMenu(origin, HomeDialogMenuState.AppBrowser(category = category, selectedApp = app))
    }

    fun openConsoleMenu(tab: BrowserTabState?) {
        // Reset so the console menu opens at its root.
        platformCategorySubmenuPath.value = emptyList()
        // A null tab opens the menu without a console and with an empty ROM list.
        openDialogMenu(
            ContextMenuOrigin.RomCategory,
            HomeDialogMenuState.PlatformCategory(focusedConsole = tab, roms = tab?.let { romsByTab[it.id] }.orEmpty()),
        )
    }

    fun beginAddConsole() {
        // The three add-tab callbacks run in this order before the dialog opens. The dialog keeps
        // the current menu origin.
        callbacks.onAddTabAcknowledge()
        callbacks.onAddTabClearError()
        callbacks.onBeginAddTab()
        openDialogMenu(dialogMenuOrigin.value, HomeDialogMenuState.AddEditConsole(isEditing = false))
    }

    fun beginEditConsole(tabId: String?) {
        // A null tab id opens nothing.
        if (tabId == null) return
        callbacks.onAddTabAcknowledge()
        callbacks.onAddTabClearError()
        callbacks.onEditTab(tabId)
        openDialogMenu(dialogMenuOrigin.value, HomeDialogMenuState.AddEditConsole(isEditing = true, editingTabId = tabId))
    }

    fun applyRomSearch(query: String) {
        // contextMenuJustClosed gets a fresh false state here, not the holder used by the sound
        // effect below.
        HomeScreenRuntimeHost.applyRomSearch(
            callbacks = callbacks,
            romSearchDraft = romSearchDraft,
            isSearchActive = isSearchActive,
            showContextMenu = showContextMenu,
            showRomSearchDialog = showRomSearchDialog,
            contextMenuJustClosed = mutableStateOf(false),
            value = query,
        )
        // Applying a search also closes any open dialog-system menu, which then requests section
        // focus.
        if (homeDialogMenuState.value != HomeDialogMenuState.Hidden) closeNewDialogs()
    }

    // Stack of saved context menu states. Game info, the hash and retro data handlers and the
    // scraper restore all share it.
    val contextMenuStack = remember { mutableStateListOf<ContextMenuSnapshot>() }
    val contextMenuContextualOverride = remember { mutableStateOf<List<ContextMenuAction>?>(null) }
    val showSystemContextMenuActions = remember { mutableStateOf(true) }

    fun openRomGameInfo(rom: RomItem, platformName: String?) {
        // dismissOnSubmenuBack is true, so Back from the game info submenu dismisses it instead of
        // returning to a parent menu.
        HomeScreenRuntimeHost.openRomGameInfo(
            sharedState = state,
            contextMenuStack = contextMenuStack,
            activeRomCategoryId = activeRomCategoryId,
            showContextMenu = showContextMenu,
            contextMenuContextualOverride = contextMenuContextualOverride,
            showSystemContextMenuActions = showSystemContextMenuActions,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            rom = rom,
            platformName = platformName,
            dismissOnSubmenuBack = true,
        )
    }

    fun openAppGameInfo(app: InstalledApp) {
        // The app version also receives the app category holders to work with.
        HomeScreenRuntimeHost.openAppGameInfo(
            sharedState = state,
            contextMenuStack = contextMenuStack,
            activeAppCategoryId = activeAppCategoryId,
            focusedAppCategoryId = focusedAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            showContextMenu = showContextMenu,
            contextMenuContextualOverride = contextMenuContextualOverride,
            showSystemContextMenuActions = showSystemContextMenuActions,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            app = app,
            dismissOnSubmenuBack = true,
        )
    }

    fun openRomSearch() {
        // The draft is seeded from the current query, so the dialog opens showing the active
        // filter.
        romSearchDraft.value = browserState.searchQuery
        showRomSearchDialog.value = true
    }

    // Rebuilt on each composition with the current values. It gets the same holders, so its writes
    // change the state the rest of the screen reads. isAddTabDialogVisible is false and the action
    // list is empty here.
    val keyHandler = HomeScreenKeyHandler(
        uiSoundController = uiSoundController,
        sharedState = state,
        isAddTabDialogVisible = false,
        sharedCallbacks = callbacks,
        homeDialogState = dialogState,
        isRetroAchievementDetailDialogVisible = state.retroAchievementsState.isAchievementDetailsVisible,
        isRetroGameDetailsDialogVisible = state.retroAchievementsState.isGameDetailsDialogVisible,
        allContextMenuActions = emptyList(),
        contextMenuDismissHandler = { dismissDialogSystem() },
        xmbNavBarDefaultVisibleDurationMs = XMB_NAV_BAR_VISIBLE_DURATION_MS,
        exitRomBrowser = { exitRomBrowser() },
        exitAppBrowser = { exitAppBrowser() },
        defaultContextMenuTitle = defaultContextMenuTitle,
        interactionMode = interactionMode,
        showContextMenu = showContextMenu,
        homeDialogMenuState = homeDialogMenuState,
        progressDialogState = progressDialogState,
        showAddTabNameDialog = showAddTabNameDialog,
        showRomSearchDialog = showRomSearchDialog,
        showCommandPicker = showCommandPicker,
        contextMenuFocusedIndex = contextMenuFocusedIndex,
        activeSection = activeSection,
        appTabs = appTabs,
        defaultAppCategoryId = appTabs.firstOrNull()?.id.orEmpty(),
        quickAccessReturnKey = quickAccessReturnKey,
        focusedRomCategoryId = focusedRomCategoryId,
        lastSelectedRomCategoryId = lastSelectedRomCategoryId,
        isSearchActive = isSearchActive,
        isEditing = isEditing,
        activeAppCategoryId = activeAppCategoryId,
        lastSelectedAppCategoryId = lastSelectedAppCategoryId,
        focusedAppCategoryId = focusedAppCategoryId,
        activeRomCategoryId = activeRomCategoryId,
        focusedRomCategory = focusedRomCategory,
        xmbReturnFromRomBrowser = xmbReturnFromRomBrowser,
        romXmbExitProgressTarget = romXmbExitProgressTarget,
        romXmbExitInProgress = romXmbExitInProgress,
        xmbReturnFromAppBrowser = xmbReturnFromAppBrowser,
        appXmbExitProgressTarget = appXmbExitProgressTarget,
        appXmbExitInProgress = appXmbExitInProgress,
        xmbNavBarVisibleDurationMs = xmbNavBarVisibleDurationMs,
        xmbNavBarShowSignal = xmbNavBarShowSignal,
        romBrowserCanNavigateUp = romBrowserCanNavigateUp,
        dialogMenuOrigin = dialogMenuOrigin,
        newDialogFocusKey = newDialogFocusKey,
        romCategoryLayoutMode = romCategoryLayoutMode,
        appCategoryLayoutMode = appCategoryLayoutMode,
        focusedRomBrowserRomId = focusedRomBrowserRomId,
        focusedAppBrowserPackageName = focusedAppBrowserPackageName,
        quickAccessLastFocusedKey = quickAccessLastFocusedKey,
        platformCategorySubmenuPath = platformCategorySubmenuPath,
        platformCategoryReturnState = platformCategoryReturnState,
        platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
        progressDialogFocusKey = progressDialogFocusKey,
        settingsReturnMenuState = settingsReturnMenuState,
        settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
        settingsReturnProgressDialogState = settingsReturnProgressDialogState,
        settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
        romsByTab = romsByTab,
        romTabs = romTabs,
        context = context,
        contextMenuTitle = contextMenuTitle,
        contextMenuFocusKey = contextMenuFocusKey,
    )

    // Requests posted from outside (notification taps, the add/edit console route) open their
    // dialog once the home screen is shown.
    val pendingDialogRequest = HomeDialogRequests.request.collectAsState()
    // Built on each composition and called only from the effect below.
    val dialogRequestEffect = DialogRequestEffect(
        sharedState = state,
        callbacks = callbacks,
        contextMenuRequestState = pendingDialogRequest,
        context = context,
        dialogMenuOriginState = dialogMenuOrigin,
        activeSectionState = activeSection,
        activeRomCategoryIdState = activeRomCategoryId,
        activeAppCategoryIdState = activeAppCategoryId,
        scraperContextMenuPinnedState = scraperContextMenuPinned,
        scraperProgressMenuActiveState = scraperProgressMenuActive,
        scraperMatchSelectionPreviewState = scraperMatchSelectionPreview,
        closeNewDialogs = { closeNewDialogs() },
        progressDialogState = progressDialogState,
        progressDialogFocusKeyState = progressDialogFocusKey,
        activeTaskCancelHandlers = activeTaskCancelHandlers,
        homeDialogMenuState = homeDialogMenuState,
        newDialogFocusKeyState = newDialogFocusKey,
    )
    // Runs each time the pending request changes. A null request is skipped.
    LaunchedEffect(pendingDialogRequest.value) {
        if (pendingDialogRequest.value != null) dialogRequestEffect()
    }

    // Holds the previous menu visibility and a just-closed flag between runs of the sound effect.
    val wasContextMenuVisible = remember { mutableStateOf(false) }
    val contextMenuJustClosed = remember { mutableStateOf(false) }
    // Runs on every change of showContextMenu, so opening and closing each reach
    // contextMenuSoundEffect once.
    LaunchedEffect(showContextMenu.value) {
        contextMenuSoundEffect(uiSoundController, wasContextMenuVisible, showContextMenu, contextMenuJustClosed)
    }

    // A save or delete that went through closes the add/edit console dialog; a refused one keeps it open.
    LaunchedEffect(state.addTabState.success, state.addTabState.deleteSuccess) {
        // Whether the dialog is the add/edit console dialog is read when success or deleteSuccess
        // changes, not when the effect was built.
        addTabDismissEffect(
            isAddTabDialogVisible = homeDialogMenuState.value is HomeDialogMenuState.AddEditConsole,
            thisRun = state,
            closeNewDialogs = { closeNewDialogs() },
            callbacks = callbacks,
            homeDialogMenuState = homeDialogMenuState,
            showAddTabNameDialog = showAddTabNameDialog,
        )
    }

    // While the scraper menu is pinned, the progress dialog follows the scraper: a match to pick,
    // else the running job; once nothing is left the menu closes.
    ScraperContextMenuEffectShared(
        scraperState = state.scraperState,
        scraperContextMenuPinned = scraperContextMenuPinned.value,
        setScraperContextMenuPinned = { pinned -> scraperContextMenuPinned.value = pinned },
        setScraperProgressMenuActive = { active -> scraperProgressMenuActive.value = active },
        showScraperSelectionMenu = { prompt -> showScraperSelectionMenu(prompt, closeDialogsOnChoice = false) },
        showScraperProgressMenu = { job -> showScraperProgressMenu(job) },
        restoreContextMenuState = {
            contextMenuStack.restoreContextMenuState(
                contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions, contextMenuFocusedIndex,
                showContextMenu,
            )
        },
        setShowSystemContextMenuActions = { show -> showSystemContextMenuActions.value = show },
        setContextMenuContextualOverride = { actions -> contextMenuContextualOverride.value = actions },
        setShowContextMenu = { show ->
            showContextMenu.value = show
            if (!show) closeNewDialogs()
        },
    )

    // The selected ROM, wherever it was focused, is the active ROM of RetroAchievements; focusing
    // it again changes nothing.
    LaunchedEffect(state.selectionState.selectedRom) {
        // retroConsoleIdByTab gives the console id for the ROM's tab. Tabs without one are absent
        // from that map.
        retroAchievementsRomFocusEffect(state, callbacks, retroConsoleIdByTab)
    }

    // Reloads when the refresh key is bumped or the custom theme name changes.
    LaunchedEffect(themeRefreshKey.intValue, state.customThemeName) {
        // If listing fails, the theme list becomes empty rather than failing.
        availableThemes.value = runCatching {
            ThemeImageRepository.listThemeOptions(context, state.customThemeName)
        }.getOrDefault(emptyList())
    }
    // Keyed on Unit, so it starts once and observes the session holders for as long as HomeScreen
    // is composed.
    LaunchedEffect(Unit) {
        observeHomeSessionState(
            activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId,
            lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId,
            focusedAppCategoryId, focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
            quickAccessReturnKey, quickAccessLastFocusedKey, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey,
            platformCategorySubmenuPath, platformCategoryReturnState, platformCategoryReturnSubmenuPath,
            progressDialogState, progressDialogFocusKey, settingsReturnMenuState, settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey,
        )
    }
    // Every section change asks for section focus. It does nothing while an overlay is open.
    LaunchedEffect(activeSection.value) {
        bumpActiveSectionFocus()
    }
    LaunchedEffect(state.windowHasFocus) {
        // Called directly, not through focusJob, so window focus changes neither wait for nor
        // block a running section request.
        rootFocusRequest().run()
    }

    // Children draw in order: backdrop, then header and sections, then the RetroAchievements
    // overlays, then the dialogs on top.
    Box(modifier = modifier.fillMaxSize()) {
        // Chosen from the theme mode and name. Videos can be turned off by disableThemeVideos.
        val backgroundMedia = rememberHomeBackgroundMedia(
            themeMode = state.currentThemeMode,
            themeName = state.customThemeName,
            disableVideo = state.disableThemeVideos,
        )
        // This layer is the haze source. The header and sections sample it through hazeState for
        // their frosted backgrounds.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .haze(state = hazeState),
        ) {
            // A video is keyed by its uri and theme mode, so a change to either recreates the
            // player.
            when (val currentMedia = backgroundMedia) {
                is BackgroundMedia.Video -> key(currentMedia.uri to state.currentThemeMode) {
                    BackgroundVideo(
                        uri = currentMedia.uri,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                is BackgroundMedia.Image -> {
                    // Crop fills the whole screen and cuts the image edges when the aspect ratios
                    // differ.
                    Image(
                        painter = currentMedia.painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        // The root Column holds the focus requester, so keys aimed at any focused section pass its
        // preview handler first.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(rootFocusRequester)
                .focusable()
                .onPreviewKeyEvent { event ->
                    if (dialogState.hasBlockingDialog) return@onPreviewKeyEvent false
                    // keyHandler goes first. A key it consumes stops here. While a blocking dialog
                    // is open, keys are not handled here at all.
                    if (keyHandler(event)) return@onPreviewKeyEvent true
                    // Select opens the options of the focused console or app category; inside a
                    // browser the focused ROM or app handles it itself.
                    val keyCode = event.nativeKeyEvent.keyCode
                    // Only the first KeyDown of a Select press continues. Repeats, other keys and
                    // keys pressed while a menu or progress dialog is open fall through.
                    if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0 ||
                        !LauncherInputKeys.isSelectKey(keyCode) ||
                        homeDialogMenuState.value != HomeDialogMenuState.Hidden ||
                        progressDialogState.value != null
                    ) {
                        return@onPreviewKeyEvent false
                    }
                    when {
                        // The console grid is shown when the ROM section is active and no console
                        // is open.
                        activeSection.value == HomePrimarySection.Roms && activeRomCategoryId.value == null -> {
                            // If the focused console is not found, the menu opens without a
                            // console.
                            openConsoleMenu(browserState.tabs.firstOrNull { it.id == focusedRomCategory.value?.id })
                            true
                        }
                        // Same for the app category grid. App menus pass a null app and the
                        // focused category.
                        activeSection.value == HomePrimarySection.Apps && activeAppCategoryId.value == null -> {
                            openAppMenu(
                                app = null,
                                category = appTabs.firstOrNull { it.id == focusedAppCategoryId.value },
                                origin = ContextMenuOrigin.AppCategory,
                            )
                            true
                        }
                        else -> false
                    }
                },
        ) {
            // showProfile is false on this screen.
            PrimaryNavigationBar(
                activeSection = activeSection.value,
                onSectionSelected = { section -> selectSection(section) },
                hazeState = hazeState,
                showProfile = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
            Box(modifier = Modifier.fillMaxSize()) {
                when (activeSection.value) {
                    // Home asks for initial focus. quickAccessFocusSignal gives it a new focus
                    // request each time it is bumped.
                    HomePrimarySection.Home -> HomeSectionHome(
                        browserState = browserState,
                        retroAchievementsState = state.retroAchievementsState,
                        retroConsoleIdByTab = retroConsoleIdByTab,
                        tabLabelById = tabLabelById,
                        tabPlatformIdById = tabPlatformIdById,
                        hazeState = hazeState,
                        isThorMode = state.isThorMode,
                        isEditing = isEditing.value,
                        allowEditing = state.allowAppEditing,
                        onUpdateQuickAccessShortcutOrder = callbacks.onUpdateQuickAccessShortcutOrder,
                        romRenderOptions = { rom -> browserState.resolveRomRenderOptions(rom) },
                        onShowGameInfo = { rom, platformName -> openRomGameInfo(rom, platformName) },
                        onShowAppGameInfo = { app -> openAppGameInfo(app) },
                        onAppSelected = { app -> launchApp(app) },
                        onRomSelected = { rom -> launchRom(rom) },
                        onAppFocused = callbacks.onAppSelected,
                        onRomFocused = callbacks.onRomSelected,
                        onOpenAppSettings = { app -> openAppMenu(app, null, ContextMenuOrigin.Home) },
                        onOpenRomSettings = { rom -> openRomMenu(rom) },
                        onShowRetroAchievements = callbacks.onRetroAchievementsShowDetails,
                        onRetroAchievementsRegisterHashes = callbacks.onRetroAchievementsRegisterHashes,
                        onToggleAppShortcut = callbacks.onToggleAppShortcut,
                        onToggleRomShortcut = callbacks.onToggleRomShortcut,
                        focusRequestKey = quickAccessFocusSignal.intValue,
                        requestInitialFocus = true,
                        windowHasFocus = state.windowHasFocus,
                        layoutSpec = HomeLayoutSpec.Standard,
                        modifier = Modifier.fillMaxSize(),
                    )
                    // Category focus and browser focus are requested on opposite values of
                    // activeRomCategoryId, so only one of them asks for focus at a time.
                    HomePrimarySection.Roms -> HomeSectionRoms(
                        browserState = browserState,
                        selectionState = state.selectionState,
                        romTabs = romTabs,
                        romsByTab = romsByTab,
                        hazeState = hazeState,
                        retroAchievementGameIdsForRoms = emptyMap(),
                        activeRomCategoryId = activeRomCategoryId.value,
                        romCategoryLayoutMode = romCategoryLayoutModeValue,
                        initialFocusedCategoryId = focusedRomCategoryId.value ?: state.selectionState.selectedRomCategory?.id,
                        onAddTab = { beginAddConsole() },
                        onCategorySelected = { tab: BrowserTabState ->
                            uiSoundController.play(UiSoundEffect.EnterConsolesApps)
                            activeRomCategoryId.value = tab.id
                            lastSelectedRomCategoryId.value = tab.id
                            isSearchActive.value = false
                            callbacks.onTabSelected(tab.id)
                            romBrowserFocusSignal.intValue += 1
                        },
                        onCategoryFocused = { selection ->
                            focusedRomCategory.value = selection
                            focusedRomCategoryId.value = selection.id
                            callbacks.onRomCategoryFocused(selection)
                        },
                        onCategoryLongPress = { tab -> openConsoleMenu(tab) },
                        onCategoryLayoutModeChange = { mode ->
                            callbacks.onRomCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                            callbacks.onRomCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                            romCategoryFocusSignal.intValue += 1
                        },
                        onUpdatePlatformTabOrder = callbacks.onUpdatePlatformTabOrder,
                        romCategoryFocusSignal = romCategoryFocusSignal.intValue,
                        requestCategoryFocus = activeRomCategoryId.value == null,
                        romBrowserFocusSignal = romBrowserFocusSignal.intValue,
                        requestBrowserFocus = activeRomCategoryId.value != null,
                        windowHasFocus = state.windowHasFocus,
                        effectiveWindowFocus = state.windowHasFocus,
                        allowAutoFocus = true,
                        isSearchActive = isSearchActive.value,
                        onSearchActiveChange = { active -> if (active) openRomSearch() else isSearchActive.value = false },
                        isEditing = isEditing.value,
                        layoutMode = browserState.romBrowserLayoutMode,
                        onBrowserLayoutModeChange = callbacks.onUpdateRomBrowserLayoutMode,
                        listLayout = browserState.romBrowserListLayout,
                        onListLayoutChange = callbacks.onUpdateRomBrowserListLayout,
                        showTitleSection = state.initialShowRomsTitleSection,
                        onRefresh = callbacks.onRefreshApps,
                        onBack = { exitRomBrowser() },
                        onSearchQueryChange = callbacks.onSearchQueryChange,
                        onDecreaseDensity = callbacks.onDecreaseDensity,
                        onIncreaseDensity = callbacks.onIncreaseDensity,
                        onToggleRomVisibility = callbacks.onToggleRomVisibility,
                        onRomFocused = { rom ->
                            focusedRomBrowserRomId.value = rom.id
                            callbacks.onRomSelected(rom)
                        },
                        onRomActivated = { rom -> launchRom(rom) },
                        onRomLongPressed = { rom -> openRomMenu(rom) },
                        onRetroAchievementsRegisterHashes = callbacks.onRetroAchievementsRegisterHashes,
                        onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                        onShowGameInfo = { rom -> openRomGameInfo(rom, tabLabelById[rom.tabId]) },
                        retroAchievementsState = state.retroAchievementsState,
                        onFolderNavigationStateChange = { canNavigateUp -> romBrowserCanNavigateUp.value = canNavigateUp },
                        folderNavigationRequest = folderNavigationRequest.value,
                        onFolderNavigationConsumed = { folderNavigationRequest.value = null },
                        forceRetroHashRefresh = 0L,
                        forceTabMigrationKey = null,
                        onForceTabMigrationConsumed = {},
                        onShowTabMigrationProgress = { _, _, _ -> },
                        onHideTabMigrationProgress = {},
                        layoutSpec = HomeLayoutSpec.Standard,
                        modifier = Modifier.fillMaxSize(),
                    )
                    // The section is composed only while active, so isActive is always true here.
                    HomePrimarySection.RetroAchievements -> HomeSectionRetroAchievements(
                        retroAchievementsState = state.retroAchievementsState,
                        isActive = true,
                        hazeState = hazeState,
                        onLogin = callbacks.onRetroAchievementsLogin,
                        onLogout = callbacks.onRetroAchievementsLogout,
                        onRefresh = callbacks.onRetroAchievementsRefresh,
                        onGameFocused = callbacks.onRetroAchievementsGameFocused,
                        onGameActivated = callbacks.onRetroAchievementsGameActivated,
                        onAchievementFocused = callbacks.onRetroAchievementsAchievementFocused,
                        onDismissGameDetails = callbacks.onRetroAchievementsDismissGameDetails,
                        onRetryGameDetails = callbacks.onRetroAchievementsRetryGameDetails,
                        focusRequestKey = retroFocusSignal.intValue,
                        requestInitialFocus = true,
                        windowHasFocus = state.windowHasFocus,
                        layoutSpec = HomeLayoutSpec.Standard,
                        modifier = Modifier.fillMaxSize(),
                    )
                    // Same pattern for friends: composed only while active, with
                    // friendsFocusSignal as its focus key.
                    HomePrimarySection.Friends -> HomeSectionFriends(
                        friendsState = state.friendsState,
                        isActive = true,
                        onGameSelected = callbacks.onFriendGameSelected,
                        onPostSelected = callbacks.onFriendPostSelected,
                        focusRequestKey = friendsFocusSignal.intValue,
                        requestInitialFocus = true,
                        windowHasFocus = state.windowHasFocus,
                        layoutSpec = HomeLayoutSpec.Standard,
                        modifier = Modifier.fillMaxSize(),
                    )
                    // Like ROMs, category focus and browser focus follow activeAppCategoryId. The
                    // first app tab is the fallback focused category.
                    HomePrimarySection.Apps -> HomeSectionApps(
                        browserState = browserState,
                        selectionState = state.selectionState,
                        appTabs = appTabs,
                        hazeState = hazeState,
                        activeAppCategoryId = activeAppCategoryId.value,
                        restoredSelectedAppPackageName = focusedAppBrowserPackageName.value,
                        appCategoryLayoutMode = appCategoryLayoutModeValue,
                        initialFocusedCategoryId = focusedAppCategoryId.value ?: appTabs.firstOrNull()?.id,
                        onCategorySelected = { tab: BrowserTabState ->
                            uiSoundController.play(UiSoundEffect.EnterConsolesApps)
                            activeAppCategoryId.value = tab.id
                            lastSelectedAppCategoryId.value = tab.id
                            isSearchActive.value = false
                            callbacks.onTabSelected(tab.id)
                            appsBrowserFocusSignal.intValue += 1
                        },
                        onCategoryFocused = { selection ->
                            focusedAppCategoryId.value = selection.id
                            callbacks.onRomCategoryFocused(selection)
                        },
                        onCategoryLongPress = { tab -> openAppMenu(null, tab, ContextMenuOrigin.AppCategory) },
                        onUpdateAppTabOrder = callbacks.onUpdateAppTabOrder,
                        onCategoryLayoutModeChange = { mode ->
                            callbacks.onAppCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                            callbacks.onAppCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                            appsCategoryFocusSignal.intValue += 1
                        },
                        appsCategoryFocusSignal = appsCategoryFocusSignal.intValue,
                        requestCategoryFocus = activeAppCategoryId.value == null,
                        appsBrowserFocusSignal = appsBrowserFocusSignal.intValue,
                        requestBrowserFocus = activeAppCategoryId.value != null,
                        windowHasFocus = state.windowHasFocus,
                        isSearchActive = isSearchActive.value,
                        onSearchActiveChange = { active -> if (active) openRomSearch() else isSearchActive.value = false },
                        isEditing = isEditing.value,
                        layoutMode = browserState.appBrowserLayoutMode,
                        onBrowserLayoutModeChange = callbacks.onUpdateAppBrowserLayoutMode,
                        listLayout = browserState.appBrowserListLayout,
                        onListLayoutChange = callbacks.onUpdateAppBrowserListLayout,
                        showTitleSection = state.initialShowAppsTitleSection,
                        onBack = { exitAppBrowser() },
                        onSearchQueryChange = callbacks.onSearchQueryChange,
                        onRefreshApps = callbacks.onRefreshApps,
                        onDecreaseDensity = callbacks.onDecreaseDensity,
                        onIncreaseDensity = callbacks.onIncreaseDensity,
                        onToggleAppVisibility = callbacks.onToggleAppVisibility,
                        onAppLongPressed = { app ->
                            openAppMenu(app, appTabs.firstOrNull { it.id == activeAppCategoryId.value }, ContextMenuOrigin.AppBrowser)
                        },
                        onShowAppGameInfo = { app -> openAppGameInfo(app) },
                        onAppFocused = { app ->
                            focusedAppBrowserPackageName.value = app.packageName
                            callbacks.onAppSelected(app)
                        },
                        onAppActivated = { app -> launchApp(app) },
                        layoutSpec = HomeLayoutSpec.Standard,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        // The game and achievement details of RetroAchievements show over home; the section's
        // own pane shows them there.
        val retroAchievementsState = state.retroAchievementsState
        if ((retroAchievementsState.isGameDetailsDialogVisible || retroAchievementsState.isAchievementDetailsVisible) &&
            activeSection.value != HomePrimarySection.RetroAchievements
        ) {
            // Both overlays share the backdrop's haze. The summary overlay also gets the source of
            // the game details.
            RetroAchievementDetailOverlay(retroAchievementsState, hazeState)
            RetroAchievementsSummaryOverlay(retroAchievementsState, retroAchievementsState.gameDetailsSource, hazeState)
        }

        // ---- Dialogs ----
        val stableContext = context.applicationContext
        // One scrape handler serves both the ROM menu and the app menu, through onScrapeApp.
        val scrapeRomHandler = ScraperDownloadModeRomMenuHandler(
            context, callbacks, scraperContextMenuPinned, scraperProgressMenuActive, state, { closeNewDialogs() },
            progressDialogState, progressDialogFocusKey,
        )
        // The custom scrape handler is shared the same way, with the query drafts.
        val customScrapeHandler = CustomScraperInlineHandler(
            context, customScraperQueryOriginalDraft, customScraperQueryDraft, callbacks, scraperContextMenuPinned,
            scraperProgressMenuActive, state, { closeNewDialogs() }, progressDialogState, progressDialogFocusKey,
        )
        // Rebuilt on each composition. Every callback routes back into the local functions and
        // holders above, so menus change the same state as keys and taps.
        val platformCallbacks = PlatformMenuHostCallbacks(
            onAddConsole = { beginAddConsole() },
            onEditConsole = { tabId -> beginEditConsole(tabId) },
            onSaveConsole = callbacks.onAddTabSave,
            onDeleteConsole = callbacks.onAddTabDelete,
            onToggleRomShortcut = callbacks.onToggleRomShortcut,
            onSelectConsole = callbacks.onAddTabConsoleSelected,
            onSelectEmulator = callbacks.onAddTabEmulatorSelected,
            onSelectEmulatorPackage = callbacks.onAddTabEmulatorPackageSelected,
            onSelectCommand = callbacks.onAddTabCommandSelected,
            onTabLabelChange = callbacks.onAddTabLabelChanged,
            onAddDirectory = { onPicked ->
                callbacks.onRequestAddTabDirectory { uri, flags ->
                    callbacks.onAddTabDirectorySelected(uri, flags)
                    // onPicked runs only after the picked directory has been recorded.
                    onPicked()
                }
            },
            onRemoveDirectory = callbacks.onRemoveAddTabDirectory,
            onDefaultLaunchPreferenceChange = callbacks.onAddTabLaunchPreferenceSelected,
            onSearch = { openRomSearch() },
            onClearSearch = {
                isSearchActive.value = false
                callbacks.onSearchQueryChange("")
            },
            onApplyRomSearch = { query -> applyRomSearch(query) },
            onIncreaseDensity = callbacks.onIncreaseDensity,
            onDecreaseDensity = callbacks.onDecreaseDensity,
            onChangeLayout = { mode, listLayout ->
                callbacks.onUpdateRomBrowserLayoutMode(mode)
                if (mode == BrowserLayoutMode.List && listLayout != null) callbacks.onUpdateRomBrowserListLayout(listLayout)
                romBrowserFocusSignal.intValue += 1
            },
            onChangeCategoryLayout = { mode ->
                callbacks.onRomCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                callbacks.onRomCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                romCategoryFocusSignal.intValue += 1
            },
            onToggleEditMode = { isEditing.value = !isEditing.value },
            onIncreaseCategoryGridDensity = callbacks.onIncreaseCategoryGridDensity,
            onDecreaseCategoryGridDensity = callbacks.onDecreaseCategoryGridDensity,
            onSetCategoryGridRows = callbacks.onSetRomCategoryGridRows,
            onSetCategoryGridColumns = callbacks.onSetRomCategoryGridColumns,
            onSetCategoryListRows = callbacks.onSetRomCategoryListRows,
            onSetCategoryXmbIconSizeLevel = callbacks.onSetRomCategoryXmbNeighbors,
            onSetRomBrowserGridRows = callbacks.onSetRomBrowserGridRows,
            onSetRomBrowserGridColumns = callbacks.onSetRomBrowserGridColumns,
            onSetRomBrowserCompactRows = callbacks.onSetRomBrowserCompactRows,
            onSetRomBrowserHorizontalIconSizeLevel = callbacks.onSetRomBrowserHorizontalNeighbors,
            onSetRomBrowserVerticalNeighbors = callbacks.onSetRomBrowserVerticalNeighbors,
            onSetRomBrowserXmbIconSizeLevel = callbacks.onSetRomBrowserXmbNeighbors,
            onSetPreferZoomedArtwork = callbacks.onSetTabPreferZoomedRomArtwork,
            onSetArtworkAlignment = callbacks.onSetTabRomArtworkAlignment,
            onSetTitleSectionMode = callbacks.onSetTabRomTitleSectionMode,
            onSetTrophyIconCorner = callbacks.onSetTabTrophyIconCorner,
            onSetTrophyIconAlpha = callbacks.onSetTabTrophyIconAlpha,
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
            onShowGameInfo = { rom, platformName -> openRomGameInfo(rom, platformName) },
            onShowRetroAchievements = callbacks.onRetroAchievementsShowDetails,
            onShowScraperSelectionMenu = { prompt, pinned -> showScraperSelectionMenu(prompt, pinned) },
            onShowScraperProgressMenu = { job -> showScraperProgressMenu(job) },
            setScraperContextMenuPinned = { pinned -> scraperContextMenuPinned.value = pinned },
            onOpenBackgroundTask = { taskKey -> openBackgroundTask(taskKey) },
            onManageConsoleMedia = ThemeAssetSlotHandler(callbacks.onRequestThemeMedia, themeScope, stableContext, context),
            onManageRomMedia = RomAssetSlotHandler(callbacks.onRequestThemeMedia, themeScope, stableContext, context),
            onManageRomMediaAtIndex = romIndexedMediaSlotHandler(callbacks.onRequestThemeMedia, themeScope, stableContext, context),
            onDeleteConsoleRomsMedia = TabScrapedMediaDeleteHandler(romsByTab, themeScope, stableContext, context),
            onDeleteRomMedia = RomScrapedMediaDeleteHandler(themeScope, stableContext, context),
            onDeleteRomMediaAtIndex = IndexedMediaDeleteHandler(themeScope, stableContext, context),
            onGenerateHashes = LaunchConsoleHashJobHandler(
                context, themeScope, callbacks, contextMenuStack, { closeNewDialogs() }, homeDialogMenuState,
                contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions, contextMenuFocusedIndex,
                contextMenuFocusKey, progressDialogState, dismissContextMenu, activeTaskCancelHandlers,
                progressDialogFocusKey, showContextMenu,
            ),
            onRefreshRetroData = LaunchConsoleRetroDataRefreshHandler(
                context, state, themeScope, callbacks, contextMenuStack, { closeNewDialogs() }, homeDialogMenuState,
                contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions, contextMenuFocusedIndex,
                contextMenuFocusKey, progressDialogState, dismissContextMenu, activeTaskCancelHandlers,
                progressDialogFocusKey, showContextMenu,
            ),
            onGenerateHashesAllConsoles = LaunchAllConsoleHashJobsHandler(
                context, state, themeScope, contextMenuStack, { closeNewDialogs() }, homeDialogMenuState,
                contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions, contextMenuFocusedIndex,
                contextMenuFocusKey, progressDialogState, dismissContextMenu, activeTaskCancelHandlers,
                progressDialogFocusKey, callbacks, showContextMenu,
            ),
            onRefreshRetroDataAllConsoles = LaunchAllConsoleRetroDataRefreshHandler(
                context, state, themeScope, contextMenuStack, { closeNewDialogs() }, homeDialogMenuState,
                contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions, contextMenuFocusedIndex,
                contextMenuFocusKey, progressDialogState, dismissContextMenu, activeTaskCancelHandlers,
                progressDialogFocusKey, callbacks, showContextMenu,
            ),
            onScrapeConsole = ScraperDownloadModeTabMenuHandler(
                context, callbacks, scraperContextMenuPinned, scraperProgressMenuActive, state, { closeNewDialogs() },
                progressDialogState, progressDialogFocusKey,
            ),
            onScrapeRom = scrapeRomHandler,
            onScrapeRomCustom = customScrapeHandler,
            onScrapeAllConsoles = { scraper, romsByTabId, preferAutoSelect ->
                ScraperDownloadModeAllMenuHandler(
                    context, state, callbacks, scraperContextMenuPinned, scraperProgressMenuActive, { closeNewDialogs() },
                    progressDialogState, progressDialogFocusKey,
                )(scraper, romsByTabId.map { (tabId, roms) -> (tabLabelById[tabId] ?: tabId) to roms }, preferAutoSelect)
            },
            onRefreshConsoleMetadata = callbacks.onRefreshConsoleTabMetadata,
            onShowCategoryMenu = { tab, _ -> openConsoleMenu(tab) },
            onShowRomBrowserMenu = { tab, rom ->
                openDialogMenu(ContextMenuOrigin.RomBrowser, HomeDialogMenuState.RomBrowser(console = tab, selectedRom = rom))
            },
            onShowAddDialog = { beginAddConsole() },
            onShowEditDialog = { tabId -> beginEditConsole(tabId) },
            onDismiss = { dismissDialogSystem() },
            onShowIisuSettings = { openSettings(HomeDialogMenuState.IisuSettings) },
            onShowDiscord = callbacks.onShowDiscordOverlay,
            onShowThorSettings = { openSettings(HomeDialogMenuState.ThorSettings) },
            onFocusRecovery = { bumpActiveSectionFocus() },
        )
        // The app menu counterpart. Density and grid settings target the app category, and layout
        // changes bump appsBrowserFocusSignal.
        val appMenuCallbacks = AppMenuHostCallbacks(
            onToggleAppShortcut = callbacks.onToggleAppShortcut,
            onApplySearch = { query -> applyRomSearch(query) },
            onUpdateAppLinkedPreference = callbacks.onUpdateAppLinkedPreference,
            onUpdateAppLaunchPreference = callbacks.onUpdateAppLaunchPreference,
            onToggleAppVisibility = callbacks.onToggleAppVisibility,
            onScrapeApp = scrapeRomHandler,
            onScrapeAppCustom = customScrapeHandler,
            onManageCategoryMedia = PlatformMediaSlotHandler(themeScope, stableContext, context, callbacks.onRequestThemeMedia),
            onManageAppMedia = AppMediaSlotHandler(themeScope, stableContext, context, callbacks.onRequestThemeMedia),
            onManageAppMediaAtIndex = AppMediaUpdateHandler(callbacks.onRequestThemeMedia, themeScope, stableContext, context),
            onDeleteAppMedia = DeleteAppMediaLambda(themeScope, stableContext, context),
            onDeleteAppMediaAtIndex = DeleteIndexedAppMediaLambda(themeScope, stableContext, context),
            onRefreshCategoryMetadata = callbacks.onRefreshApps,
            onToggleEditMode = { isEditing.value = !isEditing.value },
            onIncreaseDensity = callbacks.onIncreaseAppCategoryGridDensity,
            onDecreaseDensity = callbacks.onDecreaseAppCategoryGridDensity,
            onSetCategoryGridRows = callbacks.onSetAppCategoryGridRows,
            onSetCategoryGridColumns = callbacks.onSetAppCategoryGridColumns,
            onSetCategoryListRows = callbacks.onSetAppCategoryListRows,
            onSetCategoryXmbIconSizeLevel = callbacks.onSetAppCategoryXmbNeighbors,
            onSetBrowserGridRows = callbacks.onSetAppBrowserGridRows,
            onSetBrowserGridColumns = callbacks.onSetAppBrowserGridColumns,
            onSetBrowserCompactRows = callbacks.onSetAppBrowserCompactRows,
            onSetBrowserHorizontalIconSizeLevel = callbacks.onSetAppBrowserHorizontalNeighbors,
            onSetBrowserVerticalNeighbors = callbacks.onSetAppBrowserVerticalNeighbors,
            onSetBrowserXmbIconSizeLevel = callbacks.onSetAppBrowserXmbNeighbors,
            onChangeLayout = { mode, listLayout ->
                callbacks.onUpdateAppBrowserLayoutMode(mode)
                if (mode == BrowserLayoutMode.List && listLayout != null) callbacks.onUpdateAppBrowserListLayout(listLayout)
                appsBrowserFocusSignal.intValue += 1
            },
            onShowScraperSelectionMenu = { prompt, pinned -> showScraperSelectionMenu(prompt, pinned) },
            onShowScraperProgressMenu = { job -> showScraperProgressMenu(job) },
            setScraperContextMenuPinned = { pinned -> scraperContextMenuPinned.value = pinned },
            onOpenBackgroundTask = { taskKey -> openBackgroundTask(taskKey) },
            onDismiss = { dismissDialogSystem() },
            onShowIisuSettings = { openSettings(HomeDialogMenuState.IisuSettings) },
            onShowDiscord = callbacks.onShowDiscordOverlay,
            onShowThorSettings = { openSettings(HomeDialogMenuState.ThorSettings) },
            onFocusRecovery = { bumpActiveSectionFocus() },
        )
        // The console and app tab the dialog host shows are looked up again on each composition.
        val focusedConsole = browserState.tabs.firstOrNull { it.id == focusedRomCategory.value?.id }
        val activeAppTab = appTabs.firstOrNull { it.id == activeAppCategoryId.value }
        // The one host for dialog-system menus. It draws nothing while menuState is Hidden.
        HomeDialogSystemHost(
            menuState = homeDialogMenuState.value,
            onDismiss = { dismissDialogSystem() },
            iisuSettingsSnapshot = state.toIisuSettingsSnapshot(availableThemes.value),
            iisuSettingsCallbacks = callbacks.toIisuSettingsCallbacks(
                onRefreshThemes = { themeRefreshKey.intValue += 1 },
                onRequestImagePicker = ThemeMediaRequest(
                    requestThemeMediaWithDialogLock = callbacks.onRequestThemeMedia,
                    themeCreationState = themeCreationState,
                    callbacks = callbacks,
                    context = context,
                ),
                onCreateTheme = ThemeDraftPersistCallback(
                    context, themeScope, state, callbacks, availableCustomThemes, themeRefreshKey,
                ),
                onEditTheme = ThemeNamedDraftPersistCallback(
                    context, themeScope, state, callbacks, availableCustomThemes, themeRefreshKey,
                ),
                onDeleteTheme = DeleteThemeCallback(themeScope, context, state, callbacks, themeRefreshKey),
                onExportTheme = { themeName ->
                    callbacks.onRequestThemeZipExportDestination("$themeName.zip", ThemeZipExportCallback(themeScope, context, themeName))
                },
                onImportTheme = ThemeZipImportRequest(callbacks.onRequestThemeZipImport, themeScope, context, themeRefreshKey),
                onOpenUrl = { url ->
                    runCatching {
                        // NEW_TASK is added because the activity is started from a context that
                        // may not be an activity. Any failure to start it is swallowed.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        )
                    }
                },
            ),
            themeCreationState = themeCreationState,
            appVersion = remember(context) {
                // Read once per context. A failed lookup or a null version gives an empty string.
                runCatching {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                }.getOrNull().orEmpty()
            },
            onShowIisuSettings = { openSettings(HomeDialogMenuState.IisuSettings) },
            onShowDiscord = callbacks.onShowDiscordOverlay,
            onShowThorSettings = { openSettings(HomeDialogMenuState.ThorSettings) },
            onSetThorDisplayMode = callbacks.onSetThorDisplayMode,
            addConsoleState = state.addTabState,
            browserState = browserState,
            scraperState = state.scraperState,
            scrapers = state.scraperState.scrapers,
            platformCallbacks = platformCallbacks,
            appMenuCallbacks = appMenuCallbacks,
            retroAchievementsState = state.retroAchievementsState,
            hasRetroAchievementsSession = state.retroAchievementsState.hasCredentials,
            categoryLayoutMode = romCategoryLayoutModeValue,
            currentLayoutMode = browserState.romBrowserLayoutMode,
            currentListLayout = browserState.romBrowserListLayout,
            appCurrentLayoutMode = browserState.appBrowserLayoutMode,
            appCurrentListLayout = browserState.appBrowserListLayout,
            appCurrentBrowserViewport = activeAppTab?.let { browserState.appBrowserViewportByTab[it.id] }
                ?: browserState.appBrowserViewport,
            isEditMode = isEditing.value,
            allConsolesRoms = allConsolesRoms,
            focusedConsoleName = focusedConsole?.label,
            focusedConsoleId = focusedConsole?.id,
            onAddConsole = { beginAddConsole() },
            onEditConsole = { tabId -> beginEditConsole(tabId) },
            topLevelContextItemsBuilder = { menu ->
                val quickAccessItems = if (menu.section == HomePrimarySection.Home) {
                    // Quick access items lead the top-level menu only in the Home section.
                    buildHomeQuickAccessContextMenuItems(
                        browserState = browserState,
                        selectionState = state.selectionState,
                        retroAchievementsState = state.retroAchievementsState,
                        retroHashesByRomId = emptyMap(),
                        retroAchievementGameIdsForRoms = state.retroAchievementsState.romGameIds,
                        scraperState = state.scraperState,
                        tabLabelById = tabLabelById,
                        allowEditing = state.allowAppEditing,
                        isEditing = isEditing.value,
                        setIsEditing = { editing -> isEditing.value = editing },
                        clearSelectionAction = callbacks.onClearSelection,
                        onIncreaseQuickAccessDensity = callbacks.onIncreaseQuickAccessDensity,
                        onDecreaseQuickAccessDensity = callbacks.onDecreaseQuickAccessDensity,
                        onSetQuickAccessRows = callbacks.onSetQuickAccessGridRows,
                        onSetQuickAccessColumns = callbacks.onSetQuickAccessGridColumns,
                        bumpQuickAccessFocusSignal = { quickAccessFocusSignal.intValue += 1 },
                        onToggleAppShortcut = callbacks.onToggleAppShortcut,
                        onToggleRomShortcut = callbacks.onToggleRomShortcut,
                        onUpdateAppLinkedPreference = callbacks.onUpdateAppLinkedPreference,
                        onUpdateRomLinkedPreference = callbacks.onUpdateRomLinkedPreference,
                        onUpdateAppLaunchPreference = callbacks.onUpdateAppLaunchPreference,
                        onUpdateRomLaunchPreference = callbacks.onUpdateRomLaunchPreference,
                        onSetRomTitleSectionMode = callbacks.onSetRomTitleSectionMode,
                        onSetRomTrophyIconCorner = callbacks.onSetRomTrophyIconCorner,
                        onSetRomTrophyIconAlpha = callbacks.onSetRomTrophyIconAlpha,
                        onSetRomCustomName = callbacks.onSetRomCustomName,
                        onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                        setScraperContextMenuPinned = { pinned -> scraperContextMenuPinned.value = pinned },
                        showScraperSelectionMenu = { prompt -> showScraperSelectionMenu(prompt, false) },
                        showScraperProgressMenu = { job -> showScraperProgressMenu(job) },
                        onOpenBackgroundTask = { taskKey -> openBackgroundTask(taskKey) },
                        onDismiss = { dismissDialogSystem() },
                        emptyLabel = null,
                    )
                } else {
                    // Other sections show only the shared top-level items.
                    emptyList()
                }
                quickAccessItems + buildTopLevelContextItems(
                    section = menu.section,
                    activeRomCategoryId = menu.activeRomCategoryId,
                    activeAppCategoryId = menu.activeAppCategoryId,
                    focusedConsoleName = focusedConsole?.label,
                    focusedConsoleId = focusedConsole?.id,
                    onAddConsole = { beginAddConsole() },
                    onEditConsole = { tabId -> beginEditConsole(tabId) },
                    onRefreshMetadata = callbacks.onRefreshMetadata,
                    onOpenPowerMenu = { showPowerMenu.value = true },
                    onDismiss = { dismissDialogSystem() },
                )
            },
            topLevelFocusedIndex = contextMenuFocusedIndex.intValue,
            onTopLevelFocusedIndexChange = { index -> contextMenuFocusedIndex.intValue = index },
            onTopLevelDismiss = { dismissDialogSystem() },
            focusKey = newDialogFocusKey.intValue to contextMenuFocusKey.value,
            onFocusRecovery = { bumpActiveSectionFocus() },
            platformCategorySubmenuPath = platformCategorySubmenuPath.value,
            onPlatformCategorySubmenuPathChange = { path -> platformCategorySubmenuPath.value = path },
        )

        if (showPowerMenu.value) {
            // Closing the power menu asks for section focus back. It shares the dialog focus key.
            PowerContextMenu(
                onDismiss = {
                    showPowerMenu.value = false
                    bumpActiveSectionFocus()
                },
                focusKey = newDialogFocusKey.intValue,
            )
        }

        // Drawn only while a progress state exists. Back routes to dismissProgressDialog, which
        // may refuse.
        progressDialogState.value?.let { progress ->
            ContextMenuProgressDialogWithSidebar(
                title = progress.title,
                menuIcon = Icons.Filled.Sync,
                items = progress.items,
                onShowIisuSettings = { openSettings(HomeDialogMenuState.IisuSettings) },
                onShowDiscord = callbacks.onShowDiscordOverlay,
                onShowThorSettings = { openSettings(HomeDialogMenuState.ThorSettings) },
                onDismissRequest = { dismissProgressDialog() },
                focusKey = progressDialogFocusKey.intValue,
                onFocusRecovery = { bumpActiveSectionFocus() },
            )
        }

        // Hosts the add-tab name dialog and the ROM search dialog. The focus key is bumped through
        // onBumpDialogFocusKey.
        HomeAddTabDialogs(
            showAddTabNameDialog = showAddTabNameDialog.value,
            onShowAddTabNameDialogChange = { showAddTabNameDialog.value = it },
            tabNameDraft = tabNameDraft.value,
            onTabNameDraftChange = { tabNameDraft.value = it },
            isAddTabDialogVisible = homeDialogMenuState.value is HomeDialogMenuState.AddEditConsole,
            addTabState = state.addTabState,
            onAddTabLabelChanged = callbacks.onAddTabLabelChanged,
            isThorMode = state.isThorMode,
            onShowTabNameInline = {},
            showRomSearchDialog = showRomSearchDialog.value,
            onShowRomSearchDialogChange = { showRomSearchDialog.value = it },
            romSearchDraft = romSearchDraft.value,
            applyRomSearch = { query -> applyRomSearch(query) },
            onBumpDialogFocusKey = { newDialogFocusKey.intValue += 1 },
        )
        // The command picker is labelled with the name of the ROM being edited, or with nothing
        // when none is being edited.
        HomeCommandPickerLayer(
            showCommandPicker = showCommandPicker.value,
            onShowCommandPickerChange = { showCommandPicker.value = it },
            homeDialogState = dialogState,
            browserState = browserState,
            changeCommandLabel = dialogState.editingRomTarget?.displayName.orEmpty(),
            onUpdateRomCommandPreference = callbacks.onUpdateRomCommandPreference,
        )
    }
}
