package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter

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
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.roms.RomItem

import dev.chrisbanes.haze.HazeState

import java.io.File
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the home screen's root needs and passes it, unchanged, to two consumers: the
 * key handler and the overlay content. Many `MutableState` and `MutableIntState` objects go to
 * both. A write made by the key handler, such as opening the context menu or moving the active
 * section, is therefore seen by the overlay on its next recomposition, and the reverse also holds.
 * Plain values like the `Boolean` visibility flags, labels and maps are fixed when the instance is
 * built. A new instance is needed for the handlers to see a new value of any of them.
 */
internal class HomeScreenContentBody(
    private val modifier: Modifier,
    private val rootFocusRequester: FocusRequester,
    private val homeCallbacks: HomeSharedCallbacks,
    private val interactionMode: MutableState<HomeInteractionMode>,
    private val uiSoundController: UiSoundController,
    private val homeState: HomeSharedState,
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
    private val progressDialogState: MutableState<ContextMenuProgressDialogState>,
    private val showAddTabNameDialog: MutableState<Boolean>,
    private val showRomSearchDialog: MutableState<Boolean>,
    private val showCommandPicker: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val appTabs: List<BrowserTabState>,
    private val defaultAppCategoryId: String,
    private val quickAccessReturnKey: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val activeAppCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedAppCategoryId: MutableState<String>,
    private val activeRomCategoryId: MutableState<String>,
    private val focusedRomCategory: MutableState<RomCategorySelection>,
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
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState>,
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
    private val overlayActive: Boolean,
    private val forceBlurDismiss: MutableState<Boolean>,
    private val shouldNudgeProfile: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val activateFocusedItem: () -> Boolean,
    private val focusedBackdropRom: RomItem?,
    private val focusedBackdropApp: InstalledApp?,
    private val showSingleScreenFocusedTitle: Boolean,
    private val focusedCategoryBackdropSelection: Pair<String, String>?,
    private val focusedBackdropDetailAssets: DetailAssets,
    private val showHudMediaAndAchievements: Boolean,
    private val hidePrimaryNavigationByScene: Boolean,
    private val showHomeHud: Boolean,
    private val showPrimaryNavigationByDefault: Boolean,
    private val homeDateTime: State<ZonedDateTime>,
    private val homeSystemStatus: State<DualDisplayDetailStatus>,
    private val titleImageForFocusedInSingleScreenHud: MutableState<Boolean>,
    private val showDualDetailGameplaySlides: MutableState<Boolean>,
    private val showDualDetailAchievementsSummary: MutableState<Boolean>,
    private val showDualDetailConnectedFriends: MutableState<Boolean>,
    private val showDualDetailButtonHint: MutableState<Boolean>,
    private val isSingleScreenViewEnabled: Boolean,
    private val homeTimeText: String,
    private val homeDateText: String,
    private val showTemporaryNavigation: Boolean,
    private val retroConsoleIdByTab: Map<String, Int>,
    private val tabLabelById: Map<String, String>,
    private val tabPlatformIdById: Map<String, String>,
    private val allowEditing: Boolean,
    private val quickAccessRestoreFocusKey: MutableState<String?>,
    private val handleHomeAppSelected: (InstalledApp) -> Unit,
    private val handleHomeRomSelected: (RomItem) -> Unit,
    private val handleAppFocused: (InstalledApp?) -> Unit,
    private val handleRomFocused: (RomItem?) -> Unit,
    private val handleHomeAppLongPress: (InstalledApp?) -> Unit,
    private val handleHomeRomLongPress: (RomItem?) -> Unit,
    private val handleRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit,
    private val shouldRequestHomeFocus: Boolean,
    private val appCategoryInitialFocusId: String?,
    private val handleAppCategorySelected: (BrowserTabState) -> Unit,
    private val handleAppCategoryFocused: (RomCategorySelection) -> Unit,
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
    private val handleCategoryFocused: (RomCategorySelection) -> Unit,
    private val handleRomCategoryLongPress: (BrowserTabState) -> Unit,
    private val shouldRequestRomCategoryFocus: Boolean,
    private val shouldRequestRomBrowserFocus: Boolean,
    private val effectiveWindowFocus: Boolean,
    private val handleRomActivated: (RomItem) -> Unit,
    private val handleRomLongPress: (RomItem) -> Unit,
    private val folderNavigationRequest: FolderNavigationRequest,
    private val shouldRequestRetroFocus: Boolean,
    private val shouldRequestFriendsFocus: Boolean,
    private val quickAccessFocusSignal: MutableIntState,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val showAppsTitleSection: MutableState<Boolean>,
    private val appXmbExitProgress: State<Float>,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val showRomsTitleSection: MutableState<Boolean>,
    private val romXmbExitProgress: State<Float>,
    private val retroHashRefreshKey: MutableState<Long>,
    private val forceTabMigrationKey: MutableState<Any?>,
    private val pendingFolderNavigation: MutableState<FolderNavigationRequest>,
    private val tabMigrationTaskKey: MutableState<String?>,
    private val tabMigrationTaskLabel: MutableState<String?>,
    private val tabMigrationMenuActive: MutableState<Boolean>,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
    private val showDualDetailSystemStatus: MutableState<Boolean>,
    private val xmbNavBarLongPressVisibleDurationMs: Long,
    private val addTabSetNameLabel: String,
    private val inlineAcceptLabel: String,
    private val tabNameOriginalDraft: MutableState<String?>,
    private val inlineEditorState: MutableState<InlineEditorState?>,
    private val romSearchDraft: MutableState<String>,
    private val contextMenuJustClosed: MutableState<Boolean>,
    private val pendingAppLayoutMode: MutableState<BrowserLayoutMode?>,
    private val pendingAppListLayout: MutableState<BrowserListLayout?>,
    private val pendingAppBrowserGridRows: MutableState<Int?>,
    private val pendingAppBrowserGridColumns: MutableState<Int?>,
    private val pendingAppBrowserCompactRows: MutableState<Int?>,
    private val pendingAppBrowserHorizontalIconSizeLevel: MutableState<Int?>,
    private val pendingAppBrowserVerticalNeighbors: MutableState<Int?>,
    private val pendingAppBrowserXmbIconSizeLevel: MutableState<Int?>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>,
    private val clearSearchLabel: String,
    private val romSearchOriginalDraft: MutableState<String?>,
    private val requestThemeMediaWithDialogLock: ((Uri) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val dismissContextMenu: MutableState<(() -> Unit)?>,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val customScraperQueryOriginalDraft: MutableState<String?>,
    private val customScraperQueryDraft: MutableState<String>,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val callbacks: HomeSharedCallbacks,
    private val isDialogStackTransitioning: MutableState<Boolean>,
    private val emptyContextMenuLabel: String,
) {
    // Root scaffold of the home screen: routes pointer and key input, then draws the overlay content.
    @Composable
    operator fun invoke() {
        Scaffold(
                modifier = modifier
                        .fillMaxSize()
                        .focusRequester(rootFocusRequester)
                        .focusable()
                        .pointerInteropFilter(HomeScreenPointerHandler(homeCallbacks, interactionMode))
                        .onPreviewKeyEvent(HomeScreenKeyHandler(uiSoundController, homeState, isAddTabDialogVisible, homeCallbacks, homeDialogState, isRetroAchievementDetailDialogVisible, isRetroGameDetailsDialogVisible, allContextMenuActions, contextMenuDismissHandler, xmbNavBarDefaultVisibleDurationMs, exitRomBrowser, exitAppBrowser, defaultContextMenuTitle, interactionMode, showContextMenu, homeDialogMenuState, progressDialogState, showAddTabNameDialog, showRomSearchDialog, showCommandPicker, contextMenuFocusedIndex, activeSection, appTabs, defaultAppCategoryId, quickAccessReturnKey, focusedRomCategoryId, lastSelectedRomCategoryId, isSearchActive, isEditing, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId, activeRomCategoryId, focusedRomCategory, xmbReturnFromRomBrowser, romXmbExitProgressTarget, romXmbExitInProgress, xmbReturnFromAppBrowser, appXmbExitProgressTarget, appXmbExitInProgress, xmbNavBarVisibleDurationMs, xmbNavBarShowSignal, romBrowserCanNavigateUp, dialogMenuOrigin, newDialogFocusKey, romCategoryLayoutMode, appCategoryLayoutMode, focusedRomBrowserRomId, focusedAppBrowserPackageName, quickAccessLastFocusedKey, platformCategorySubmenuPath, platformCategoryReturnState, platformCategoryReturnSubmenuPath, progressDialogFocusKey, settingsReturnMenuState, settingsReturnPlatformSubmenuPath, settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey, romsByTab, romTabs, context, contextMenuTitle, contextMenuFocusKey)),
                contentWindowInsets = WindowInsets(0, 0, 0, 0),
                content = HomeScreenOverlayContent(homeState, homeOverlayHazeState, tabNameDraft, isAddTabDialogVisible, homeCallbacks, isRetroGameDetailsDialogVisible, isRetroAchievementDetailDialogVisible, homeHazeState, homeDialogState, changeCommandLabel, appBrowserLayoutMode, appBrowserListLayout, handleRomCategoryLayoutModeChange, isEditing, clearSelectionAction, activeRomCategoryId, dismissAddEditConsole, dismissSettingsOrCloseDialogs, showContextMenu, activeSection, romCategoryLayoutMode, appCategoryLayoutMode, lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, quickAccessReturnKey, quickAccessLastFocusedKey, romsByTab, closeNewDialogs, iisuSettingsSnapshot, iisuSettingsCallbacks, iisuSettingsAutoOpenSubPageRequestId, iisuSettingsAutoOpenSubPageId, iisuSettingsAutoOpenSubPageTitle, themeCreationState, retroHashesByRomId, hasRetroAchievementsSession, romBrowserLayoutMode, romBrowserListLayout, contextMenuFocusedIndex, contextMenuDismissHandler, inlineSliderContent, inlineEditorContent, blurVisible, focusedBackdropFile, isDarkTheme, shouldRenderSingleScreenBackdrop, backgroundSkrimOpacity, overlayActive, defaultContextMenuTitle, showCommandPicker, showAddTabNameDialog, showRomSearchDialog, homeDialogMenuState, platformCategorySubmenuPath, platformCategoryReturnState, platformCategoryReturnSubmenuPath, progressDialogState, settingsReturnMenuState, settingsReturnPlatformSubmenuPath, settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey, dialogMenuOrigin, forceBlurDismiss, focusedRomCategory, newDialogFocusKey, progressDialogFocusKey, shouldNudgeProfile, romTabs, context, contextMenuTitle, contextMenuFocusKey, focusManager, activateFocusedItem, focusedBackdropRom, focusedBackdropApp, showSingleScreenFocusedTitle, focusedCategoryBackdropSelection, focusedBackdropDetailAssets, showHudMediaAndAchievements, hidePrimaryNavigationByScene, showHomeHud, showPrimaryNavigationByDefault, homeDateTime, homeSystemStatus, titleImageForFocusedInSingleScreenHud, showDualDetailGameplaySlides, showDualDetailAchievementsSummary, showDualDetailConnectedFriends, uiSoundController, appTabs, defaultAppCategoryId, xmbReturnFromRomBrowser, romXmbExitProgressTarget, romXmbExitInProgress, xmbReturnFromAppBrowser, appXmbExitProgressTarget, appXmbExitInProgress, showDualDetailButtonHint, isSingleScreenViewEnabled, homeTimeText, homeDateText, showTemporaryNavigation, retroConsoleIdByTab, tabLabelById, tabPlatformIdById, allowEditing, quickAccessRestoreFocusKey, handleHomeAppSelected, handleHomeRomSelected, handleAppFocused, handleRomFocused, handleHomeAppLongPress, handleHomeRomLongPress, handleRetroAchievementsRegisterHashes, shouldRequestHomeFocus, appCategoryInitialFocusId, handleAppCategorySelected, handleAppCategoryFocused, handleAppCategoryLongPress, handleAppCategoryLayoutModeChange, shouldRequestAppsCategoryFocus, shouldRequestAppsBrowserFocus, onSearchActiveChange, exitAppBrowser, handleAppLongPress, handleAppActivated, retroAchievementGameIdsForRoms, romCategoryInitialFocusId, handleRomCategorySelected, handleCategoryFocused, handleRomCategoryLongPress, shouldRequestRomCategoryFocus, shouldRequestRomBrowserFocus, effectiveWindowFocus, exitRomBrowser, handleRomActivated, handleRomLongPress, folderNavigationRequest, shouldRequestRetroFocus, shouldRequestFriendsFocus, quickAccessFocusSignal, contextMenuStack, contextMenuContextualOverride, showSystemContextMenuActions, appsCategoryFocusSignal, appsBrowserFocusSignal, showAppsTitleSection, appXmbExitProgress, romCategoryFocusSignal, romBrowserFocusSignal, showRomsTitleSection, romXmbExitProgress, retroHashRefreshKey, forceTabMigrationKey, romBrowserCanNavigateUp, pendingFolderNavigation, tabMigrationTaskKey, tabMigrationTaskLabel, tabMigrationMenuActive, retroFocusSignal, friendsFocusSignal, showDualDetailSystemStatus, xmbNavBarLongPressVisibleDurationMs, xmbNavBarVisibleDurationMs, xmbNavBarShowSignal, addTabSetNameLabel, inlineAcceptLabel, tabNameOriginalDraft, inlineEditorState, romSearchDraft, contextMenuJustClosed, pendingAppLayoutMode, pendingAppListLayout, pendingAppBrowserGridRows, pendingAppBrowserGridColumns, pendingAppBrowserCompactRows, pendingAppBrowserHorizontalIconSizeLevel, pendingAppBrowserVerticalNeighbors, pendingAppBrowserXmbIconSizeLevel, isDialogSystemPickerOpen, clearSearchLabel, romSearchOriginalDraft, requestThemeMediaWithDialogLock, coroutineScope, stableContext, dismissContextMenu, activeTaskCancelHandlers, scraperContextMenuPinned, scraperProgressMenuActive, customScraperQueryOriginalDraft, customScraperQueryDraft, scraperMatchSelectionPreview, callbacks, isDialogStackTransitioning, emptyContextMenuLabel)
        )
    }
}
