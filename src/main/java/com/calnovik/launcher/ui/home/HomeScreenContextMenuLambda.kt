/*
 * Assembles the list of top-level context menu items for the home screen's dialog menu, based on
 * which primary section and category are active. Callers build one instance with the state handles
 * and callbacks it needs, then invoke it during composition. Each invocation puts the running-task
 * entries first and then appends the items from one of four builders. The closures handed to those
 * builders either write to the caller's MutableState holders (focus counters, dialog state,
 * scraper pin flags) or delegate to HomeScreenRuntimeHost helpers and HomeSharedCallbacks. Because
 * invoke is @Composable and calls remember, it can only run inside composition.
 */
package com.calnovik.launcher.ui.home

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
import kotlinx.coroutines.launch

/**
 * Implements the composable function type (HomeDialogMenuState.TopLevel) -> List<ContextMenuItem>,
 * so an instance can be passed anywhere that lambda shape is expected. Every MutableState,
 * MutableIntState and SnapshotStateMap parameter is a handle to state held by the caller. Writes
 * made by the menu closures change that shared state directly rather than a copy. Both context and
 * stableContext are kept because the app-category theme media helpers take them as separate
 * arguments.
 */
internal class HomeScreenContextMenuLambda(
    private val sharedState: HomeSharedState,
    private val retroHashesByRomId: SnapshotStateMap<String, RetroAchievementRomHash>,
    private val retroAchievementGameIdsForRoms: Map<String, Long>,
    private val tabLabelById: Map<String, String>,
    private val allowEditing: Boolean,
    private val isEditing: MutableState<Boolean>,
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
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val activeRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
    private val closeNewDialogs: () -> Unit,
    private val focusedAppCategoryId: MutableState<String?>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appsCategoryFocusSignal: MutableIntState,
    private val requestThemeMediaWithDialogLock: (onPicked: (Uri) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : @Composable (HomeDialogMenuState.TopLevel) -> List<ContextMenuItem> {
    // The result is rebuilt on every call. The remember calls below sit inside whichever when
    // branch runs, so each remembered lambda is tied to its branch's position in the composition.
    // Switching sections therefore composes a different remember slot instead of reusing one from
    // another branch.
    @Composable
    override fun invoke(state: HomeDialogMenuState.TopLevel): List<ContextMenuItem> {
        // Running task entries always come first, followed by the section-specific items.
        val taskItems = HomeScreenRuntimeHost.buildTopLevelActiveTaskItems(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
        )
        // The when has an else branch, so it always yields a list. The + operator produces a new
        // list holding the task items followed by the section items. If there are no running
        // tasks, only the section items appear.
        return taskItems + when {
            // Branches are tested top to bottom and the first match wins, so the order decides
            // which builder runs. Home goes to the quick-access menu and RetroAchievements to its
            // own menu. Apps goes to the category menu only while no app category is open.
            // Everything else falls to the generic builder, including Apps with an open category
            // and sections such as ROM categories. The active section is read again in each
            // condition through HomeScreenRuntimeHost.readActiveSection.
            HomeScreenRuntimeHost.readActiveSection(activeSection) == HomePrimarySection.Home -> {
                // The Home branch forwards most HomeSharedCallbacks entries unchanged. It wraps a
                // few in closures that write to local state: the editing flag, the quick-access
                // focus counter and the scraper pin flag. The onScraperSelect, onScraperSubmit and
                // onMetadataTaskSubmitted closures repeat in the other two builder branches with
                // the same arguments. The one difference is that only the RetroAchievements and
                // Apps versions pass fromDialog. Keep all copies in step when changing one.
                buildHomeQuickAccessContextMenuItems(
                    browserState = sharedState.browserState,
                    selectionState = sharedState.selectionState,
                    retroAchievementsState = sharedState.retroAchievementsState,
                    retroHashesByRomId = retroHashesByRomId,
                    retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms,
                    scraperState = sharedState.scraperState,
                    tabLabelById = tabLabelById,
                    allowEditing = allowEditing,
                    isEditing = HomeScreenRuntimeHost.readIsEditing(isEditing),
                    onSetEditing = remember(isEditing) { { editing -> isEditing.value = editing } },
                    onClearSelection = clearSelectionAction,
                    onIncreaseDensity = callbacks.onIncreaseQuickAccessDensity,
                    onDecreaseDensity = callbacks.onDecreaseQuickAccessDensity,
                    onDeleteAppShortcuts = { slot -> callbacks.onDeleteAppShortcuts(slot) },
                    onDeleteRomShortcuts = { slot -> callbacks.onDeleteRomShortcuts(slot) },
                    onPinFocusedItem = remember {
                        {
                            // The prefix increment writes intValue + 1 and returns it, and the
                            // assignment stores that same value again, so the net effect is a
                            // single increment. For example, 4 becomes 5. The new number is what
                            // makes readers of quickAccessFocusSignal see a change; the value
                            // itself carries no meaning. The lambda sits in remember with no key,
                            // so the builder receives the same function instance across
                            // recompositions.
                            quickAccessFocusSignal.intValue = ++quickAccessFocusSignal.intValue
                        }
                    },
                    onToggleAppShortcut = callbacks.onToggleAppShortcut,
                    onToggleRomShortcut = callbacks.onToggleRomShortcut,
                    onUpdateAppLinked = callbacks.onUpdateAppLinkedPreference,
                    onUpdateRomLinked = callbacks.onUpdateRomLinkedPreference,
                    onUpdateAppLaunch = callbacks.onUpdateAppLaunchPreference,
                    onUpdateRomLaunch = callbacks.onUpdateRomLaunchPreference,
                    onSetRomTitleSectionMode = callbacks.onSetRomTitleSectionMode,
                    onSetRomTrophyIconCorner = callbacks.onSetRomTrophyIconCorner,
                    onSetRomTrophyIconAlphaPercent = callbacks.onSetRomTrophyIconAlpha,
                    onSetRomCustomName = callbacks.onSetRomCustomName,
                    onRetroAchievementsShowDetails = callbacks.onRetroAchievementsShowDetails,
                    onSetScraperContextMenuPinned = remember {
                        { pinned -> scraperContextMenuPinned.value = pinned }
                    },
                    onScraperSelect = { prompt ->
                        HomeScreenRuntimeHost.openScraperSelectionPrompt(
                            prompt = prompt,
                            sharedState = sharedState,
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
                        )
                    },
                    onScraperSubmit = { job ->
                        HomeScreenRuntimeHost.submitScraperJob(
                            job = job,
                            scraperContextMenuPinned = scraperContextMenuPinned,
                            scraperProgressMenuActive = scraperProgressMenuActive,
                            context = context,
                            sharedState = sharedState,
                            closeNewDialogs = closeNewDialogs,
                            progressDialogState = progressDialogState,
                            callbacks = callbacks,
                            progressDialogFocusKey = progressDialogFocusKey,
                        )
                    },
                    onMetadataTaskSubmitted = { statusMessage ->
                        HomeScreenRuntimeHost.showActiveTaskProgress(
                            statusMessage = statusMessage,
                            context = context,
                            activeTaskCancelHandlers = activeTaskCancelHandlers,
                            callbacks = callbacks,
                            progressDialogState = progressDialogState,
                            progressDialogFocusKey = progressDialogFocusKey,
                        )
                    },
                    onDismiss = contextMenuDismissHandler,
                    emptyItemsLabel = emptyContextMenuLabel,
                )
            }

            // Reached only when the section is not Home. Unlike the Home branch, this builder gets
            // no selection, editing or shortcut callbacks. Its inputs are the RetroAchievements
            // and scraper state plus refresh, logout and the shared scraper and metadata closures.
            HomeScreenRuntimeHost.readActiveSection(activeSection) == HomePrimarySection.RetroAchievements -> {
                // This branch's onScraperSelect receives a fromDialog flag from the builder and
                // passes it straight through to openScraperSelectionPrompt. The scraper pin lambda
                // is remembered separately at this call site from the one in the Home branch.
                buildRetroAchievementsContextMenu(
                    retroAchievementsState = sharedState.retroAchievementsState,
                    scraperState = sharedState.scraperState,
                    onRefresh = callbacks.onRetroAchievementsRefresh,
                    onLogout = callbacks.onRetroAchievementsLogout,
                    onScraperSelect = { prompt, fromDialog ->
                        HomeScreenRuntimeHost.openScraperSelectionPrompt(
                            prompt = prompt,
                            fromDialog = fromDialog,
                            sharedState = sharedState,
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
                        )
                    },
                    onScraperSubmit = { job ->
                        HomeScreenRuntimeHost.submitScraperJob(
                            job = job,
                            scraperContextMenuPinned = scraperContextMenuPinned,
                            scraperProgressMenuActive = scraperProgressMenuActive,
                            context = context,
                            sharedState = sharedState,
                            closeNewDialogs = closeNewDialogs,
                            progressDialogState = progressDialogState,
                            callbacks = callbacks,
                            progressDialogFocusKey = progressDialogFocusKey,
                        )
                    },
                    onSetScraperContextMenuPinned = remember {
                        { pinned -> scraperContextMenuPinned.value = pinned }
                    },
                    onMetadataTaskSubmitted = { statusMessage ->
                        HomeScreenRuntimeHost.showActiveTaskProgress(
                            statusMessage = statusMessage,
                            context = context,
                            activeTaskCancelHandlers = activeTaskCancelHandlers,
                            callbacks = callbacks,
                            progressDialogState = progressDialogState,
                            progressDialogFocusKey = progressDialogFocusKey,
                        )
                    },
                    onDismiss = contextMenuDismissHandler,
                )
            }

            // Matches only the Apps section at category-list level, meaning activeAppCategoryId
            // reads as null. When an app category is open, the id is non-null and control falls
            // through to the else branch and buildTopLevelContextItems.
            HomeScreenRuntimeHost.readActiveSection(activeSection) == HomePrimarySection.Apps && HomeScreenRuntimeHost.readActiveAppCategoryId(activeAppCategoryId) == null -> {
                // focusedTab is the first tab in appTabs whose id equals the focused app category
                // id. If no tab matches, focusedTab is null. The add, rename, static-icon, delete
                // and app-count closures first run their callback and then bump
                // appsCategoryFocusSignal by one, in that order. onToggleFavorite and
                // onSetLayoutMode do not bump the signal.
                buildAppCategoryContextMenu(
                    focusedTab = appTabs.firstOrNull { it.id == HomeScreenRuntimeHost.readFocusedAppCategoryId(focusedAppCategoryId) },
                    browserState = sharedState.browserState,
                    scraperState = sharedState.scraperState,
                    currentLayoutMode = HomeScreenRuntimeHost.readAppCategoryLayoutMode(appCategoryLayoutMode),
                    onAddCategory = {
                        callbacks.onAddAppCategory()
                        appsCategoryFocusSignal.intValue++
                    },
                    onRenameCategory = {
                        callbacks.onRenameAppCategory()
                        appsCategoryFocusSignal.intValue++
                    },
                    onSetStaticIcon = { index ->
                        callbacks.onSetAppCategoryStaticIcon(index)
                        appsCategoryFocusSignal.intValue++
                    },
                    onDeleteCategories = { index ->
                        callbacks.onDeleteAppCategories(index)
                        appsCategoryFocusSignal.intValue++
                    },
                    onIncreaseApps = { index ->
                        callbacks.onIncreaseCategoryApps(index)
                        appsCategoryFocusSignal.intValue++
                    },
                    onDecreaseApps = { index ->
                        callbacks.onDecreaseCategoryApps(index)
                        appsCategoryFocusSignal.intValue++
                    },
                    onSetLayoutMode = handleAppCategoryLayoutModeChange,
                    onToggleFavorite = {
                        callbacks.onToggleAppCategoryFavorite(context, sharedState.browserState)
                    },
                    onSetThemeImage = { tab, slot ->
                        requestThemeMediaWithDialogLock { uri ->
                            coroutineScope.launch {
                                // This call happens only after requestThemeMediaWithDialogLock
                                // reports a picked Uri through its onPicked callback. If nothing
                                // is picked in the shown flow, no coroutine starts. The work runs
                                // in a coroutine launched on coroutineScope rather than inside the
                                // click handler. It is cancelled if that scope is cancelled.
                                HomeScreenRuntimeHost.applyAppCategoryThemeMedia(
                                    context = context,
                                    stableContext = stableContext,
                                    tab = tab,
                                    slot = slot,
                                    uri = uri,
                                )
                            }
                        }
                    },
                    onClearThemeImage = { tab, slot ->
                        coroutineScope.launch {
                            // Clearing skips the media picker entirely and launches the coroutine
                            // at once. It passes sharedState, which the apply path does not
                            // receive, along with the same tab and slot the builder supplied.
                            HomeScreenRuntimeHost.clearAppCategoryThemeMedia(
                                sharedState = sharedState,
                                context = context,
                                stableContext = stableContext,
                                tab = tab,
                                slot = slot,
                            )
                        }
                    },
                    onScraperSelect = { prompt, fromDialog ->
                        HomeScreenRuntimeHost.openScraperSelectionPrompt(
                            prompt = prompt,
                            fromDialog = fromDialog,
                            sharedState = sharedState,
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
                        )
                    },
                    onScraperSubmit = { job ->
                        HomeScreenRuntimeHost.submitScraperJob(
                            job = job,
                            scraperContextMenuPinned = scraperContextMenuPinned,
                            scraperProgressMenuActive = scraperProgressMenuActive,
                            context = context,
                            sharedState = sharedState,
                            closeNewDialogs = closeNewDialogs,
                            progressDialogState = progressDialogState,
                            callbacks = callbacks,
                            progressDialogFocusKey = progressDialogFocusKey,
                        )
                    },
                    onSetScraperContextMenuPinned = remember {
                        { pinned -> scraperContextMenuPinned.value = pinned }
                    },
                    onMetadataTaskSubmitted = { statusMessage ->
                        HomeScreenRuntimeHost.showActiveTaskProgress(
                            statusMessage = statusMessage,
                            context = context,
                            activeTaskCancelHandlers = activeTaskCancelHandlers,
                            callbacks = callbacks,
                            progressDialogState = progressDialogState,
                            progressDialogFocusKey = progressDialogFocusKey,
                        )
                    },
                    onDismiss = contextMenuDismissHandler,
                )
            }

            else -> {
                // This is the fallback for every remaining combination, and it receives the raw
                // section and both active category ids so it can decide what to show. When no ROM
                // category is focused, the safe calls make both focusedRomLabel and
                // focusedRomCategoryId null. Add and Rename replace homeDialogMenuState with a
                // RomCategoryForm, then raise newDialogFocusKey by exactly one through the same
                // double write used for the quick-access counter. For example, 2 becomes 3.
                buildTopLevelContextItems(
                    section = HomeScreenRuntimeHost.readActiveSection(activeSection),
                    activeRomCategoryId = HomeScreenRuntimeHost.readActiveRomCategoryId(activeRomCategoryId),
                    activeAppCategoryId = HomeScreenRuntimeHost.readActiveAppCategoryId(activeAppCategoryId),
                    focusedRomLabel = HomeScreenRuntimeHost.readFocusedRomCategory(focusedRomCategory)?.label,
                    focusedRomCategoryId = HomeScreenRuntimeHost.readFocusedRomCategory(focusedRomCategory)?.id,
                    onAddCategory = {
                        homeDialogMenuState.value = HomeDialogMenuState.RomCategoryForm.Add()
                        newDialogFocusKey.intValue = ++newDialogFocusKey.intValue
                    },
                    onRenameCategory = { categoryId ->
                        homeDialogMenuState.value = HomeDialogMenuState.RomCategoryForm.Rename(
                            categoryId = categoryId,
                        )
                        newDialogFocusKey.intValue = ++newDialogFocusKey.intValue
                    },
                    onRefreshApplication = callbacks.onRefreshMetadata,
                    onDismiss = contextMenuDismissHandler,
                )
            }
        }
    }
}
