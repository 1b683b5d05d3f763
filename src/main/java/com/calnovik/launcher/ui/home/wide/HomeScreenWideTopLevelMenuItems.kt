/*
 * Supplies the entry list of the top-level context menu as a composable function object, so a
 * caller can invoke it like a lambda for a TopLevel menu state. The constructor only stores state
 * holders and callbacks. Each call to invoke builds handler objects from them and hands them to
 * exactly one section builder, chosen from the active section and the open app category. The
 * section, category ids, editing flag, layout mode and focused ROM category are read from snapshot
 * state during the call, so the list recomposes when any of them changes. Several handlers receive
 * the same progress dialog holder and focus key, so they act on one shared dialog slot.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.BaseItemsBackgroundTask
import com.calnovik.launcher.ui.home.BaseItemsDecreaseCategoryDensity
import com.calnovik.launcher.ui.home.BaseItemsDismissContextMenu
import com.calnovik.launcher.ui.home.BaseItemsEditingToggle
import com.calnovik.launcher.ui.home.BaseItemsIncreaseCategoryDensity
import com.calnovik.launcher.ui.home.BaseItemsScraperPinnedToggle
import com.calnovik.launcher.ui.home.BaseItemsScraperProgress
import com.calnovik.launcher.ui.home.BaseItemsSetCategoryColumns
import com.calnovik.launcher.ui.home.BaseItemsSetCategoryListRows
import com.calnovik.launcher.ui.home.BaseItemsSetCategoryRows
import com.calnovik.launcher.ui.home.BaseItemsSetCategoryXmbNeighbors
import com.calnovik.launcher.ui.home.BaseItemsSetQuickAccessRows
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.buildTopLevelContextItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.buildActiveTaskContextMenuItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.buildAppCategoryContextMenu
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.buildHomeQuickAccessContextMenuItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.buildRetroAchievementsContextMenu
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.scrapers.ScraperSelectionPrompt
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the top-level context menu: the active task entries followed by the
 * items for the currently active home section.
 */
internal class HomeScreenWideTopLevelMenuItems(
    private val homeSharedState: HomeSharedState,
    private val retroHashesByRomId: SnapshotStateMap<String, RetroAchievementRomHash>,
    private val retroAchievementGameIdsForRoms: Map<String, Long>,
    private val tabLabelById: Map<String, String>,
    private val allowEditing: Boolean,
    private val isEditingState: MutableState<Boolean>,
    private val clearSelectionAction: () -> Unit,
    private val callbacks: HomeSharedCallbacks,
    private val contextMenuDismissHandler: () -> Unit,
    private val emptyContextMenuLabel: String,
    private val appTabs: List<BrowserTabState>,
    private val handleAppCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val quickAccessFocusSignal: MutableIntState,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appsCategoryFocusSignal: MutableIntState,
    private val requestThemeMediaWithDialogLock: ((Uri) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : @Composable (HomeDialogMenuState.TopLevel) -> List<ContextMenuItem> {
    // Handlers that are not wrapped in remember, such as the task and scraper progress handlers
    // and the Apps density actions, are new objects on every recomposition. In the fallback,
    // adding or editing a console first calls the tab callback, then sets homeDialogMenuState to
    // AddEditConsole, then increments newDialogFocusKey. That last step writes a new integer each
    // time, so the key differs on every opening even when the dialog state equals the previous
    // one.
    @Composable
    override fun invoke(
        it: HomeDialogMenuState.TopLevel,
    ): List<ContextMenuItem> {
        // The task, scraper and dismiss handlers are shared by every section builder below.
        val onOpenBackgroundTask = BaseItemsBackgroundTask(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
        )
        // This is a plain lambda, built again on every call. It forwards the prompt and the
        // closeDialogsOnChoice flag along with every section, category, pinning, preview and
        // progress holder, so the runtime host gets all of them through one entry point. The Home
        // branch wraps it so the flag is always false. The RetroAchievements and Apps builders
        // receive the two-argument form and choose the flag themselves.
        val onShowScraperSelectionMenu: (ScraperSelectionPrompt, Boolean) -> Unit = { prompt, closeDialogsOnChoice ->
            HomeScreenRuntimeHost.showScraperSelectionMenu(
                sharedState = homeSharedState,
                context = context,
                dialogMenuOrigin = dialogMenuOrigin,
                activeSection = activeSection,
                activeRomCategoryId = activeRomCategoryId,
                activeAppCategoryId = activeAppCategoryId,
                scraperContextMenuPinned = scraperContextMenuPinned,
                scraperProgressMenuActive = scraperProgressMenuActive,
                callbacks = callbacks,
                scraperMatchSelectionPreview = scraperMatchSelectionPreview,
                closeNewDialogs = closeNewDialogs,
                progressDialogState = progressDialogState,
                progressDialogFocusKey = progressDialogFocusKey,
                prompt = prompt,
                closeDialogsOnChoice = closeDialogsOnChoice,
            )
        }
        // Receives the same scraperContextMenuPinned and scraperProgressMenuActive holders as the
        // selection menu, and the pinned toggle gets the same pinned holder, so all of them work
        // on one pair of flags rather than separate copies.
        val onShowScraperProgressMenu = BaseItemsScraperProgress(
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            context = context,
            sharedState = homeSharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            callbacks = callbacks,
            progressDialogFocusKey = progressDialogFocusKey,
        )
        // Takes a local copy of the property, so the remember lambda below closes over the holder
        // itself and not over this instance of the class.
        val scraperContextMenuPinned = scraperContextMenuPinned
        // Not keyed, so the pinned callback keeps the scraperContextMenuPinned holder captured on
        // first composition.
        val setScraperContextMenuPinned = remember { BaseItemsScraperPinnedToggle(scraperContextMenuPinned) }
        // Takes a local copy for the same capture reason, so the remember key and the captured
        // handler are the same value.
        val contextMenuDismissHandler = contextMenuDismissHandler
        // Keyed on the handler, so the same dismiss wrapper is returned across recompositions. A
        // new wrapper is built only when a different handler instance arrives at this position.
        val onDismiss = remember(contextMenuDismissHandler) { BaseItemsDismissContextMenu(contextMenuDismissHandler) }
        // Branch order decides which builder wins. Home and RetroAchievements are matched first,
        // Apps only without an open category, and everything else, including Apps with a category
        // open, falls to the generic builder. Every branch puts the active task entries first, so
        // a running task can always be opened from the top-level menu whatever screen is showing.
        return if (activeSection.value == HomePrimarySection.Home) {
            // Home gets the most wiring. The editing flag is passed as its current value plus a
            // remembered setter. Quick access density, rows and columns come from callbacks, with
            // rows going through a BaseItemsSetQuickAccessRows wrapper built on each call. Scraper
            // selection is wrapped so closeDialogsOnChoice is false here. This builder also
            // receives emptyContextMenuLabel, which no other branch passes.
            buildHomeQuickAccessContextMenuItems(
                browserState = homeSharedState.browserState,
                selectionState = homeSharedState.selectionState,
                retroAchievementsState = homeSharedState.retroAchievementsState,
                retroHashesByRomId = retroHashesByRomId,
                retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms,
                scraperState = homeSharedState.scraperState,
                tabLabelById = tabLabelById,
                allowEditing = allowEditing,
                isEditing = isEditingState.value,
                setIsEditing = run {
                    // Shadowed locally for the same capture reason as scraperContextMenuPinned
                    // above.
                    val isEditingState = isEditingState
                    // Keyed on the holder, so the setter is rebuilt only if a different
                    // MutableState is passed. This remember sits inside the Home branch, so
                    // Compose drops it while another section is active and creates a new toggle
                    // when Home is shown again.
                    remember(isEditingState) { BaseItemsEditingToggle(isEditingState) }
                },
                clearSelectionAction = clearSelectionAction,
                onIncreaseQuickAccessDensity = callbacks.onIncreaseQuickAccessDensity,
                onDecreaseQuickAccessDensity = callbacks.onDecreaseQuickAccessDensity,
                onSetQuickAccessRows = BaseItemsSetQuickAccessRows(callbacks),
                onSetQuickAccessColumns = callbacks.onSetQuickAccessGridColumns,
                bumpQuickAccessFocusSignal = run {
                    val quickAccessFocusSignal = quickAccessFocusSignal
                    // Unlike the editing toggle, this remember has no key, so it keeps the first
                    // quickAccessFocusSignal holder. Like the toggle, it lives only while the Home
                    // branch is composed and is recreated on returning to Home.
                    remember { QuickAccessFocusBump(quickAccessFocusSignal) }
                },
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
                setScraperContextMenuPinned = setScraperContextMenuPinned,
                showScraperSelectionMenu = { prompt -> onShowScraperSelectionMenu(prompt, false) },
                showScraperProgressMenu = onShowScraperProgressMenu,
                onOpenBackgroundTask = onOpenBackgroundTask,
                onDismiss = onDismiss,
                emptyLabel = emptyContextMenuLabel,
            )
        } else if (activeSection.value == HomePrimarySection.RetroAchievements) {
            // The RetroAchievements menu wires only refresh and logout from callbacks, plus the
            // shared scraper, task and dismiss handlers. It gets no editing, density or media
            // actions.
            buildRetroAchievementsContextMenu(
                retroAchievementsState = homeSharedState.retroAchievementsState,
                scraperState = homeSharedState.scraperState,
                onRefresh = callbacks.onRetroAchievementsRefresh,
                onLogout = callbacks.onRetroAchievementsLogout,
                onShowScraperSelectionMenu = onShowScraperSelectionMenu,
                onShowScraperProgressMenu = onShowScraperProgressMenu,
                setScraperContextMenuPinned = setScraperContextMenuPinned,
                onOpenBackgroundTask = onOpenBackgroundTask,
                onDismiss = onDismiss,
            )
        } else if (activeSection.value == HomePrimarySection.Apps && activeAppCategoryId.value == null) {
            // Resolves the tab for the last selected app category rather than for
            // activeAppCategoryId, which is null in this branch. The result is null when no tab's
            // id equals the stored value, and the first matching tab wins if ids repeat. A null
            // result is passed to the builder as its state.
            val browserTab = appTabs.firstOrNull { tab ->
                tab.id == lastSelectedAppCategoryId.value
            }
            // Every density and size action is built with callbacks and appsCategoryFocusSignal,
            // so each one has the apps category focus signal at hand. These actions, along with
            // the refresh and media actions, are created anew on each call rather than remembered.
            // The layout mode goes in as its current value, and changes go through
            // handleAppCategoryLayoutModeChange, since this class never writes
            // appCategoryLayoutMode. The media manage and delete actions get coroutineScope
            // alongside both context and stableContext.
            buildAppCategoryContextMenu(
                state = browserTab,
                browserState = homeSharedState.browserState,
                scraperState = homeSharedState.scraperState,
                appCategoryLayoutMode = appCategoryLayoutMode.value,
                onIncreaseCategoryGridDensity = BaseItemsIncreaseCategoryDensity(callbacks, appsCategoryFocusSignal),
                onDecreaseCategoryGridDensity = BaseItemsDecreaseCategoryDensity(callbacks, appsCategoryFocusSignal),
                onSetCategoryGridRows = BaseItemsSetCategoryRows(callbacks, appsCategoryFocusSignal),
                onSetCategoryGridColumns = BaseItemsSetCategoryColumns(callbacks, appsCategoryFocusSignal),
                onSetCategoryListRows = BaseItemsSetCategoryListRows(callbacks, appsCategoryFocusSignal),
                onSetCategoryXmbIconSizeLevel = BaseItemsSetCategoryXmbNeighbors(callbacks, appsCategoryFocusSignal),
                onCategoryLayoutModeChange = handleAppCategoryLayoutModeChange,
                onRefreshCategoryMetadata = RefreshAppCategoryMetadataAction(homeSharedState, context, callbacks),
                onManageCategoryMedia = ThemeMediaSlotHandler(
                    requestThemeMediaWithDialogLock = requestThemeMediaWithDialogLock,
                    coroutineScope = coroutineScope,
                    stableContext = stableContext,
                    context = context,
                ),
                onDeleteCategoryAppsMedia = MediaSlotDeleteAction(
                    sharedState = homeSharedState,
                    context = context,
                    coroutineScope = coroutineScope,
                    stableContext = stableContext,
                ),
                onShowScraperSelectionMenu = onShowScraperSelectionMenu,
                onShowScraperProgressMenu = onShowScraperProgressMenu,
                setScraperContextMenuPinned = setScraperContextMenuPinned,
                onOpenBackgroundTask = onOpenBackgroundTask,
                onDismiss = onDismiss,
            )
        } else {
            // The fallback covers ROM sections, and Apps with an open category. The category ids
            // and the focused ROM category's label and id are passed as plain values read now, so
            // this branch recomposes when those states change. Its builder has no task entries of
            // its own, so they are put in front here.
            buildActiveTaskContextMenuItems(onOpenBackgroundTask) + buildTopLevelContextItems(
                section = activeSection.value,
                activeRomCategoryId = activeRomCategoryId.value,
                activeAppCategoryId = activeAppCategoryId.value,
                focusedConsoleName = focusedRomCategory.value?.label,
                focusedConsoleId = focusedRomCategory.value?.id,
                onAddConsole = {
                    callbacks.onBeginAddTab()
                    homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(isEditing = false)
                    newDialogFocusKey.intValue += 1
                },
                onEditConsole = { tabId ->
                    callbacks.onEditTab(tabId)
                    homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(isEditing = true, editingTabId = tabId)
                    newDialogFocusKey.intValue += 1
                },
                onRefreshMetadata = callbacks.onRefreshMetadata,
                onDismiss = onDismiss,
            )
        }
    }
}
