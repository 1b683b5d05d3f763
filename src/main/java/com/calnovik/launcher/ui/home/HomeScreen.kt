package com.calnovik.launcher.ui.home

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.common.LocalUiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.sections.HomeSectionApps
import com.calnovik.launcher.ui.home.sections.HomeSectionFriends
import com.calnovik.launcher.ui.home.sections.HomeSectionHome
import com.calnovik.launcher.ui.home.sections.HomeSectionRetroAchievements
import com.calnovik.launcher.ui.home.sections.HomeSectionRoms
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.resolveRomRenderOptions
import com.calnovik.settings.LauncherTabFilter
import dev.chrisbanes.haze.HazeState

/**
 * The standard home screen: the primary navigation bar over the active section (Home dashboard,
 * ROMs, RetroAchievements, Friends, Apps). L1/R1 move between sections, Back leaves an open
 * console or app category, and activating a ROM or app launches it through [callbacks].
 */
@Composable
internal fun HomeScreen(
    state: HomeSharedState,
    callbacks: HomeSharedCallbacks,
    dialogState: HomeDialogState,
    modifier: Modifier = Modifier,
) {
    val browserState = state.browserState
    val uiSoundController = LocalUiSoundController.current
    val hazeState = remember { HazeState() }
    val rootFocusRequester = remember { FocusRequester() }

    var activeSection by remember { mutableStateOf(state.initialSection) }
    var activeRomCategoryId by remember { mutableStateOf<String?>(null) }
    var activeAppCategoryId by remember { mutableStateOf<String?>(null) }
    var isSearchActive by remember { mutableStateOf(false) }
    var isEditing by remember { mutableStateOf(false) }
    var quickAccessFocusSignal by remember { mutableIntStateOf(0) }
    var romCategoryFocusSignal by remember { mutableIntStateOf(0) }
    var romBrowserFocusSignal by remember { mutableIntStateOf(0) }
    var appsCategoryFocusSignal by remember { mutableIntStateOf(0) }
    var appsBrowserFocusSignal by remember { mutableIntStateOf(0) }
    var retroFocusSignal by remember { mutableIntStateOf(0) }
    var friendsFocusSignal by remember { mutableIntStateOf(0) }
    var folderNavigationRequest by remember { mutableStateOf<FolderNavigationRequest?>(null) }

    val romCategoryLayoutMode = when {
        browserState.romCategoriesXmbEnabled -> RomCategoryLayoutMode.Xmb
        browserState.romCategoriesAsList -> RomCategoryLayoutMode.List
        else -> RomCategoryLayoutMode.Grid
    }
    val appCategoryLayoutMode = when {
        browserState.appCategoriesXmbEnabled -> RomCategoryLayoutMode.Xmb
        browserState.appCategoriesAsList -> RomCategoryLayoutMode.List
        else -> RomCategoryLayoutMode.Grid
    }
    val romTabs = remember(browserState.tabs) { browserState.tabs.filter { it.filter is LauncherTabFilter.Platform } }
    val appTabs = remember(browserState.tabs) { browserState.tabs.filter { it.filter !is LauncherTabFilter.Platform } }
    val romsByTab = remember(browserState.roms) { browserState.roms.groupBy { it.tabId } }
    val tabLabelById = remember(browserState.tabs) { browserState.tabs.associate { it.id to it.label } }
    val tabPlatformIdById = remember(romTabs) {
        romTabs.associate { tab -> tab.id to (tab.filter as LauncherTabFilter.Platform).platformId }
    }
    val retroConsoleIdByTab = remember(romTabs) {
        romTabs.mapNotNull { tab ->
            (tab.filter as LauncherTabFilter.Platform).retroAchievementsId?.let { tab.id to it }
        }.toMap()
    }

    fun bumpActiveSectionFocus() {
        when (activeSection) {
            HomePrimarySection.Home -> quickAccessFocusSignal++
            HomePrimarySection.Roms ->
                if (activeRomCategoryId == null) romCategoryFocusSignal++ else romBrowserFocusSignal++
            HomePrimarySection.Apps ->
                if (activeAppCategoryId == null) appsCategoryFocusSignal++ else appsBrowserFocusSignal++
            HomePrimarySection.RetroAchievements -> retroFocusSignal++
            HomePrimarySection.Friends -> friendsFocusSignal++
        }
    }

    fun selectSection(section: HomePrimarySection) {
        if (section == activeSection) return
        uiSoundController.play(if (section == HomePrimarySection.Friends) UiSoundEffect.FriendsTab else UiSoundEffect.Navigation)
        callbacks.onClearSelection()
        activeSection = section
        bumpActiveSectionFocus()
    }

    fun exitRomBrowser() {
        if (activeRomCategoryId == null) return
        uiSoundController.play(UiSoundEffect.ExitConsolesApps)
        activeRomCategoryId = null
        isSearchActive = false
        callbacks.onSearchQueryChange("")
        romCategoryFocusSignal++
    }

    fun exitAppBrowser() {
        if (activeAppCategoryId == null) return
        uiSoundController.play(UiSoundEffect.ExitConsolesApps)
        activeAppCategoryId = null
        isSearchActive = false
        callbacks.onSearchQueryChange("")
        appsCategoryFocusSignal++
    }

    fun launchRom(rom: com.calnovik.roms.RomItem) {
        if (isEditing) return
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        callbacks.onLaunchRom(rom, state.defaultLaunchDisplayId)
    }

    fun launchApp(app: com.calnovik.apps.InstalledApp) {
        if (isEditing) return
        uiSoundController.play(UiSoundEffect.OpenAppRom)
        callbacks.onLaunchApp(app, state.defaultLaunchDisplayId)
    }

    LaunchedEffect(state.initialSection) {
        activeSection = state.initialSection
    }
    LaunchedEffect(state.windowHasFocus) {
        if (state.windowHasFocus) {
            rootFocusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(rootFocusRequester)
            .focusable()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || dialogState.hasBlockingDialog) return@onPreviewKeyEvent false
                val keyCode = event.nativeKeyEvent.keyCode
                val sections = HomePrimarySection.entries
                when {
                    LauncherInputKeys.isLeftBumperKey(keyCode) -> {
                        callbacks.onUserInteraction()
                        selectSection(sections[(activeSection.ordinal - 1 + sections.size) % sections.size])
                        true
                    }
                    LauncherInputKeys.isRightBumperKey(keyCode) -> {
                        callbacks.onUserInteraction()
                        selectSection(sections[(activeSection.ordinal + 1) % sections.size])
                        true
                    }
                    LauncherInputKeys.isBackKey(keyCode) -> {
                        callbacks.onUserInteraction()
                        when {
                            activeSection == HomePrimarySection.Roms && activeRomCategoryId != null -> {
                                exitRomBrowser()
                                true
                            }
                            activeSection == HomePrimarySection.Apps && activeAppCategoryId != null -> {
                                exitAppBrowser()
                                true
                            }
                            activeSection != HomePrimarySection.Home -> {
                                selectSection(HomePrimarySection.Home)
                                true
                            }
                            else -> false
                        }
                    }
                    else -> false
                }
            },
    ) {
        PrimaryNavigationBar(
            activeSection = activeSection,
            onSectionSelected = { section -> selectSection(section) },
            hazeState = hazeState,
            showProfile = false,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
        Box(modifier = Modifier.fillMaxSize()) {
            when (activeSection) {
                HomePrimarySection.Home -> HomeSectionHome(
                    browserState = browserState,
                    retroAchievementsState = state.retroAchievementsState,
                    retroConsoleIdByTab = retroConsoleIdByTab,
                    tabLabelById = tabLabelById,
                    tabPlatformIdById = tabPlatformIdById,
                    hazeState = hazeState,
                    isThorMode = state.isThorMode,
                    isEditing = isEditing,
                    allowEditing = state.allowAppEditing,
                    onUpdateQuickAccessShortcutOrder = callbacks.onUpdateQuickAccessShortcutOrder,
                    romRenderOptions = { rom -> browserState.resolveRomRenderOptions(rom) },
                    onShowGameInfo = { _, _ -> },
                    onShowAppGameInfo = {},
                    onAppSelected = { app -> launchApp(app) },
                    onRomSelected = { rom -> launchRom(rom) },
                    onAppFocused = callbacks.onAppSelected,
                    onRomFocused = callbacks.onRomSelected,
                    onOpenAppSettings = {},
                    onOpenRomSettings = {},
                    onShowRetroAchievements = callbacks.onRetroAchievementsShowDetails,
                    onRetroAchievementsRegisterHashes = callbacks.onRetroAchievementsRegisterHashes,
                    onToggleAppShortcut = callbacks.onToggleAppShortcut,
                    onToggleRomShortcut = callbacks.onToggleRomShortcut,
                    focusRequestKey = quickAccessFocusSignal,
                    requestInitialFocus = true,
                    windowHasFocus = state.windowHasFocus,
                    layoutSpec = HomeLayoutSpec.Standard,
                    modifier = Modifier.fillMaxSize(),
                )
                HomePrimarySection.Roms -> HomeSectionRoms(
                    browserState = browserState,
                    selectionState = state.selectionState,
                    romTabs = romTabs,
                    romsByTab = romsByTab,
                    hazeState = hazeState,
                    retroAchievementGameIdsForRoms = emptyMap(),
                    activeRomCategoryId = activeRomCategoryId,
                    romCategoryLayoutMode = romCategoryLayoutMode,
                    initialFocusedCategoryId = state.selectionState.selectedRomCategory?.id,
                    onAddTab = callbacks.onBeginAddTab,
                    onCategorySelected = { tab: BrowserTabState ->
                        uiSoundController.play(UiSoundEffect.EnterConsolesApps)
                        activeRomCategoryId = tab.id
                        isSearchActive = false
                        callbacks.onTabSelected(tab.id)
                        romBrowserFocusSignal++
                    },
                    onCategoryFocused = callbacks.onRomCategoryFocused,
                    onCategoryLongPress = {},
                    onCategoryLayoutModeChange = { mode ->
                        callbacks.onRomCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                        callbacks.onRomCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                        romCategoryFocusSignal++
                    },
                    onUpdatePlatformTabOrder = callbacks.onUpdatePlatformTabOrder,
                    romCategoryFocusSignal = romCategoryFocusSignal,
                    requestCategoryFocus = activeRomCategoryId == null,
                    romBrowserFocusSignal = romBrowserFocusSignal,
                    requestBrowserFocus = activeRomCategoryId != null,
                    windowHasFocus = state.windowHasFocus,
                    effectiveWindowFocus = state.windowHasFocus,
                    allowAutoFocus = true,
                    isSearchActive = isSearchActive,
                    onSearchActiveChange = { isSearchActive = it },
                    isEditing = isEditing,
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
                        callbacks.onRomSelected(rom)
                        callbacks.onRetroAchievementsRomFocused(rom, retroConsoleIdByTab[rom.tabId], tabLabelById[rom.tabId])
                    },
                    onRomActivated = { rom -> launchRom(rom) },
                    onRomLongPressed = {},
                    onRetroAchievementsRegisterHashes = callbacks.onRetroAchievementsRegisterHashes,
                    onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                    onShowGameInfo = {},
                    retroAchievementsState = state.retroAchievementsState,
                    onFolderNavigationStateChange = {},
                    folderNavigationRequest = folderNavigationRequest,
                    onFolderNavigationConsumed = { folderNavigationRequest = null },
                    forceRetroHashRefresh = 0L,
                    forceTabMigrationKey = null,
                    onForceTabMigrationConsumed = {},
                    onShowTabMigrationProgress = { _, _, _ -> },
                    onHideTabMigrationProgress = {},
                    layoutSpec = HomeLayoutSpec.Standard,
                    modifier = Modifier.fillMaxSize(),
                )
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
                    focusRequestKey = retroFocusSignal,
                    requestInitialFocus = true,
                    windowHasFocus = state.windowHasFocus,
                    layoutSpec = HomeLayoutSpec.Standard,
                    modifier = Modifier.fillMaxSize(),
                )
                HomePrimarySection.Friends -> HomeSectionFriends(
                    friendsState = state.friendsState,
                    isActive = true,
                    onGameSelected = callbacks.onFriendGameSelected,
                    onPostSelected = callbacks.onFriendPostSelected,
                    focusRequestKey = friendsFocusSignal,
                    requestInitialFocus = true,
                    windowHasFocus = state.windowHasFocus,
                    layoutSpec = HomeLayoutSpec.Standard,
                    modifier = Modifier.fillMaxSize(),
                )
                HomePrimarySection.Apps -> HomeSectionApps(
                    browserState = browserState,
                    selectionState = state.selectionState,
                    appTabs = appTabs,
                    hazeState = hazeState,
                    activeAppCategoryId = activeAppCategoryId,
                    appCategoryLayoutMode = appCategoryLayoutMode,
                    initialFocusedCategoryId = appTabs.firstOrNull()?.id,
                    onCategorySelected = { tab: BrowserTabState ->
                        uiSoundController.play(UiSoundEffect.EnterConsolesApps)
                        activeAppCategoryId = tab.id
                        isSearchActive = false
                        callbacks.onTabSelected(tab.id)
                        appsBrowserFocusSignal++
                    },
                    onCategoryFocused = callbacks.onRomCategoryFocused,
                    onCategoryLayoutModeChange = { mode ->
                        callbacks.onAppCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                        callbacks.onAppCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                        appsCategoryFocusSignal++
                    },
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                    requestCategoryFocus = activeAppCategoryId == null,
                    appsBrowserFocusSignal = appsBrowserFocusSignal,
                    requestBrowserFocus = activeAppCategoryId != null,
                    windowHasFocus = state.windowHasFocus,
                    isSearchActive = isSearchActive,
                    onSearchActiveChange = { isSearchActive = it },
                    isEditing = isEditing,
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
                    onAppLongPressed = {},
                    onShowAppGameInfo = {},
                    onAppFocused = callbacks.onAppSelected,
                    onAppActivated = { app -> launchApp(app) },
                    layoutSpec = HomeLayoutSpec.Standard,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
