/*
 * Renders the home screen body from a very large set of hoisted state holders, callbacks and plain
 * values given to one private class. Its invoke() first sets up focus side effects. One effect
 * tracks whether the browser display from sharedState.dualDisplayState is this home display. On a
 * transition to owning it, that effect requests view and Compose focus, then marks focus as
 * acquired. A second effect then bumps a per-section focus counter. A third effect reacts to
 * window focus by clearing focus or restoring it and bumping the counter for the active section.
 * After that, the class provides three composition locals and hands almost every value unchanged
 * to HomeScreenContentInner. Along the way it applies Thor-mode overrides for navigation
 * visibility and defaults for nullable detail toggles. MutableState and MutableIntState holders
 * are passed as the same objects, so writes made inside HomeScreenContentInner are seen by whoever
 * created them.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalView
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.details.DetailAssets
import com.calnovik.launcher.ui.details.DualDisplayDetailStatus
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomeNavigationControl
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.LocalHomeInteractionMode
import com.calnovik.launcher.ui.home.shared.LocalHomeNavigationControl
import com.calnovik.launcher.ui.home.shared.LocalHomeXmbEnabled
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.roms.RomItem
import dev.chrisbanes.haze.HazeState
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input for one render of the home body as private constructor properties; nothing is
 * computed or stored beyond them. Parameters typed MutableState, MutableIntState,
 * MutableFloatState, SnapshotStateList or SnapshotStateMap are shared holders that invoke() either
 * forwards as-is or reads through .value. Plain Boolean, String, List and Map parameters are fixed
 * for the lifetime of an instance, so a change to them needs a new instance built on the next
 * recomposition of the caller.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
private class HomeScreenContentBody(
    private val sharedState: HomeSharedState,
    private val homeDisplayId: Int,
    private val overlayActive: Boolean,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeAppCategoryId: MutableState<String>,
    private val effectiveWindowFocus: Boolean,
    private val retroFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val focusManager: FocusManager,
    private val canRequestSectionFocus: Boolean,
    private val quickAccessFocusSignal: MutableIntState,
    private val activeRomCategoryId: MutableState<String>,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
    private val interactionMode: MutableState<HomeInteractionMode>,
    private val verticalGridLayoutOnHome: MutableState<Boolean>,
    private val verticalGridLayoutOnConsoles: MutableState<Boolean>,
    private val verticalGridLayoutOnCategories: MutableState<Boolean>,
    private val verticalGridLayoutOnRoms: MutableState<Boolean>,
    private val verticalGridLayoutOnApps: MutableState<Boolean>,
    private val modifier: Modifier,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val uiSoundController: UiSoundController,
    private val isAddTabDialogVisible: Boolean,
    private val homeDialogState: HomeDialogState,
    private val isRetroAchievementDetailDialogVisible: Boolean,
    private val isRetroGameDetailsDialogVisible: Boolean,
    private val allContextMenuActions: List<ContextMenuAction>,
    private val contextMenuDismissHandler: () -> Unit,
    private val xmbNavBarDefaultVisibleDurationMs: Long,
    private val exitRomBrowser: () -> Unit,
    private val exitAppBrowser: () -> Unit,
    private val defaultContextMenuTitle: String,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val showAddTabNameDialog: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val showCommandPicker: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val appTabs: List<BrowserTabState>,
    private val defaultAppCategoryId: String,
    private val quickAccessReturnKey: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedAppCategoryId: MutableState<String>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val xmbReturnFromRomBrowser: MutableState<Boolean>,
    private val romXmbExitProgressTarget: MutableFloatState,
    private val romXmbExitInProgress: MutableState<Boolean>,
    private val xmbReturnFromAppBrowser: MutableState<Boolean>,
    private val appXmbExitProgressTarget: MutableFloatState,
    private val appXmbExitInProgress: MutableState<Boolean>,
    private val xmbNavBarVisibleDurationMs: MutableState<Long>,
    private val xmbNavBarShowSignal: MutableIntState,
    private val romBrowserCanNavigateUp: MutableState<Boolean>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val newDialogFocusKey: MutableIntState,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val romsByTab: Map<String, List<RomItem>>,
    private val romTabs: List<BrowserTabState>,
    private val context: Context,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuFocusKey: MutableState<Int>,
    private val homeOverlayHazeState: HazeState,
    private val tabNameDraft: MutableState<String>,
    private val homeHazeState: HazeState,
    private val changeCommandLabel: String,
    private val appBrowserLayoutMode: BrowserLayoutMode,
    private val appBrowserListLayout: BrowserListLayout,
    private val handleRomCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    private val clearSelectionAction: () -> Unit,
    private val dismissAddEditConsole: () -> Unit,
    private val dismissSettingsOrCloseDialogs: () -> Unit,
    private val closeNewDialogs: () -> Unit,
    private val iisuSettingsSnapshot: IisuSettingsSnapshot,
    private val iisuSettingsCallbacks: IisuSettingsCallbacks,
    private val iisuSettingsAutoOpenSubPageRequestId: MutableState<Long>,
    private val iisuSettingsAutoOpenSubPageId: MutableState<String?>,
    private val iisuSettingsAutoOpenSubPageTitle: MutableState<String?>,
    private val themeCreationState: HomeThemeCreationState,
    private val retroHashesByRomId: SnapshotStateMap<String, RetroAchievementRomHash>,
    private val hasRetroAchievementsSession: Boolean,
    private val romBrowserLayoutMode: BrowserLayoutMode,
    private val romBrowserListLayout: BrowserListLayout,
    private val inlineSliderContent: @Composable () -> Unit,
    private val inlineEditorContent: @Composable () -> Unit,
    private val blurVisible: Boolean,
    private val focusedBackdropFile: File?,
    private val isDarkTheme: Boolean,
    private val shouldRenderSingleScreenBackdrop: Boolean,
    private val backgroundSkrimOpacity: MutableFloatState,
    private val forceBlurDismiss: MutableState<Boolean>,
    private val shouldNudgeProfile: MutableState<Boolean?>,
    private val activateFocusedItem: () -> Boolean,
    private val focusedBackdropRom: RomItem?,
    private val focusedBackdropApp: InstalledApp?,
    private val showSingleScreenFocusedTitle: Boolean,
    private val focusedCategoryBackdropSelection: Pair<String, String>?,
    private val focusedBackdropDetailAssets: DetailAssets?,
    private val showHudMediaAndAchievements: Boolean,
    private val hidePrimaryNavigationByScene: Boolean,
    private val showHomeHud: Boolean,
    private val showPrimaryNavigationByDefault: Boolean,
    private val homeDateTime: State<ZonedDateTime>,
    private val homeSystemStatus: State<DualDisplayDetailStatus>,
    private val titleImageForFocusedInSingleScreenHud: MutableState<Boolean>,
    private val showDualDetailGameplaySlides: MutableState<Boolean?>,
    private val showDualDetailAchievementsSummary: MutableState<Boolean>,
    private val showDualDetailConnectedFriends: MutableState<Boolean>,
    private val showDualDetailButtonHint: MutableState<Boolean?>,
    private val isSingleScreenViewEnabled: Boolean,
    private val homeTimeText: String,
    private val homeDateText: String,
    private val showTemporaryNavigation: Boolean,
    private val retroConsoleIdByTab: Map<String, Int>,
    private val tabLabelById: Map<String, String>,
    private val tabPlatformIdById: Map<String, String?>,
    private val allowEditing: Boolean,
    private val quickAccessRestoreFocusKey: MutableState<String?>,
    private val handleHomeAppSelected: (InstalledApp) -> Unit,
    private val handleHomeRomSelected: (RomItem) -> Unit,
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val handleRomFocused: (RomItem) -> Unit,
    private val handleHomeAppLongPress: (InstalledApp) -> Unit,
    private val handleHomeRomLongPress: (RomItem) -> Unit,
    private val handleRetroAchievementsRegisterHashes:
        (Int, Map<String, RetroAchievementRomHash>) -> Unit,
    private val shouldRequestHomeFocus: Boolean,
    private val appCategoryInitialFocusId: String?,
    private val handleAppCategorySelected: (BrowserTabState) -> Unit,
    private val handleAppCategoryFocused: (RomCategorySelection?) -> Unit,
    private val handleAppCategoryLongPress: (BrowserTabState) -> Unit,
    private val handleAppCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    private val shouldRequestAppsCategoryFocus: Boolean,
    private val shouldRequestAppsBrowserFocus: Boolean,
    private val onSearchActiveChange: (Boolean) -> Unit,
    private val handleAppLongPress: (InstalledApp) -> Unit,
    private val handleAppActivated: (InstalledApp) -> Unit,
    private val retroAchievementGameIdsForRoms: Map<String, Long>,
    private val romCategoryInitialFocusId: String?,
    private val handleRomCategorySelected: (BrowserTabState) -> Unit,
    private val handleCategoryFocused: (RomCategorySelection?) -> Unit,
    private val handleRomCategoryLongPress: (BrowserTabState) -> Unit,
    private val shouldRequestRomCategoryFocus: Boolean,
    private val shouldRequestRomBrowserFocus: Boolean,
    private val handleRomActivated: (RomItem) -> Unit,
    private val handleRomLongPress: (RomItem) -> Unit,
    private val folderNavigationRequest: FolderNavigationRequest?,
    private val shouldRequestRetroFocus: Boolean,
    private val shouldRequestFriendsFocus: Boolean,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val showAppsTitleSection: MutableState<Boolean?>,
    private val appXmbExitProgress: State<Float>,
    private val showRomsTitleSection: MutableState<Boolean?>,
    private val romXmbExitProgress: State<Float>,
    private val retroHashRefreshKey: MutableState<Long>,
    private val forceTabMigrationKey: MutableState<Any?>,
    private val pendingFolderNavigation: MutableState<FolderNavigationRequest?>,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val tabMigrationMenuActive: MutableState<Boolean>,
    private val showDualDetailSystemStatus: MutableState<Boolean>,
    private val xmbNavBarLongPressVisibleDurationMs: Long,
    private val addTabSetNameLabel: String,
    private val inlineAcceptLabel: String,
    private val tabNameOriginalDraft: MutableState<String?>,
    private val inlineEditorState: MutableState<InlineEditorState?>,
    private val romSearchDraft: MutableState<String?>,
    private val contextMenuJustClosed: MutableState<Boolean>,
    private val pendingAppLayoutMode: MutableState<BrowserLayoutMode?>,
    private val pendingAppListLayout: MutableState<BrowserListLayout?>,
    private val pendingAppBrowserGridRows: MutableState<Int?>,
    private val pendingAppBrowserGridColumns: MutableState<Int?>,
    private val pendingAppBrowserCompactRows: MutableState<Int?>,
    private val pendingAppBrowserHorizontalIconSizeLevel: MutableState<Int?>,
    private val pendingAppBrowserVerticalNeighbors: MutableState<Int?>,
    private val pendingAppBrowserXmbIconSizeLevel: MutableState<Int?>,
    private val isDialogSystemPickerOpen: MutableState<Boolean?>,
    private val clearSearchLabel: String,
    private val romSearchOriginalDraft: MutableState<String?>,
    private val requestThemeMediaWithDialogLock: ((Uri) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val customScraperQueryOriginalDraft: MutableState<String?>,
    private val customScraperQueryDraft: MutableState<String?>,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val callbacks: HomeSharedCallbacks,
    private val isDialogStackTransitioning: MutableState<Boolean>,
    private val emptyContextMenuLabel: String,
) {
    // Lets an instance be called like a composable function, as in HomeScreenContentBody(...)().
    // Four LaunchedEffect blocks are declared before the content, and their bodies run after the
    // composition that first launches them or changes their keys. Any .value read in this body
    // subscribes it to recomposition; examples are interactionMode, the five vertical-grid flags,
    // homeDateTime and homeSystemStatus. A change to any of these therefore recomposes the whole
    // forwarding call below.
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    @Composable
    operator fun invoke() {
        // Kept across recompositions so the effects below and HomeScreenContentInner, which
        // receives it as focusRequester, all refer to one instance. Its requestFocus calls are
        // wrapped in runCatching because a FocusRequester that is not attached to a focus target
        // can throw.
        val focusRequester = remember { FocusRequester() }
        // The Android View hosting this composition; requesting focus on it first gives the
        // window-level view focus before the Compose-level request is made.
        val view = LocalView.current
        // A null browser display id becomes -1. So with no browser display, activeOnThisDisplay is
        // false unless homeDisplayId is itself -1. Example: browserDisplayId = null and
        // homeDisplayId = 0 gives -1 == 0, which is false.
        val expectedDisplayId = sharedState.dualDisplayState.browserDisplayId ?: -1
        // Recomputed on every composition and used as the key of the ownership effect, so that
        // effect restarts only when this Boolean flips.
        val activeOnThisDisplay = expectedDisplayId == homeDisplayId
        // Track whether the browser runs on this display; on gaining it,
        // grab view focus and remember that the launcher holds focus.
        var lastObservedOwnership by remember { mutableStateOf(activeOnThisDisplay) }
        // Starts false, so the section-signal effect below does nothing until ownership has
        // actually been gained. lastObservedOwnership is seeded with the current value, so a
        // browser already on this display at first composition is not treated as a gain. Trace:
        // the first run has active = true and last = true, so the effect returns and the flag
        // stays false. Ownership is lost, so last = false. Ownership comes back, so last = true
        // and the flag becomes true.
        var hasAcquiredLauncherFocus by remember { mutableStateOf(false) }
        // Restarts on every change of activeOnThisDisplay and also runs once on entry into
        // composition. The equality guard below makes that first run a no-op.
        LaunchedEffect(activeOnThisDisplay) {
            // Copied before the write below so the comparison uses the ownership seen on the
            // previous run, not the one about to be stored.
            val wasOwned = lastObservedOwnership
            // Skips runs where nothing changed, which covers the initial launch because the
            // remembered value was seeded with the same Boolean.
            if (activeOnThisDisplay == wasOwned) return@LaunchedEffect
            // Stored before any focus work so the next run compares against this transition even
            // if the requests below fail.
            lastObservedOwnership = activeOnThisDisplay
            // Cleared on every real transition. Losing ownership therefore leaves the flag false,
            // and regaining it moves the flag from false to true, which changes the key of the
            // section-signal effect and restarts it.
            hasAcquiredLauncherFocus = false
            // Only a gain of ownership requests focus; a loss just records the new state and
            // leaves the flag cleared.
            if (activeOnThisDisplay) {
                // Each request has its own runCatching, so a failure on the view does not stop the
                // Compose request on the next line.
                runCatching { view.requestFocus() }
                // Asks Compose to move focus to the target that HomeScreenContentInner attaches
                // this requester to.
                runCatching { focusRequester.requestFocus() }
                // Set whether or not either request succeeded, since runCatching discards both
                // outcomes.
                hasAcquiredLauncherFocus = true
            }
        }
        // Once focus is held and no overlay is shown, re-signal focus for the active section.
        LaunchedEffect(hasAcquiredLauncherFocus, overlayActive) {
            // overlayActive is a plain constructor value used as a key. A new instance with a
            // different overlay flag restarts this effect, and the effect returns while the
            // overlay is shown or before focus has been acquired.
            if (overlayActive || !hasAcquiredLauncherFocus) return@LaunchedEffect
            // activeSection is read when the effect runs, not used as a key, so switching sections
            // alone does not fire a new signal here. Only the Retro and Apps sections get a signal
            // from this effect; QuickAccess, Roms, Friends and any other section fall to else and
            // get nothing.
            when (activeSection.value) {
                // Incrementing the shared counter is a state write. HomeScreenContentInner
                // receives the same MutableIntState, so it observes the new value; the number
                // itself has no other use in this file.
                HomePrimarySection.Retro -> retroFocusSignal.intValue++
                HomePrimarySection.Apps -> if (activeAppCategoryId.value.isNullOrEmpty()) {
                    // Applies when the active app category id is the empty string. The holder is a
                    // non-null String, so isNullOrEmpty acts here only as an empty check.
                    appsCategoryFocusSignal.intValue++
                } else {
                    // Applies to any non-empty app category id. Example: "" bumps
                    // appsCategoryFocusSignal, while "x" bumps appsBrowserFocusSignal.
                    appsBrowserFocusSignal.intValue++
                }
                else -> Unit
            }
        }

        // Keyed on Unit, so the block runs once each time this composable enters composition and
        // never on recomposition.
        LaunchedEffect(Unit) {
            // Logs the Thor-mode flag and overlay state as they were when the block launched;
            // later changes are not logged.
            Log.d("HomeScreen", "Home content started (thorMode=${sharedState.isThorMode}, overlayActive=$overlayActive)")
        }
        // Window focus changes: drop focus when lost, otherwise restore view focus and
        // signal the section that should take it.
        LaunchedEffect(effectiveWindowFocus, sharedState.isThorMode) {
            // Keyed on window focus and Thor mode only. overlayActive and canRequestSectionFocus
            // are taken from the composition that launched the effect, so a later change to either
            // does not rerun this block. Losing window focus clears Compose focus and stops there,
            // with no signal sent.
            if (!effectiveWindowFocus) {
                // Drops whatever Compose element holds focus, so nothing inside the home content
                // stays focused while the window is unfocused.
                focusManager.clearFocus()
                // Returning here means a focus loss never bumps any section signal.
                return@LaunchedEffect
            }
            // An overlay blocks focus restoration only outside Thor mode. Example: overlay on and
            // Thor off returns here; overlay on and Thor on continues and requests focus.
            if (overlayActive && !sharedState.isThorMode) return@LaunchedEffect
            // Same order as the ownership effect: the host view first, then the Compose requester,
            // each guarded separately.
            runCatching { view.requestFocus() }
            // Runs even if the view request above failed, since that failure was absorbed by its
            // own runCatching.
            runCatching { focusRequester.requestFocus() }
            // Only the section signal is gated by this flag. View and Compose focus have already
            // been requested even when it is false.
            if (!canRequestSectionFocus) return@LaunchedEffect
            // Unlike the ownership effect, this mapping covers five sections. QuickAccess, Retro
            // and Friends each have one counter. Apps and Roms each pick between a category
            // counter and a browser counter, using the same empty-id test.
            when (activeSection.value) {
                // Bumps the shared quick-access counter that HomeScreenContentInner also receives.
                HomePrimarySection.QuickAccess -> quickAccessFocusSignal.intValue++
                HomePrimarySection.Apps -> if (activeAppCategoryId.value.isNullOrEmpty()) {
                    // An empty app category id sends focus to the app category signal.
                    appsCategoryFocusSignal.intValue++
                } else {
                    // A non-empty app category id sends focus to the app browser signal.
                    appsBrowserFocusSignal.intValue++
                }
                // Roms follows the same rule as Apps, using activeRomCategoryId.
                HomePrimarySection.Roms -> if (activeRomCategoryId.value.isNullOrEmpty()) {
                    // An empty rom category id bumps romCategoryFocusSignal.
                    romCategoryFocusSignal.intValue++
                } else {
                    // A non-empty rom category id bumps romBrowserFocusSignal.
                    romBrowserFocusSignal.intValue++
                }
                // Retro and Friends each have a single counter and no category test.
                HomePrimarySection.Retro -> retroFocusSignal.intValue++
                HomePrimarySection.Friends -> friendsFocusSignal.intValue++
                else -> Unit
            }
        }
        // Everything composed inside HomeScreenContentInner reads these three locals.
        // HomeNavigationControl is rebuilt on every recomposition from the current values of the
        // five vertical-grid flags. LocalHomeXmbEnabled is always true from this provider.
        CompositionLocalProvider(
            LocalHomeInteractionMode provides interactionMode.value,
            LocalHomeNavigationControl provides HomeNavigationControl(
                verticalGridOnHome = verticalGridLayoutOnHome.value,
                verticalGridOnConsoles = verticalGridLayoutOnConsoles.value,
                verticalGridOnCategories = verticalGridLayoutOnCategories.value,
                verticalGridOnRoms = verticalGridLayoutOnRoms.value,
                verticalGridOnApps = verticalGridLayoutOnApps.value,
            ),
            LocalHomeXmbEnabled provides true,
        ) {
            // Most arguments pass straight through under the same name, and the holders are the
            // same objects, so writes made by the inner content reach their owners. Several values
            // are resolved here instead. Callback properties named handleX are passed as onX. The
            // raw hidePrimaryNavigationByScene goes to sceneForbidsRoutineChrome. Time, status and
            // detail toggles are passed as current .value snapshots. Null gameplay-slide or
            // button-hint settings default to !isThorMode, for example true outside Thor mode and
            // false in it.
            HomeScreenContentInner(
                modifier = modifier,
                focusRequester = focusRequester,
                callbacks = sharedCallbacks,
                interactionMode = interactionMode,
                uiSoundController = uiSoundController,
                dualDisplayState = sharedState.dualDisplayState,
                isAddTabDialogVisible = isAddTabDialogVisible,
                homeDialogState = homeDialogState,
                isRetroAchievementDetailDialogVisible = isRetroAchievementDetailDialogVisible,
                isRetroGameDetailsDialogVisible = isRetroGameDetailsDialogVisible,
                allContextMenuActions = allContextMenuActions,
                dismissDialogs = contextMenuDismissHandler,
                xmbNavBarDefaultVisibleDurationMs = xmbNavBarDefaultVisibleDurationMs,
                onExitRomBrowser = exitRomBrowser,
                onExitAppBrowser = exitAppBrowser,
                defaultContextMenuTitle = defaultContextMenuTitle,
                showContextMenu = showContextMenu,
                homeDialogMenuState = homeDialogMenuState,
                progressDialogState = progressDialogState,
                showAddTabNameDialog = showAddTabNameDialog,
                showRomSearchDialog = showRomSearchDialog,
                showCommandPicker = showCommandPicker,
                contextMenuFocusedIndex = contextMenuFocusedIndex,
                activeSection = activeSection,
                appTabs = appTabs,
                defaultAppCategoryId = defaultAppCategoryId,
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
                homeOverlayHazeState = homeOverlayHazeState,
                tabNameDraft = tabNameDraft,
                homeHazeState = homeHazeState,
                changeCommandLabel = changeCommandLabel,
                appBrowserLayoutMode = appBrowserLayoutMode,
                appBrowserListLayout = appBrowserListLayout,
                onRomCategoryLayoutModeChange = handleRomCategoryLayoutModeChange,
                onClearSelection = clearSelectionAction,
                onDismissAddEditConsole = dismissAddEditConsole,
                onDismissSettingsOrCloseDialogs = dismissSettingsOrCloseDialogs,
                onCloseNewDialogs = closeNewDialogs,
                iisuSettingsSnapshot = iisuSettingsSnapshot,
                iisuSettingsCallbacks = iisuSettingsCallbacks,
                iisuSettingsAutoOpenSubPageRequestId = iisuSettingsAutoOpenSubPageRequestId,
                iisuSettingsAutoOpenSubPageId = iisuSettingsAutoOpenSubPageId,
                iisuSettingsAutoOpenSubPageTitle = iisuSettingsAutoOpenSubPageTitle,
                themeCreationState = themeCreationState,
                retroHashesByRomId = retroHashesByRomId,
                hasRetroAchievementsSession = hasRetroAchievementsSession,
                romBrowserLayoutMode = romBrowserLayoutMode,
                romBrowserListLayout = romBrowserListLayout,
                inlineSliderContent = inlineSliderContent,
                inlineEditorContent = inlineEditorContent,
                blurVisible = blurVisible,
                focusedBackdropFile = focusedBackdropFile,
                isDarkTheme = isDarkTheme,
                shouldRenderSingleScreenBackdrop = shouldRenderSingleScreenBackdrop,
                backgroundSkrimOpacity = backgroundSkrimOpacity,
                overlayActive = overlayActive,
                forceBlurDismiss = forceBlurDismiss,
                shouldNudgeProfile = shouldNudgeProfile,
                focusManager = focusManager,
                activateFocusedItem = activateFocusedItem,
                focusedBackdropRom = focusedBackdropRom,
                focusedBackdropApp = focusedBackdropApp,
                showSingleScreenFocusedTitle = showSingleScreenFocusedTitle,
                focusedCategoryBackdropSelection = focusedCategoryBackdropSelection,
                focusedBackdropDetailAssets = focusedBackdropDetailAssets,
                showHudMediaAndAchievements = showHudMediaAndAchievements,
                sceneForbidsRoutineChrome = hidePrimaryNavigationByScene,
                hidePrimaryNavigationByScene = if (sharedState.isThorMode) {
                    // In Thor mode, hiding primary navigation follows the HUD setting instead of
                    // the scene flag, which still reaches the inner content as
                    // sceneForbidsRoutineChrome. Example: showHomeHud = false gives hide = true
                    // and show-by-default = false.
                    !showHomeHud
                } else {
                    // Outside Thor mode the scene flag is used as given.
                    hidePrimaryNavigationByScene
                },
                showPrimaryNavigationByDefault = if (sharedState.isThorMode) {
                    // In Thor mode, showing navigation by default is the HUD setting itself, so
                    // the two navigation arguments are always opposite values there.
                    showHomeHud
                } else {
                    // Outside Thor mode the caller's default-visibility value passes through
                    // unchanged, independent of the scene flag.
                    showPrimaryNavigationByDefault
                },
                homeTime = homeDateTime.value,
                homeSystemStatus = homeSystemStatus.value,
                titleImageForFocusedInSingleScreenHud = titleImageForFocusedInSingleScreenHud.value,
                showDualDetailGameplaySlides = showDualDetailGameplaySlides.value ?: !sharedState.isThorMode,
                showDualDetailAchievementsSummary = showDualDetailAchievementsSummary.value,
                showDualDetailConnectedFriends = showDualDetailConnectedFriends.value,
                showDualDetailButtonHint = showDualDetailButtonHint.value ?: !sharedState.isThorMode,
                isSingleScreenViewEnabled = isSingleScreenViewEnabled,
                homeTimeText = homeTimeText,
                homeDateText = homeDateText,
                showTemporaryNavigation = showTemporaryNavigation,
                retroConsoleIdByTab = retroConsoleIdByTab,
                tabLabelById = tabLabelById,
                tabPlatformIdById = tabPlatformIdById,
                allowEditing = allowEditing,
                quickAccessRestoreFocusKey = quickAccessRestoreFocusKey,
                onHomeAppSelected = handleHomeAppSelected,
                onHomeRomSelected = handleHomeRomSelected,
                onAppFocused = handleAppFocused,
                onRomFocused = handleRomFocused,
                onHomeAppLongPress = handleHomeAppLongPress,
                onHomeRomLongPress = handleHomeRomLongPress,
                onRetroAchievementsRegisterHashes = handleRetroAchievementsRegisterHashes,
                shouldRequestHomeFocus = shouldRequestHomeFocus,
                appCategoryInitialFocusId = appCategoryInitialFocusId,
                onAppCategorySelected = handleAppCategorySelected,
                onAppCategoryFocused = handleAppCategoryFocused,
                onAppCategoryLongPress = handleAppCategoryLongPress,
                onAppCategoryLayoutModeChange = handleAppCategoryLayoutModeChange,
                shouldRequestAppsCategoryFocus = shouldRequestAppsCategoryFocus,
                shouldRequestAppsBrowserFocus = shouldRequestAppsBrowserFocus,
                onSearchActiveChange = onSearchActiveChange,
                onAppLongPress = handleAppLongPress,
                onAppActivated = handleAppActivated,
                retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms,
                romCategoryInitialFocusId = romCategoryInitialFocusId,
                onRomCategorySelected = handleRomCategorySelected,
                onCategoryFocused = handleCategoryFocused,
                onRomCategoryLongPress = handleRomCategoryLongPress,
                shouldRequestRomCategoryFocus = shouldRequestRomCategoryFocus,
                shouldRequestRomBrowserFocus = shouldRequestRomBrowserFocus,
                effectiveWindowFocus = effectiveWindowFocus,
                onRomActivated = handleRomActivated,
                onRomLongPress = handleRomLongPress,
                folderNavigationRequest = folderNavigationRequest,
                shouldRequestRetroFocus = shouldRequestRetroFocus,
                shouldRequestFriendsFocus = shouldRequestFriendsFocus,
                contextMenuStack = contextMenuStack,
                contextMenuContextualOverride = contextMenuContextualOverride,
                showSystemContextMenuActions = showSystemContextMenuActions,
                retroFocusSignal = retroFocusSignal,
                quickAccessFocusSignal = quickAccessFocusSignal,
                appsCategoryFocusSignal = appsCategoryFocusSignal,
                appsBrowserFocusSignal = appsBrowserFocusSignal,
                showAppsTitleSection = showAppsTitleSection,
                appXmbExitProgress = appXmbExitProgress,
                romCategoryFocusSignal = romCategoryFocusSignal,
                romBrowserFocusSignal = romBrowserFocusSignal,
                showRomsTitleSection = showRomsTitleSection,
                romXmbExitProgress = romXmbExitProgress,
                friendsFocusSignal = friendsFocusSignal,
                retroHashRefreshKey = retroHashRefreshKey,
                forceTabMigrationKey = forceTabMigrationKey,
                pendingFolderNavigation = pendingFolderNavigation,
                tabMigrationTaskKey = tabMigrationTaskKey,
                tabMigrationTaskLabel = tabMigrationTaskLabel,
                tabMigrationMenuActive = tabMigrationMenuActive,
                showDualDetailSystemStatus = showDualDetailSystemStatus,
                xmbNavBarLongPressVisibleDurationMs = xmbNavBarLongPressVisibleDurationMs,
                addTabSetNameLabel = addTabSetNameLabel,
                inlineAcceptLabel = inlineAcceptLabel,
                tabNameOriginalDraft = tabNameOriginalDraft,
                inlineEditorState = inlineEditorState,
                romSearchDraft = romSearchDraft,
                contextMenuJustClosed = contextMenuJustClosed,
                pendingAppLayoutMode = pendingAppLayoutMode,
                pendingAppListLayout = pendingAppListLayout,
                pendingAppBrowserGridRows = pendingAppBrowserGridRows,
                pendingAppBrowserGridColumns = pendingAppBrowserGridColumns,
                pendingAppBrowserCompactRows = pendingAppBrowserCompactRows,
                pendingAppBrowserHorizontalIconSizeLevel = pendingAppBrowserHorizontalIconSizeLevel,
                pendingAppBrowserVerticalNeighbors = pendingAppBrowserVerticalNeighbors,
                pendingAppBrowserXmbIconSizeLevel = pendingAppBrowserXmbIconSizeLevel,
                isDialogSystemPickerOpen = isDialogSystemPickerOpen,
                clearSearchLabel = clearSearchLabel,
                romSearchOriginalDraft = romSearchOriginalDraft,
                requestThemeMediaWithDialogLock = requestThemeMediaWithDialogLock,
                coroutineScope = coroutineScope,
                stableContext = stableContext,
                dismissContextMenu = dismissContextMenu,
                activeTaskCancelHandlers = activeTaskCancelHandlers,
                scraperContextMenuPinned = scraperContextMenuPinned,
                scraperProgressMenuActive = scraperProgressMenuActive,
                customScraperQueryOriginalDraft = customScraperQueryOriginalDraft,
                customScraperQueryDraft = customScraperQueryDraft,
                scraperMatchSelectionPreview = scraperMatchSelectionPreview,
                callbacks = callbacks,
                isDialogStackTransitioning = isDialogStackTransitioning,
                emptyContextMenuLabel = emptyContextMenuLabel,
            )
        }
    }
}
