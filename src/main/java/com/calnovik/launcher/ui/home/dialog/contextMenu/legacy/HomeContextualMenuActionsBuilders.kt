/*
 * Turns the home screen's state, settings and callbacks into the list of context-menu actions. It
 * is a Compose entry point: the caller passes snapshots of browser, selection, RetroAchievements
 * and scraper state, plus a mutable-state holder, a menu controller and lambdas for every
 * follow-up screen or background job. All of it is handed to HomeContextualMenuActionsBuilder,
 * whose build() produces the actions. The list comes back to the caller as a plain value; this
 * function keeps no state of its own.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import androidx.compose.runtime.Composable
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState

@Composable
internal fun buildHomeContextualMenuActionsShared(
    browserState: BrowserUiState,
    selectionState: GameSelectionState,
    retroAchievementsState: RetroAchievementsUiState,
    scraperState: ScraperUiState,
    activeSection: HomePrimarySection,
    activeAppCategoryId: String?,
    activeRomCategoryId: String?,
    focusedRomCategory: RomCategorySelection?,
    lastSelectedRomCategoryId: String?,
    romTabs: List<BrowserTabState>,
    romsByTab: Map<String, List<RomItem>>,
    tabLabelById: Map<String, String?>,
    hiddenFolderIdsByTab: Map<String, Set<String>>,
    allowEditing: Boolean,
    isThorMode: Boolean,
    romCategoryLayoutMode: RomCategoryLayoutMode,
    appCategoryLayoutMode: RomCategoryLayoutMode,
    hasRetroAchievementsSession: Boolean,
    romsWithoutAchievements: Set<String>,
    retroAchievementGameIdsForRoms: Map<String, Long>,
    scraperSpec: HomeContextualMenuScraperSpec,
    mutableState: HomeContextualMenuMutableState,
    menuController: HomeContextMenuController,
    callbacks: HomeSharedCallbacks,
    openAppOptions: (com.calnovik.apps.InstalledApp) -> Unit,
    openRomOptions: (RomItem) -> Unit,
    openRomGameInfo: (RomItem, String?) -> Unit,
    showRomSearchInline: () -> Unit,
    showRomCustomNameInline: (RomItem) -> Unit,
    showRomTrophyIconAlphaEditor: (RomItem) -> Unit,
    showTabTrophyIconAlphaEditor: (String) -> Unit,
    applyRomSearch: (String) -> Unit,
    showScraperSelectionMenu: (ScraperSelectionPrompt) -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    showScraperDownloadModeMenuForTab: (ScraperDefinition, List<RomItem>, String?, Boolean) -> Unit,
    showScraperDownloadModeMenuForAll: (ScraperDefinition, List<Pair<String, List<RomItem>>>, Boolean) -> Unit,
    showCustomScraperInline: (ScraperDefinition, RomItem?, String?) -> Unit,
    launchConsoleHashJob: (BrowserTabState, List<RomItem>) -> Unit,
    launchConsoleRetroDataRefresh: (BrowserTabState, List<RomItem>) -> Unit,
    launchRomHashJob: (RomItem, String?, Int) -> Unit,
    launchRomRetroDataRefresh: (RomItem, String?, Int) -> Unit,
    setForceTabMigrationKey: (Any?) -> Unit,
    clearSelectionAction: () -> Unit,
    bumpQuickAccessFocusSignal: () -> Unit,
    bumpRomBrowserFocusSignal: () -> Unit,
    bumpRomCategoryFocusSignal: () -> Unit
): List<com.calnovik.launcher.ui.home.ContextMenuAction> {
    // Every argument is passed to the builder under the same name, so the two parameter lists must
    // stay matched one for one.
    return HomeContextualMenuActionsBuilder(
        browserState = browserState,
        selectionState = selectionState,
        retroAchievementsState = retroAchievementsState,
        scraperState = scraperState,
        activeSection = activeSection,
        activeAppCategoryId = activeAppCategoryId,
        activeRomCategoryId = activeRomCategoryId,
        focusedRomCategory = focusedRomCategory,
        lastSelectedRomCategoryId = lastSelectedRomCategoryId,
        romTabs = romTabs,
        romsByTab = romsByTab,
        tabLabelById = tabLabelById,
        hiddenFolderIdsByTab = hiddenFolderIdsByTab,
        allowEditing = allowEditing,
        isThorMode = isThorMode,
        romCategoryLayoutMode = romCategoryLayoutMode,
        appCategoryLayoutMode = appCategoryLayoutMode,
        hasRetroAchievementsSession = hasRetroAchievementsSession,
        romsWithoutAchievements = romsWithoutAchievements,
        retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms,
        scraperSpec = scraperSpec,
        mutableState = mutableState,
        menuController = menuController,
        callbacks = callbacks,
        openAppOptions = openAppOptions,
        openRomOptions = openRomOptions,
        openRomGameInfo = openRomGameInfo,
        showRomSearchInline = showRomSearchInline,
        showRomCustomNameInline = showRomCustomNameInline,
        showRomTrophyIconAlphaEditor = showRomTrophyIconAlphaEditor,
        showTabTrophyIconAlphaEditor = showTabTrophyIconAlphaEditor,
        applyRomSearch = applyRomSearch,
        showScraperSelectionMenu = showScraperSelectionMenu,
        showScraperProgressMenu = showScraperProgressMenu,
        showScraperDownloadModeMenuForTab = showScraperDownloadModeMenuForTab,
        showScraperDownloadModeMenuForAll = showScraperDownloadModeMenuForAll,
        showCustomScraperInline = showCustomScraperInline,
        launchConsoleHashJob = launchConsoleHashJob,
        launchConsoleRetroDataRefresh = launchConsoleRetroDataRefresh,
        launchRomHashJob = launchRomHashJob,
        launchRomRetroDataRefresh = launchRomRetroDataRefresh,
        setForceTabMigrationKey = setForceTabMigrationKey,
        clearSelectionAction = clearSelectionAction,
        bumpQuickAccessFocusSignal = bumpQuickAccessFocusSignal,
        bumpRomBrowserFocusSignal = bumpRomBrowserFocusSignal,
        bumpRomCategoryFocusSignal = bumpRomCategoryFocusSignal
    ).build()
}
