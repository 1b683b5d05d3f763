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
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.buildTopLevelContextItems
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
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
    // Runs during composition because the builders call remember; invoke must be called from a
    // composable scope and on every recomposition, in the same branch order, so that remembered
    // slots line up between passes.
    @Composable
    override fun invoke(
        it: HomeDialogMenuState.TopLevel,
    ): List<ContextMenuItem> {
        // Active task entries come first and are built for every section, so a running task can
        // always be cancelled from the top-level menu whatever screen is showing.
        val topLevelItems = buildTopLevelActiveTaskItems(
            context,
            activeTaskCancelHandlers,
            callbacks,
            progressDialogState,
            progressDialogFocusKey,
        )
        // Branch order decides which builder wins. Home and RetroAchievements are matched first,
        // Apps only without an open category, and everything else, including Apps with a category
        // open, falls to the generic builder.
        val contextMenuItems = if (activeSection.value == HomePrimarySection.Home) {
            val quickAccessItems = buildHomeQuickAccessContextMenuItems(
                browserState = homeSharedState.browserState,
                selectionState = homeSharedState.selectionState,
                retroAchievementsState = homeSharedState.retroAchievementsState,
                retroHashesByRomId = retroHashesByRomId,
                retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms,
                scraperState = homeSharedState.scraperState,
                tabLabelById = tabLabelById,
                quickAccessEditable = allowEditing,
                quickAccessDeleteModeEnabled = isEditingState.value,
                onQuickAccessDeleteModeChange = run {
                    // Shadows the property with a local so the remember block captures the value
                    // read at this point; the same pattern is repeated for the other remembered
                    // handlers below.
                    val isEditingState = isEditingState
                    // Keyed on the state holder, so the editing callback is rebuilt only when a
                    // different MutableState is passed in; reading or writing its value does not
                    // recreate it.
                    remember(isEditingState) {
                        HomeScreenWideBaseItemsEditing(isEditingState)
                    }
                },
                onClearSelectedQuickAccessItems = clearSelectionAction,
                onIncreaseQuickAccessDensity = callbacks.onIncreaseQuickAccessDensity,
                onDecreaseQuickAccessDensity = callbacks.onDecreaseQuickAccessDensity,
                onAdjustAppSizeVariant = HomeScreenWideBaseItemsDensityUp(
                    callbacks = callbacks,
                ),
                onAdjustRomSizeVariant = HomeScreenWideBaseItemsDensityDown(
                    callbacks = callbacks,
                ),
                onFocusFirstQuickAccessItem = run {
                    val quickAccessFocusSignal = quickAccessFocusSignal
                    // Not keyed: the first quickAccessFocusSignal seen in this slot is kept for
                    // the life of the composition, so a different MutableIntState passed later is
                    // ignored here.
                    remember {
                        HomeScreenWideBaseItemsQuickAccessFocus(
                            quickAccessFocusSignal = quickAccessFocusSignal,
                        )
                    }
                },
                onToggleAppShortcut = callbacks.onToggleAppShortcut,
                onToggleRomShortcut = callbacks.onToggleRomShortcut,
                onUpdateAppLinkedBehavior = callbacks.onUpdateAppLinkedPreference,
                onUpdateRomLinkedBehavior = callbacks.onUpdateRomLinkedPreference,
                onUpdateAppLaunchBehavior = callbacks.onUpdateAppLaunchPreference,
                onUpdateRomLaunchBehavior = callbacks.onUpdateRomLaunchPreference,
                onSetRomTitleSectionMode = callbacks.onSetRomTitleSectionMode,
                onSetRomTrophyIconCorner = callbacks.onSetRomTrophyIconCorner,
                onSetRomTrophyIconAlpha = callbacks.onSetRomTrophyIconAlpha,
                onSetRomCustomName = callbacks.onSetRomCustomName,
                onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                scraperContextMenuPinned = run {
                    val scraperContextMenuPinned = scraperContextMenuPinned
                    // Not keyed, so the pinned callback keeps the scraperContextMenuPinned holder
                    // captured on first composition. The prompt and job handlers below are rebuilt
                    // on every call and always see the current holder.
                    remember {
                        HomeScreenWideBaseItemsScraperPinned(
                            scraperContextMenuPinned = scraperContextMenuPinned,
                        )
                    }
                },
                onSearchScraperForManagedApk = HomeScreenWideBaseItemsScraperPrompt(
                    homeSharedState = homeSharedState,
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
                ),
                onOpenScraperJobDialog = HomeScreenWideBaseItemsScraperJob(
                    scraperContextMenuPinned = scraperContextMenuPinned,
                    scraperProgressMenuActive = scraperProgressMenuActive,
                    context = context,
                    homeSharedState = homeSharedState,
                    closeNewDialogs = closeNewDialogs,
                    progressDialogState = progressDialogState,
                    callbacks = callbacks,
                    progressDialogFocusKey = progressDialogFocusKey,
                ),
                onCancelActiveTask = HomeScreenWideBaseItemsCancelTask(
                    context = context,
                    cancellableTasks = activeTaskCancelHandlers,
                    callbacks = callbacks,
                    progressDialogState = progressDialogState,
                    progressDialogFocusKey = progressDialogFocusKey,
                ),
                onDismiss = run {
                    val contextMenuDismissHandler = contextMenuDismissHandler
                    // Keyed on the dismiss lambda, so a new handler from the caller replaces the
                    // wrapped one. An unstable lambda that changes identity on each recomposition
                    // will rebuild this wrapper on every pass.
                    remember(contextMenuDismissHandler) {
                        HomeScreenWideBaseItemsDismiss(
                            contextMenuDismissHandler = contextMenuDismissHandler,
                        )
                    }
                },
                emptyQuickAccessLabel = emptyContextMenuLabel,
            )
            // The Home branch result; it is appended after the active task entries.
            quickAccessItems
        } else if (activeSection.value == HomePrimarySection.RetroAchievements) {
            // The RetroAchievements menu reuses the scraper prompt, job, cancel and dismiss
            // wiring, but through its own Retro handler types instead of the Home ones.
            val retroAchievementItems = buildRetroAchievementsContextMenu(
                retroState = homeSharedState.retroAchievementsState,
                scraperState = homeSharedState.scraperState,
                onRefresh = callbacks.onRetroAchievementsRefresh,
                onLogout = callbacks.onRetroAchievementsLogout,
                onSearchScraperForManagedApk = HomeScreenWideBaseItemsRetroPrompt(
                    homeSharedState = homeSharedState,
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
                ),
                onOpenScraperJobDialog = HomeScreenWideBaseItemsRetroJob(
                    scraperContextMenuPinned = scraperContextMenuPinned,
                    scraperProgressMenuActive = scraperProgressMenuActive,
                    context = context,
                    homeSharedState = homeSharedState,
                    closeNewDialogs = closeNewDialogs,
                    progressDialogState = progressDialogState,
                    callbacks = callbacks,
                    progressDialogFocusKey = progressDialogFocusKey,
                ),
                scraperContextMenuPinned = run {
                    val scraperContextMenuPinned = scraperContextMenuPinned
                    // Unkeyed like the Home pinned handler, so the first scraperContextMenuPinned
                    // holder is kept for this slot.
                    remember {
                        HomeScreenWideBaseItemsRetroPinned(
                            scraperContextMenuPinned = scraperContextMenuPinned,
                        )
                    }
                },
                onCancelActiveTask = HomeScreenWideBaseItemsRetroCancel(
                    context = context,
                    cancellableTasks = activeTaskCancelHandlers,
                    callbacks = callbacks,
                    progressDialogState = progressDialogState,
                    progressDialogFocusKey = progressDialogFocusKey,
                ),
                onDismiss = run {
                    val contextMenuDismissHandler = contextMenuDismissHandler
                    // Keyed on the dismiss lambda, like the Home dismiss handler.
                    remember(contextMenuDismissHandler) {
                        HomeScreenWideBaseItemsRetroDismiss(
                            contextMenuDismissHandler = contextMenuDismissHandler,
                        )
                    }
                },
            )
            // The RetroAchievements branch result; it is appended after the active task entries.
            retroAchievementItems
        } else if (activeSection.value == HomePrimarySection.Apps && activeAppCategoryId.value == null) {
            // This branch only runs when no app category is open, so the menu targets the last
            // selected category tab instead. If that id is null or matches no tab, browserTab is
            // null and the builder gets no tab.
            val browserTab = appTabs.firstOrNull { tab ->
                tab.id == lastSelectedAppCategoryId.value
            }
            // The arguments are positional, so their order has to match the
            // buildAppCategoryContextMenu signature exactly. Swapping two handlers of the same
            // type would compile but wire the wrong actions.
            val appsCategoryItems = buildAppCategoryContextMenu(
                browserTab,
                homeSharedState.browserState,
                homeSharedState.scraperState,
                appCategoryLayoutMode.value,
                HomeScreenWideBaseItemsAppsFocus(
                    callbacks = callbacks,
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                ),
                HomeScreenWideBaseItemsAppsFocusAlt(
                    callbacks = callbacks,
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                ),
                HomeScreenWideBaseItemsAppsIndex(
                    callbacks = callbacks,
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                ),
                HomeScreenWideBaseItemsAppsIndexAlt(
                    callbacks = callbacks,
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                ),
                HomeScreenWideBaseItemsAppsIndexB(
                    callbacks = callbacks,
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                ),
                HomeScreenWideBaseItemsAppsIndexC(
                    callbacks = callbacks,
                    appsCategoryFocusSignal = appsCategoryFocusSignal,
                ),
                handleAppCategoryLayoutModeChange,
                HomeScreenWideBaseItemsAppsClear(
                    homeSharedState = homeSharedState,
                    context = context,
                    callbacks = callbacks,
                ),
                HomeScreenWideBaseItemsAppsMedia(
                    requestThemeMediaWithDialogLock = requestThemeMediaWithDialogLock,
                    coroutineScope = coroutineScope,
                    stableContext = stableContext,
                    context = context,
                ),
                HomeScreenWideBaseItemsAppsMediaAlt(
                    homeSharedState = homeSharedState,
                    context = context,
                    coroutineScope = coroutineScope,
                    stableContext = stableContext,
                ),
                HomeScreenWideBaseItemsAppsPrompt(
                    homeSharedState = homeSharedState,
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
                ),
                HomeScreenWideBaseItemsAppsJob(
                    scraperContextMenuPinned = scraperContextMenuPinned,
                    scraperProgressMenuActive = scraperProgressMenuActive,
                    context = context,
                    homeSharedState = homeSharedState,
                    closeNewDialogs = closeNewDialogs,
                    progressDialogState = progressDialogState,
                    callbacks = callbacks,
                    progressDialogFocusKey = progressDialogFocusKey,
                ),
                run {
                    val scraperContextMenuPinned = scraperContextMenuPinned
                    // Unkeyed, so the scraperContextMenuPinned holder from first composition is
                    // kept.
                    remember {
                        HomeScreenWideBaseItemsAppsPinned(
                            scraperContextMenuPinned = scraperContextMenuPinned,
                        )
                    }
                },
                HomeScreenWideBaseItemsAppsCancel(
                    context = context,
                    cancellableTasks = activeTaskCancelHandlers,
                    callbacks = callbacks,
                    progressDialogState = progressDialogState,
                    progressDialogFocusKey = progressDialogFocusKey,
                ),
                run {
                    val contextMenuDismissHandler = contextMenuDismissHandler
                    // Keyed on the dismiss lambda, so a new handler from the caller is picked up.
                    remember(contextMenuDismissHandler) {
                        HomeScreenWideBaseItemsAppsDismiss(
                            contextMenuDismissHandler = contextMenuDismissHandler,
                        )
                    }
                },
            )
            // The Apps category branch result; it is appended after the active task entries.
            appsCategoryItems
        } else {
            // The fallback covers ROM sections, and Apps with an open category. The category ids
            // and the focused ROM category's label and id are passed as plain values read now, so
            // this branch recomposes when those states change.
            val buildTopLevelContextItems = buildTopLevelContextItems(
                activeSection = activeSection.value,
                activeRomCategoryId = activeRomCategoryId.value,
                activeAppCategoryId = activeAppCategoryId.value,
                focusedRomCategoryLabel = focusedRomCategory.value?.label,
                focusedRomCategoryId = focusedRomCategory.value?.id,
                onCreateCategory = HomeScreenWideBaseItemsHomeNew(
                    callbacks = callbacks,
                    homeDialogMenuState = homeDialogMenuState,
                    newDialogFocusKey = newDialogFocusKey,
                ),
                onCreateCategoryWithName = HomeScreenWideBaseItemsHomeNewNamed(
                    callbacks = callbacks,
                    homeDialogMenuState = homeDialogMenuState,
                    newDialogFocusKey = newDialogFocusKey,
                ),
                onRefreshMetadata = callbacks.onRefreshMetadata,
                onDismiss = run {
                    val contextMenuDismissHandler = contextMenuDismissHandler
                    // Keyed on the dismiss lambda, like the other section branches.
                    remember(contextMenuDismissHandler) {
                        HomeScreenWideBaseItemsHomeDismiss(
                            contextMenuDismissHandler = contextMenuDismissHandler,
                        )
                    }
                },
            )
            // The fallback branch result; it is appended after the active task entries.
            buildTopLevelContextItems
        }
        // Concatenation keeps the task entries first. If there are no active tasks, the result is
        // exactly the section items; if both lists are empty, the menu has no items.
        val finalItems = topLevelItems + contextMenuItems
        return finalItems
    }
}
