/*
 * Renders the three primary home sections: a dashboard of shortcuts, an apps section and a ROMs
 * section. Each section forwards browser state and callbacks to the shared dashboard, the category
 * grids or the browser panes. The apps and ROMs sections switch on a nullable active category id:
 * null shows the category grid, and a value shows that category's browser pane, keyed by the id.
 * In the standard XMB layout, both sections also keep a small set of remembered values and
 * frame-delayed effects that decide when XmbContextBridgeOverlay is drawn above the pane or grid.
 * That overlay is a display-only tile for the current category, and it fades with the exit
 * progress.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.memory.MemoryCache
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.AppsBrowserPane
import com.calnovik.launcher.ui.home.FolderNavigationRequest
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.shared.HomeDashboard
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.HomeLayoutVariant
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.RomRenderOptions
import com.calnovik.launcher.ui.home.shared.XmbContextTile
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.launcher.ui.home.shared.rememberPlatformIconPainter
import com.calnovik.launcher.ui.home.shared.rememberShortcutApps
import com.calnovik.launcher.ui.home.shared.rememberShortcutRoms
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.launcher.ui.home.shared.resolveTabArtworkOptions
import com.calnovik.media.AssetReloadSignal
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.BrowserViewportConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.ViewportIconSizing
import dev.chrisbanes.haze.HazeState

/**
 * Builds the app and ROM shortcut lists and hands them to HomeDashboard, together with the state's
 * tooltip, quick-access viewport and jump-back settings. Settings and shortcut-removal callbacks
 * are wrapped so they do nothing unless allowEditing is true. Selection, focus, info and
 * achievement callbacks pass straight through. Shortcut order keys are read from browserState, and
 * a reorder is only reported through onUpdateQuickAccessShortcutOrder; it is not applied here.
 */
@Composable
fun HomeSectionHome(
    browserState: BrowserUiState,
    retroAchievementsState: RetroAchievementsUiState,
    retroConsoleIdByTab: Map<String, Int>,
    tabLabelById: Map<String, String>,
    tabPlatformIdById: Map<String, String>,
    hazeState: HazeState,
    isThorMode: Boolean,
    isEditing: Boolean,
    allowEditing: Boolean,
    onUpdateQuickAccessShortcutOrder: (List<String>) -> Unit = {},
    preferredQuickAccessFocusKey: String? = null,
    onQuickAccessPreferredFocusConsumed: () -> Unit = {},
    onQuickAccessFocusedKeyChanged: (String) -> Unit = {},
    romRenderOptions: (RomItem) -> RomRenderOptions,
    onShowGameInfo: (RomItem, String) -> Unit,
    onShowAppGameInfo: (InstalledApp) -> Unit,
    onAppSelected: (InstalledApp) -> Unit,
    onRomSelected: (RomItem) -> Unit,
    onAppFocused: (InstalledApp) -> Unit,
    onRomFocused: (RomItem) -> Unit,
    onOpenAppSettings: (InstalledApp) -> Unit,
    onOpenRomSettings: (RomItem) -> Unit,
    onShowRetroAchievements: () -> Unit,
    onRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit,
    onToggleAppShortcut: (String, Boolean) -> Unit,
    onToggleRomShortcut: (String, Boolean) -> Unit,
    useCompactSingleScreenGridSpacing: Boolean = false,
    useFullPanelShape: Boolean = false,
    focusRequestKey: Int,
    requestInitialFocus: Boolean,
    windowHasFocus: Boolean,
    jumpBackRetroAchievementStatus: RetroAchievementStatus? = null,
    jumpBackRetroAchievementGameId: Long? = null,
    layoutSpec: HomeLayoutSpec = HomeLayoutSpec.Standard,
    modifier: Modifier = Modifier,
) {
    val appShortcuts = rememberShortcutApps(browserState)
    // ROM shortcuts need the tab label and platform lookups in addition to the browser state; the
    // same two maps are also passed to the dashboard below.
    val romShortcuts = rememberShortcutRoms(
        browserState,
        tabLabelById = tabLabelById,
        tabPlatformIdById = tabPlatformIdById
    )
    // Removing a shortcut is sent as a toggle to false, using the app's package name or the ROM's
    // id. Trophy icon options are resolved from browserState each time the dashboard calls the
    // lambda for a ROM.
    HomeDashboard(
        layoutSpec = layoutSpec,
        quickAccessViewport = browserState.quickAccessViewport,
        jumpBackTarget = browserState.jumpBackTarget,
        appShortcuts = appShortcuts,
        romShortcuts = romShortcuts,
        quickAccessShortcutOrderKeys = browserState.quickAccessShortcutOrderKeys,
        isEditing = isEditing,
        onUpdateQuickAccessShortcutOrder = onUpdateQuickAccessShortcutOrder,
        retroAchievementsState = retroAchievementsState,
        retroConsoleIdByTab = retroConsoleIdByTab,
        tabLabelById = tabLabelById,
        tabPlatformIdById = tabPlatformIdById,
        jumpBackRetroAchievementStatus = jumpBackRetroAchievementStatus,
        jumpBackRetroAchievementGameId = jumpBackRetroAchievementGameId,
        onShowGameInfo = onShowGameInfo,
        onShowAppGameInfo = onShowAppGameInfo,
        useTitleImageForTooltip = browserState.tooltipUseTitleImage,
        useTooltipForOneRow = browserState.tooltipUseForOneRow,
        useTooltipForQuickAccess = browserState.tooltipUseForQuickAccess,
        useFullPanelShape = useFullPanelShape,
        romRenderOptions = romRenderOptions,
        trophyIconOptions = { rom -> browserState.resolveRomTrophyIconOptions(rom) },
        onAppSelected = onAppSelected,
        onRomSelected = onRomSelected,
        onAppFocused = onAppFocused,
        onRomFocused = onRomFocused,
        onOpenAppSettings = { app -> if (allowEditing) onOpenAppSettings(app) },
        onOpenRomSettings = { rom -> if (allowEditing) onOpenRomSettings(rom) },
        onRemoveAppShortcut = { app -> if (allowEditing) onToggleAppShortcut(app.packageName, false) },
        onRemoveRomShortcut = { rom -> if (allowEditing) onToggleRomShortcut(rom.id, false) },
        onShowRetroAchievements = onShowRetroAchievements,
        onRetroAchievementsRegisterHashes = onRetroAchievementsRegisterHashes,
        isThorMode = isThorMode,
        requestInitialFocus = requestInitialFocus,
        windowHasFocus = windowHasFocus,
        preferredQuickAccessFocusKey = preferredQuickAccessFocusKey,
        onQuickAccessPreferredFocusConsumed = onQuickAccessPreferredFocusConsumed,
        onQuickAccessFocusedKeyChanged = onQuickAccessFocusedKeyChanged,
        modifier = modifier,
        focusRequestKey = focusRequestKey,
        hazeState = hazeState,
        useCompactSingleScreenGridSpacing = useCompactSingleScreenGridSpacing
    )
}

/**
 * Shows either the app category grid or, when activeAppCategoryId is set, the apps browser for
 * that tab, with the XMB bridge overlay drawn on top. The caller owns navigation: this composable
 * reads the active id, focus signals and exit progress it is given, and reports selection, back
 * and layout changes through callbacks. If the active id matches no entry in appTabs, onBack is
 * called during composition and no pane is drawn.
 */
@Composable
fun HomeSectionApps(
    browserState: BrowserUiState,
    selectionState: GameSelectionState,
    appTabs: List<BrowserTabState>,
    hazeState: HazeState,
    activeAppCategoryId: String?,
    restoredSelectedAppPackageName: String? = null,
    appCategoryLayoutMode: RomCategoryLayoutMode,
    initialFocusedCategoryId: String?,
    onCategorySelected: (BrowserTabState) -> Unit,
    onCategoryFocused: (RomCategorySelection) -> Unit,
    onCategoryLongPress: (BrowserTabState) -> Unit = {},
    onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    onUpdateAppTabOrder: (List<String>) -> Unit = {},
    appsCategoryFocusSignal: Int,
    requestCategoryFocus: Boolean,
    appsBrowserFocusSignal: Int,
    requestBrowserFocus: Boolean,
    windowHasFocus: Boolean,
    allowAutoFocus: Boolean = true,
    isSearchActive: Boolean,
    onSearchActiveChange: (Boolean) -> Unit,
    isEditing: Boolean,
    layoutMode: BrowserLayoutMode,
    onBrowserLayoutModeChange: (BrowserLayoutMode) -> Unit,
    listLayout: BrowserListLayout,
    onListLayoutChange: (BrowserListLayout) -> Unit,
    showTitleSection: Boolean,
    onBack: () -> Unit,
    xmbExitProgress: Float = 1f,
    xmbExitStarted: Boolean = false,
    onSearchQueryChange: (String) -> Unit,
    onRefreshApps: () -> Unit,
    onDecreaseDensity: () -> Unit,
    onIncreaseDensity: () -> Unit,
    onToggleAppVisibility: (String, Boolean) -> Unit,
    onAppLongPressed: (InstalledApp) -> Unit,
    onShowAppGameInfo: (InstalledApp) -> Unit,
    onAppFocused: (InstalledApp) -> Unit,
    onAppActivated: (InstalledApp) -> Unit,
    onBeginAppBrowserEntryWarmup: (String) -> Unit = {},
    onCompleteAppBrowserEntryWarmup: (String) -> Unit = {},
    useFullPanelShape: Boolean = false,
    layoutSpec: HomeLayoutSpec = HomeLayoutSpec.Standard,
    xmbReturnFromBrowser: Boolean = false,
    onXmbReturnConsumed: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Every bridge flag below requires both the Standard layout variant and the Xmb category
    // layout; outside that combination the overlay is never drawn.
    val isStandardXmb = layoutSpec.variant == HomeLayoutVariant.Standard &&
        appCategoryLayoutMode == RomCategoryLayoutMode.Xmb

    // Keeps the most recent non-null active category, so the overlay can still show it after the
    // id goes back to null on return to the grid.
    var lastActiveApp by remember { mutableStateOf(activeAppCategoryId) }
    // Id of the category whose bridge has been dismissed; while it equals the active id, the
    // bridge is drawn only during the exit phase (bridgeExiting).
    var dismissedReturnOverlayFor by remember { mutableStateOf<String?>(null) }
    // Set by the pane's dismiss request and consumed by the frame-delayed effect below; it holds
    // the id that was active when the request was made.
    var pendingReturnOverlayClearFor by remember { mutableStateOf<String?>(null) }
    var suppressBridgeOverlay by remember { mutableStateOf(false) }

    // Steady-state bridge: a category is open, its bridge has not been dismissed and no exit has
    // started. The 0.999 threshold counts a progress that settles just under 1 as finished: 0.9995
    // counts as visible, while 0.99 does not.
    val bridgeVisible = isStandardXmb &&
        activeAppCategoryId != null &&
        dismissedReturnOverlayFor != activeAppCategoryId &&
        !xmbExitStarted &&
        xmbExitProgress >= 0.999f

    // Runs on the first composition and again each time the active id changes.
    LaunchedEffect(activeAppCategoryId) {
        // Leaving the browser resets dismissal and any pending clear, so the next category that is
        // opened starts with its bridge showing.
        if (activeAppCategoryId == null) {
            suppressBridgeOverlay = dismissedReturnOverlayFor != lastActiveApp
            dismissedReturnOverlayFor = null
            pendingReturnOverlayClearFor = null
        } else {
            // Entering a category records it for the return overlay; lastActiveApp keeps that
            // value after the id returns to null.
            lastActiveApp = activeAppCategoryId
            suppressBridgeOverlay = false
        }
    }

    // Keyed on both values, so a new request or a category change cancels a wait in progress and
    // starts it again. Setting pending to null at the end also restarts the effect, which then
    // returns at once on the elvis line.
    LaunchedEffect(pendingReturnOverlayClearFor, activeAppCategoryId) {
        val pending = pendingReturnOverlayClearFor ?: return@LaunchedEffect
        // Keep the bridge visible for a few more frames before dismissing it
        repeat(3) { withFrameNanos { } }
        // Dismisses only if the requesting category is still open after the wait. Example: a
        // request is made for A, and the active id becomes B during the frames. The effect
        // restarts, waits again, finds A is not B, leaves dismissed unchanged and clears pending.
        if (activeAppCategoryId == pending) {
            dismissedReturnOverlayFor = pending
        }
        pendingReturnOverlayClearFor = null
    }

    // Exit phase after dismissal: the open category's bridge is drawn again while xmbExitProgress
    // is below 1, with that progress as its alpha. At progress 1 with the bridge dismissed,
    // neither this flag nor bridgeVisible holds, so the overlay disappears.
    val bridgeExiting = isStandardXmb &&
        activeAppCategoryId != null &&
        dismissedReturnOverlayFor == activeAppCategoryId &&
        xmbExitProgress < 1f

    // Return path: when back on the grid in XMB mode with xmbReturnFromBrowser set, the overlay
    // shows the category just left. It is drawn at full alpha, because exitProgress is passed as 1
    // when no category is active.
    val bridgeReturnAppId = if (
        isStandardXmb &&
        xmbReturnFromBrowser &&
        activeAppCategoryId == null
    ) {
        lastActiveApp
    } else {
        null
    }
    val showBridgeOverlay = bridgeReturnAppId != null
    // The active id takes priority; the remembered id is used only on the return path. The let
    // below skips the overlay when both are null.
    val overlayCategoryId = activeAppCategoryId ?: bridgeReturnAppId

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (activeAppCategoryId != null) {
            val requestedAppTab = appTabs.firstOrNull { it.id == activeAppCategoryId }
            if (requestedAppTab == null) {
                onBack()
            } else {
                // Keying by category id discards state remembered inside the pane when the
                // category changes, so that state is not shared between categories.
                key(activeAppCategoryId) {
                    // The dismiss callback only records the current id; the actual dismissal
                    // happens after the three-frame wait above. Both isXmbLayout and showXmbBridge
                    // follow isStandardXmb.
                    AppsBrowserPane(
                        state = browserState,
                        selectionState = selectionState,
                        isSearchActive = isSearchActive,
                        isEditing = isEditing,
                        categoryTab = requestedAppTab,
                        selectedPackageName = restoredSelectedAppPackageName,
                        layoutMode = layoutMode,
                        onLayoutModeChange = onBrowserLayoutModeChange,
                        listLayout = listLayout,
                        onListLayoutChange = onListLayoutChange,
                        isXmbLayout = isStandardXmb,
                        showTitleSection = showTitleSection,
                        onBack = onBack,
                        xmbExitProgress = xmbExitProgress,
                        xmbExitStarted = xmbExitStarted,
                        onSearchQueryChange = onSearchQueryChange,
                        onClearSearch = { onSearchActiveChange(false) },
                        onRefreshApps = onRefreshApps,
                        onToggleSearch = { onSearchActiveChange(!isSearchActive) },
                        onDecreaseDensity = onDecreaseDensity,
                        onIncreaseDensity = onIncreaseDensity,
                        onToggleVisibility = { app, visible ->
                            onToggleAppVisibility(app.packageName, visible)
                        },
                        onAppLongPressed = onAppLongPressed,
                        onAppIconLongPress = onShowAppGameInfo,
                        onAppFocused = onAppFocused,
                        onAppActivated = onAppActivated,
                        onBeginAppBrowserEntryWarmup = onBeginAppBrowserEntryWarmup,
                        onCompleteAppBrowserEntryWarmup = onCompleteAppBrowserEntryWarmup,
                        modifier = Modifier.fillMaxSize(),
                        focusRequestKey = appsBrowserFocusSignal,
                        allowAutoFocus = allowAutoFocus,
                        requestBrowserFocus = requestBrowserFocus,
                        windowHasFocus = windowHasFocus,
                        onXmbBridgeDismissRequested = { pendingReturnOverlayClearFor = activeAppCategoryId },
                        showXmbBridge = isStandardXmb,
                        layoutSpec = layoutSpec,
                        hazeState = hazeState
                    )
                }
            }
        } else {
            // Besides its own cell size and viewport, the grid receives the app browser's global
            // and per-tab cell sizes and viewports. onXmbReturnConsumed is passed as its
            // overlay-ready callback, so the grid decides when the return flag is reported as
            // consumed.
            AppCategoryGrid(
                layoutSpec = layoutSpec,
                gridColumns = browserState.appCategoryGridColumns,
                gridCellDp = browserState.appCategoryGridCellDp,
                viewportConfig = browserState.appCategoryViewport,
                tabs = appTabs,
                hazeState = hazeState,
                onCategorySelected = onCategorySelected,
                onCategoryFocused = onCategoryFocused,
                onCategoryLongPress = onCategoryLongPress,
                isEditing = isEditing,
                onUpdateAppTabOrder = onUpdateAppTabOrder,
                onLayoutModeChange = onCategoryLayoutModeChange,
                modifier = Modifier.fillMaxSize(),
                initialLayoutMode = appCategoryLayoutMode,
                initialFocusedCategoryId = initialFocusedCategoryId,
                useTooltipForOneRow = browserState.tooltipUseForOneRow,
                useTooltipForGrids = browserState.tooltipUseForGrids,
                useFullPanelShape = useFullPanelShape,
                focusRequestKey = appsCategoryFocusSignal,
                requestInitialFocus = requestCategoryFocus,
                windowHasFocus = windowHasFocus,
                appBrowserGridCellDp = browserState.gridCellDp,
                appBrowserGridCellDpByTab = browserState.gridCellDpByTab,
                appBrowserViewport = browserState.appBrowserViewport,
                appBrowserViewportByTab = browserState.appBrowserViewportByTab,
                xmbReturnFromBrowser = xmbReturnFromBrowser,
                onXmbReturnOverlayReady = onXmbReturnConsumed
            )
        }

        // Declared after the pane or grid inside the Box, so it is drawn above them. It takes the
        // app browser's cell sizes and viewports, which the overlay resolves per tab.
        if (bridgeVisible || bridgeExiting || showBridgeOverlay) {
            overlayCategoryId?.let { appId ->
                XmbContextBridgeOverlay(
                    browserState = browserState,
                    activeCategoryId = appId,
                    browserGridCellDp = browserState.gridCellDp,
                    browserGridCellDpByTab = browserState.gridCellDpByTab,
                    browserViewport = browserState.appBrowserViewport,
                    browserViewportByTab = browserState.appBrowserViewportByTab,
                    exitProgress = if (activeAppCategoryId != null) xmbExitProgress else 1f,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Uses the same structure and bridge rules as HomeSectionApps, applied to platform tabs: a null
 * active id shows RomCategoryGrid, and otherwise RomsBrowserPane is shown, keyed by the id. An id
 * with no matching tab is still passed to the pane rather than triggering onBack. The pane gets
 * effectiveWindowFocus, while the grid gets windowHasFocus. The grid also receives ROM lists,
 * achievement game ids and per-tab artwork options.
 */
@Composable
fun HomeSectionRoms(
    browserState: BrowserUiState,
    selectionState: GameSelectionState,
    romTabs: List<BrowserTabState>,
    romsByTab: Map<String, List<RomItem>>,
    hazeState: HazeState,
    retroAchievementGameIdsForRoms: Map<String, Long>,
    activeRomCategoryId: String?,
    restoredSelectedRomId: String? = null,
    romCategoryLayoutMode: RomCategoryLayoutMode,
    initialFocusedCategoryId: String?,
    onAddTab: () -> Unit,
    onCategorySelected: (BrowserTabState) -> Unit,
    onCategoryFocused: (RomCategorySelection) -> Unit,
    onCategoryLongPress: (BrowserTabState) -> Unit,
    onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    onUpdatePlatformTabOrder: (List<String>) -> Unit = {},
    romCategoryFocusSignal: Int,
    requestCategoryFocus: Boolean,
    romBrowserFocusSignal: Int,
    requestBrowserFocus: Boolean,
    windowHasFocus: Boolean,
    effectiveWindowFocus: Boolean,
    allowAutoFocus: Boolean,
    isSearchActive: Boolean,
    onSearchActiveChange: (Boolean) -> Unit,
    isEditing: Boolean,
    layoutMode: BrowserLayoutMode,
    onBrowserLayoutModeChange: (BrowserLayoutMode) -> Unit,
    listLayout: BrowserListLayout,
    onListLayoutChange: (BrowserListLayout) -> Unit,
    showTitleSection: Boolean,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    xmbExitProgress: Float = 1f,
    xmbExitStarted: Boolean = false,
    onSearchQueryChange: (String) -> Unit,
    onDecreaseDensity: () -> Unit,
    onIncreaseDensity: () -> Unit,
    onToggleRomVisibility: (String, String, Boolean) -> Unit,
    onRomFocused: (RomItem) -> Unit,
    onRomActivated: (RomItem) -> Unit,
    onRomLongPressed: (RomItem) -> Unit,
    onBeginRomBrowserEntryWarmup: (String) -> Unit = {},
    onCompleteRomBrowserEntryWarmup: (String) -> Unit = {},
    onRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit,
    onRetroAchievementsShowDetails: () -> Unit,
    onShowGameInfo: (RomItem) -> Unit,
    retroAchievementsState: RetroAchievementsUiState,
    onFolderNavigationStateChange: (Boolean) -> Unit,
    folderNavigationRequest: FolderNavigationRequest?,
    onFolderNavigationConsumed: () -> Unit,
    forceRetroHashRefresh: Long,
    forceTabMigrationKey: Any?,
    onForceTabMigrationConsumed: () -> Unit,
    onShowTabMigrationProgress: (String, Int, Int) -> Unit,
    onHideTabMigrationProgress: (Boolean) -> Unit,
    layoutSpec: HomeLayoutSpec = HomeLayoutSpec.Standard,
    xmbReturnFromBrowser: Boolean = false,
    onXmbReturnConsumed: () -> Unit = {},
    useFullPanelShape: Boolean = false,
    modifier: Modifier = Modifier
) {
    // As in the apps section, every bridge flag requires the Standard variant together with the
    // Xmb category layout.
    val isStandardXmb = layoutSpec.variant == HomeLayoutVariant.Standard &&
        romCategoryLayoutMode == RomCategoryLayoutMode.Xmb

    // Last non-null platform id, used by the overlay on the return path.
    var lastActivePlatform by remember { mutableStateOf(activeRomCategoryId) }
    var dismissedReturnOverlayFor by remember { mutableStateOf<String?>(null) }
    var pendingReturnOverlayClearFor by remember { mutableStateOf<String?>(null) }
    var suppressBridgeOverlay by remember { mutableStateOf(false) }

    // Same steady-state rule as the apps bridge: a platform is open, not dismissed, the exit has
    // not started and progress is at least 0.999.
    val bridgeVisible = isStandardXmb &&
        activeRomCategoryId != null &&
        dismissedReturnOverlayFor != activeRomCategoryId &&
        !xmbExitStarted &&
        xmbExitProgress >= 0.999f

    // Returning to the grid clears dismissal and pending state; opening a platform records it in
    // lastActivePlatform.
    LaunchedEffect(activeRomCategoryId) {
        if (activeRomCategoryId == null) {
            suppressBridgeOverlay = dismissedReturnOverlayFor != lastActivePlatform
            dismissedReturnOverlayFor = null
            pendingReturnOverlayClearFor = null
        } else {
            lastActivePlatform = activeRomCategoryId
            suppressBridgeOverlay = false
        }
    }

    // Waits three frames, then dismisses only if the requesting platform is still open; the effect
    // restarts whenever either key changes.
    LaunchedEffect(pendingReturnOverlayClearFor, activeRomCategoryId) {
        val pending = pendingReturnOverlayClearFor ?: return@LaunchedEffect
        // Keep the bridge visible for a few more frames before dismissing it
        repeat(3) { withFrameNanos { } }
        if (activeRomCategoryId == pending) {
            dismissedReturnOverlayFor = pending
        }
        pendingReturnOverlayClearFor = null
    }

    // A dismissed platform is drawn again while its exit progress is below 1, faded by that
    // progress.
    val bridgeExiting = isStandardXmb &&
        activeRomCategoryId != null &&
        dismissedReturnOverlayFor == activeRomCategoryId &&
        xmbExitProgress < 1f

    // While xmbReturnFromBrowser is set on the grid, the platform just left is shown at full
    // alpha.
    val bridgeReturnCategoryId = if (
        isStandardXmb &&
        xmbReturnFromBrowser &&
        activeRomCategoryId == null
    ) {
        lastActivePlatform
    } else {
        null
    }
    val showBridgeOverlay = bridgeReturnCategoryId != null
    // The open platform wins over the remembered one; if both are null, no overlay is drawn.
    val overlayCategoryId = activeRomCategoryId ?: bridgeReturnCategoryId

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (activeRomCategoryId == null) {
            // Artwork options are resolved from browserState per tab id whenever the grid calls
            // the lambda.
            RomCategoryGrid(
                layoutSpec = layoutSpec,
                gridColumns = browserState.categoryGridColumns,
                gridCellDp = browserState.categoryGridCellDp,
                viewportConfig = browserState.romCategoryViewport,
                tabs = romTabs,
                romsByTab = romsByTab,
                retroAchievementGameIds = retroAchievementGameIdsForRoms,
                hazeState = hazeState,
                tabArtworkOptions = { tabId -> browserState.resolveTabArtworkOptions(tabId) },
                onAddCategory = onAddTab,
                onCategorySelected = onCategorySelected,
                onCategoryFocused = onCategoryFocused,
                onCategoryLongPress = onCategoryLongPress,
                isEditing = isEditing,
                onUpdatePlatformTabOrder = onUpdatePlatformTabOrder,
                onLayoutModeChange = onCategoryLayoutModeChange,
                modifier = Modifier.fillMaxSize(),
                initialLayoutMode = romCategoryLayoutMode,
                initialFocusedCategoryId = initialFocusedCategoryId,
                useTooltipForOneRow = browserState.tooltipUseForOneRow,
                useTooltipForGrids = browserState.tooltipUseForGrids,
                useFullPanelShape = useFullPanelShape,
                focusRequestKey = romCategoryFocusSignal,
                requestInitialFocus = requestCategoryFocus,
                windowHasFocus = windowHasFocus,
                romBrowserGridCellDp = browserState.gridCellDp,
                romBrowserGridCellDpByTab = browserState.gridCellDpByTab,
                romBrowserViewport = browserState.romBrowserViewport,
                romBrowserViewportByTab = browserState.romBrowserViewportByTab,
                xmbReturnFromBrowser = xmbReturnFromBrowser,
                onXmbReturnOverlayReady = onXmbReturnConsumed
            )
        } else {
            // Keyed by platform id, so state remembered inside the pane is not carried across
            // platforms; the id is smart-cast to non-null in this branch.
            key(activeRomCategoryId) {
                // As in the apps section, the dismiss callback only records the current id for the
                // delayed clear.
                RomsBrowserPane(
                    state = browserState,
                    selectionState = selectionState,
                    isSearchActive = isSearchActive,
                    isEditing = isEditing,
                    categoryId = activeRomCategoryId,
                    selectedRomId = restoredSelectedRomId,
                    layoutMode = layoutMode,
                    onLayoutModeChange = onBrowserLayoutModeChange,
                    listLayout = listLayout,
                    onListLayoutChange = onListLayoutChange,
                    isXmbLayout = isStandardXmb,
                    showTitleSection = showTitleSection,
                    onRefresh = onRefresh,
                    onBack = onBack,
                    xmbExitProgress = xmbExitProgress,
                    onSearchQueryChange = onSearchQueryChange,
                    onClearSearch = { onSearchActiveChange(false) },
                    onToggleSearch = { onSearchActiveChange(!isSearchActive) },
                    onDecreaseDensity = onDecreaseDensity,
                    onIncreaseDensity = onIncreaseDensity,
                    onToggleVisibility = { rom, visible ->
                        val romCategoryId = browserState.activeTabId
                        if (!romCategoryId.isNullOrEmpty()) {
                            // The tab id comes from browserState.activeTabId, not
                            // activeRomCategoryId; when it is null or empty, the toggle is
                            // dropped.
                            onToggleRomVisibility(romCategoryId, rom.id, visible)
                        }
                    },
                    onRomFocused = onRomFocused,
                    onRomActivated = onRomActivated,
                    onRomLongPressed = onRomLongPressed,
                    onBeginRomBrowserEntryWarmup = onBeginRomBrowserEntryWarmup,
                    onCompleteRomBrowserEntryWarmup = onCompleteRomBrowserEntryWarmup,
                    onRetroAchievementsRegisterHashes = onRetroAchievementsRegisterHashes,
                    onRetroAchievementsShowDetails = onRetroAchievementsShowDetails,
                    onShowGameInfo = onShowGameInfo,
                    retroAchievementsState = retroAchievementsState,
                    modifier = Modifier.fillMaxSize(),
                    focusRequestKey = romBrowserFocusSignal,
                    allowAutoFocus = allowAutoFocus,
                    requestBrowserFocus = requestBrowserFocus,
                    windowHasFocus = effectiveWindowFocus,
                    onFolderNavigationStateChange = onFolderNavigationStateChange,
                    folderNavigationRequest = folderNavigationRequest,
                    onFolderNavigationConsumed = onFolderNavigationConsumed,
                    forceTabMigrationKey = forceTabMigrationKey,
                    onForceTabMigrationConsumed = onForceTabMigrationConsumed,
                    onShowTabMigrationProgress = onShowTabMigrationProgress,
                    onHideTabMigrationProgress = onHideTabMigrationProgress,
                    forceRetroHashRefresh = forceRetroHashRefresh,
                    onXmbBridgeDismissRequested = { pendingReturnOverlayClearFor = activeRomCategoryId },
                    layoutSpec = layoutSpec,
                    hazeState = hazeState
                )
            }
        }

        // Drawn above the grid or pane, using the ROM browser's cell sizes and viewports.
        if (bridgeVisible || bridgeExiting || showBridgeOverlay) {
            overlayCategoryId?.let { categoryId ->
                XmbContextBridgeOverlay(
                    browserState = browserState,
                    activeCategoryId = categoryId,
                    browserGridCellDp = browserState.gridCellDp,
                    browserGridCellDpByTab = browserState.gridCellDpByTab,
                    browserViewport = browserState.romBrowserViewport,
                    browserViewportByTab = browserState.romBrowserViewportByTab,
                    exitProgress = if (activeRomCategoryId != null) xmbExitProgress else 1f,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Draws a non-interactive XMB tile for one category. It resolves the category's tab and platform,
 * picks a label and icon, and sizes the tile from the available width and the category's viewport.
 * exitProgress becomes the tile's alpha: 0 hides it and 1 shows it fully.
 */
@Composable
private fun XmbContextBridgeOverlay(
    browserState: BrowserUiState,
    activeCategoryId: String,
    browserGridCellDp: Int,
    browserGridCellDpByTab: Map<String, Int>,
    browserViewport: BrowserViewportConfig,
    browserViewportByTab: Map<String, BrowserViewportConfig>,
    exitProgress: Float = 1f,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Recomputed only when the id or the tabs list changes. It is null when no tab has that id;
    // the label then falls back to the id itself, and no platform is known.
    val activeTab = remember(activeCategoryId, browserState.tabs) {
        browserState.tabs.firstOrNull { it.id == activeCategoryId }
    }
    // Only platform-filtered tabs yield a platform. Other filter kinds give null, so the asset and
    // icon lookups get no platform id.
    val activePlatform = activeTab?.filter as? LauncherTabFilter.Platform
    // The fallback chain skips blank values: a tab labelled with spaces and platform id p1 shows
    // p1. If both the label and platform id are blank or missing, the category id is shown.
    val label = remember(activeCategoryId, activeTab, activePlatform) {
        activeTab?.label?.takeIf { it.isNotBlank() }
            ?: activePlatform?.platformId?.takeIf { it.isNotBlank() }
            ?: activeCategoryId
    }
    // Assets are looked up by the chosen label and platform id; a null iconFile marks the icon as
    // unresolved.
    val platformAssets = rememberPlatformAssets(label, activePlatform?.platformId)
    val hasResolvedIcon = platformAssets.iconFile != null
    // Reuse an already decoded icon from Coil's memory cache when available
    val cachedIconPainter = remember(platformAssets.iconFile) {
        platformAssets.iconFile?.let { file ->
            val epoch = AssetReloadSignal.epoch.value
            // The key combines the hash of the file's path, its modification time and the reload
            // epoch, so a changed file or a new epoch yields a different key. The epoch is read
            // only when the iconFile key changes; a later epoch change on its own does not rerun
            // this block.
            val cacheKey = "platform-icon-${file.absolutePath.hashCode()}-${file.lastModified()}-$epoch"
            // Yields null when the loader has no memory cache or no entry under that key; nothing
            // is loaded or decoded here.
            Coil.imageLoader(context).memoryCache?.get(MemoryCache.Key(cacheKey))?.bitmap?.asImageBitmap()?.let(::BitmapPainter)
        }
    }
    // Called on every composition, whether or not a cached painter was found; it supplies the icon
    // when the cache misses.
    val platformIconPainter = rememberPlatformIconPainter(
        platformName = label,
        variant = activePlatform?.platformId,
        assets = platformAssets
    )
    // With a resolved icon file, the cached bitmap wins and the platform painter is the fallback.
    // Without one, the bundled no-console drawable is shown.
    val iconPainter: Painter = if (hasResolvedIcon) {
        cachedIconPainter ?: platformIconPainter
    } else {
        painterResource(R.drawable.no_console_icon)
    }
    val focusRequester = remember { FocusRequester() }

    // BoxWithConstraints supplies maxWidth, which caps the icon size below.
    BoxWithConstraints(modifier = modifier) {
        // A per-tab cell size overrides the global one, and the result is then clamped to 32..320.
        // For example, 400 becomes 320 and 20 becomes 32.
        val effectiveBrowserGridCellDp = remember(activeCategoryId, browserGridCellDpByTab, browserGridCellDp) {
            browserGridCellDpByTab[activeCategoryId] ?: browserGridCellDp
        }.coerceIn(32, 320)
        // A per-tab viewport overrides the global one and is normalized before its XMB icon size
        // level is read.
        val normalizedViewport = remember(activeCategoryId, browserViewportByTab, browserViewport) {
            (browserViewportByTab[activeCategoryId] ?: browserViewport).normalized()
        }
        val iconSizeLevel = normalizedViewport.xmbIconSizeLevel
        // Cell size with a 56dp floor, so a clamped 32 becomes 56.
        val cellIconSize = effectiveBrowserGridCellDp.dp.coerceAtLeast(56.dp)
        // 30 percent of the available width, never below 56dp: a width of 1000dp gives 300dp, and
        // a width of 150dp gives 56dp.
        val maxIconSize = (maxWidth * 0.30f).coerceAtLeast(56.dp)
        // The inner value is at most maxIconSize, so coerceAtLeast returns maxIconSize, and the
        // level's reduction is subtracted from it with a 56dp floor. Example with width 1000dp and
        // cell 160dp: min(160, 300) = 160, max(300, 160) = 300, and the result is 300 minus the
        // reduction for the level.
        val iconSize = (maxIconSize.coerceAtLeast(cellIconSize.coerceAtMost(maxIconSize)) -
            ViewportIconSizing.reductionDpForBrowserXmbLevel(iconSizeLevel).dp).coerceAtLeast(56.dp)
        // Side length of the square tile: 62 percent of iconSize with a 56dp floor. An iconSize of
        // 300dp gives 186dp, and 80dp gives 56dp.
        val labelWidth = (iconSize * 0.62f).coerceAtLeast(56.dp)

        // The tile is centred vertically and inset 32dp from the start edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tile is for display only: the click handler does nothing and it is never shown
            // as virtually focused.
            XmbContextTile(
                label = label,
                iconPainter = iconPainter,
                hasResolvedIcon = hasResolvedIcon,
                isVirtuallyFocused = false,
                onClick = {},
                modifier = Modifier
                    .size(labelWidth)
                    .graphicsLayer {
                        // Callers pass 1 on the return path and when no category is active, so the
                        // tile fades only while an open category's exit progress is below 1.
                        alpha = exitProgress
                    },
                focusRequester = focusRequester
            )
        }
    }
}
