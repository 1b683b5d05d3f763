package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeInputMode
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.buildScraperProgressMenuActions
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.buildScraperProgressMenuTitle
import com.calnovik.roms.RomItem
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.scrapers.SCRAPER_BACKGROUND_TASK_KEY
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

/**
 * The home screen's shared steps: the state reads and writes of [HomeScreenStateAccess] plus the
 * actions that several of the home screen's small handlers run the same way.
 */
internal object HomeScreenRuntimeHost : HomeScreenStateAccess {

    fun clearProgressDialog(
        state: MutableState<ContextMenuProgressDialogState?>,
        value: ContextMenuProgressDialogState?,
    ) {
        state.value = value
    }

    fun <T> updateAssetStorageLocation(state: MutableState<T>, location: T) {
        state.value = location
    }

    /**
     * Applies a ROM search: the query becomes the draft and the active filter, and the search
     * dialog and any context menu close.
     */
    fun applyRomSearch(
        callbacks: HomeSharedCallbacks,
        romSearchDraft: MutableState<String>,
        isSearchActive: MutableState<Boolean>,
        showContextMenu: MutableState<Boolean>,
        showRomSearchDialog: MutableState<Boolean>,
        contextMenuJustClosed: MutableState<Boolean>,
        value: String,
    ) {
        val query = value.trim()
        romSearchDraft.value = query
        isSearchActive.value = query.isNotEmpty()
        callbacks.onSearchQueryChange(query)
        showRomSearchDialog.value = false
        if (showContextMenu.value) {
            showContextMenu.value = false
            contextMenuJustClosed.value = true
        }
    }

    /**
     * A touch switches the home screen to touch input; any input counts as user interaction.
     */
    fun recordTouchInteraction(
        callbacks: HomeSharedCallbacks,
        interactionMode: MutableState<HomeInteractionMode>,
    ) {
        val current = interactionMode.value
        if (current.inputMode != HomeInputMode.Touch) {
            interactionMode.value = current.copy(inputMode = HomeInputMode.Touch)
        }
        callbacks.onUserInteraction()
    }

    /**
     * Raises the focus signal of the active section, so that section takes focus again.
     */
    fun requestActiveSectionFocus(
        canRequestSectionFocus: Boolean,
        activeSection: State<HomePrimarySection>,
        quickAccessFocusSignal: MutableIntState,
        activeAppCategoryId: State<String?>,
        appsCategoryFocusSignal: MutableIntState,
        appsBrowserFocusSignal: MutableIntState,
        activeRomCategoryId: State<String?>,
        romCategoryFocusSignal: MutableIntState,
        romBrowserFocusSignal: MutableIntState,
        retroFocusSignal: MutableIntState,
        friendsFocusSignal: MutableIntState,
    ) {
        if (!canRequestSectionFocus) return
        when (activeSection.value) {
            HomePrimarySection.Home -> quickAccessFocusSignal.intValue += 1
            HomePrimarySection.Apps ->
                if (activeAppCategoryId.value == null) appsCategoryFocusSignal.intValue += 1
                else appsBrowserFocusSignal.intValue += 1
            HomePrimarySection.Roms ->
                if (activeRomCategoryId.value == null) romCategoryFocusSignal.intValue += 1
                else romBrowserFocusSignal.intValue += 1
            HomePrimarySection.RetroAchievements -> retroFocusSignal.intValue += 1
            HomePrimarySection.Friends -> friendsFocusSignal.intValue += 1
        }
    }

    /**
     * Closes the add-console flow: the name dialog and the add/edit dialog go away and the add-tab
     * state is reset.
     */
    fun dismissAddTabFlow(
        callbacks: HomeSharedCallbacks,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        showAddTabNameDialog: MutableState<Boolean>,
    ) {
        showAddTabNameDialog.value = false
        if (homeDialogMenuState.value is HomeDialogMenuState.AddEditConsole) {
            homeDialogMenuState.value = HomeDialogMenuState.Hidden
        }
        callbacks.onAddTabClearError()
        callbacks.onAddTabAcknowledge()
    }

    /**
     * Shows [items] in the progress dialog under [title] and moves focus into it.
     */
    fun showProgressMenu(
        state: MutableState<ContextMenuProgressDialogState?>,
        focusKey: MutableIntState,
        title: String,
        items: List<ContextMenuItem>,
    ) {
        state.value = ContextMenuProgressDialogState(title = title, items = items)
        focusKey.intValue += 1
    }

    /**
     * The custom scraper query as typed, trimmed; null when nothing usable was typed.
     */
    fun resolveCustomScraperQuery(context: Context, customScraperQueryDraft: MutableState<String>): String? =
        customScraperQueryDraft.value.trim().takeIf { it.isNotEmpty() }

    /**
     * The home screen's navigation and dialog state as one snapshot, read from the state holders
     * at the time of the call.
     */
    fun currentUiSessionSnapshot(
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        homeDialogMenuState: State<HomeDialogMenuState?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        newDialogFocusKey: State<Int>,
        platformCategorySubmenuPath: State<List<String>?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
        progressDialogState: State<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: State<Int>,
        settingsReturnMenuState: State<HomeDialogMenuState?>,
        settingsReturnPlatformSubmenuPath: State<List<String>?>,
        settingsReturnProgressDialogState: State<ContextMenuProgressDialogState?>,
        settingsReturnProgressDialogFocusKey: State<Int>,
    ): HomeUiSessionSnapshot {
        val stored = HomeUiSessionStore.snapshot()
        return stored.copy(
            activeSection = activeSection.value,
            romCategoryLayoutMode = romCategoryLayoutMode.value,
            appCategoryLayoutMode = appCategoryLayoutMode.value,
            activeRomCategoryId = activeRomCategoryId.value,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId.value,
            focusedRomCategoryId = focusedRomCategoryId.value,
            activeAppCategoryId = activeAppCategoryId.value,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId.value,
            focusedAppCategoryId = focusedAppCategoryId.value,
            focusedRomBrowserRomId = focusedRomBrowserRomId.value,
            focusedAppBrowserPackageName = focusedAppBrowserPackageName.value,
            isSearchActive = isSearchActive.value,
            isEditing = isEditing.value,
            quickAccessReturnKey = quickAccessReturnKey.value,
            quickAccessFocusedKey = quickAccessLastFocusedKey.value,
            homeDialogMenuState = homeDialogMenuState.value ?: HomeDialogMenuState.Hidden,
            dialogMenuOrigin = dialogMenuOrigin.value,
            newDialogFocusKey = newDialogFocusKey.value,
            platformCategorySubmenuPath = platformCategorySubmenuPath.value.orEmpty(),
            platformCategoryReturnState = platformCategoryReturnState.value,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath.value.orEmpty(),
            progressDialogState = progressDialogState.value,
            progressDialogFocusKey = progressDialogFocusKey.value,
            settingsReturnMenuState = settingsReturnMenuState.value,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath.value.orEmpty(),
            settingsReturnProgressDialogState = settingsReturnProgressDialogState.value,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey.value,
        )
    }

    /**
     * Stores the current snapshot in [HomeUiSessionStore] right away, so a display swap or a
     * recreated screen restores exactly this state.
     */
    fun persistUiSessionNow(
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        homeDialogMenuState: State<HomeDialogMenuState?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        newDialogFocusKey: State<Int>,
        platformCategorySubmenuPath: State<List<String>?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
        progressDialogState: State<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: State<Int>,
        settingsReturnMenuState: State<HomeDialogMenuState?>,
        settingsReturnPlatformSubmenuPath: State<List<String>?>,
        settingsReturnProgressDialogState: State<ContextMenuProgressDialogState?>,
        settingsReturnProgressDialogFocusKey: State<Int>,
    ) {
        HomeUiSessionStore.set(
            currentUiSessionSnapshot(
                activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId,
                lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId,
                lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId,
                focusedAppBrowserPackageName, isSearchActive, isEditing, quickAccessReturnKey,
                quickAccessLastFocusedKey, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey,
                platformCategorySubmenuPath, platformCategoryReturnState,
                platformCategoryReturnSubmenuPath, progressDialogState, progressDialogFocusKey,
                settingsReturnMenuState, settingsReturnPlatformSubmenuPath,
                settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey,
            ),
        )
    }

    fun openIisuSettingsFromDialogSystem(
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
        settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        settingsReturnProgressDialogFocusKey: MutableIntState,
        platformCategorySubmenuPath: State<List<String>?>,
        settingsReturnPlatformSubmenuPath: MutableState<in List<String>>,
        showContextMenu: MutableState<Boolean>,
        newDialogFocusKey: MutableIntState,
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
    ) = openSettingsFromDialogSystem(
        HomeDialogMenuState.IisuSettings, homeDialogMenuState, settingsReturnMenuState,
        settingsReturnProgressDialogState, progressDialogState, progressDialogFocusKey,
        settingsReturnProgressDialogFocusKey, platformCategorySubmenuPath,
        settingsReturnPlatformSubmenuPath, showContextMenu, newDialogFocusKey, activeSection,
        romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId, lastSelectedRomCategoryId,
        focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId,
        focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
        quickAccessReturnKey, quickAccessLastFocusedKey, dialogMenuOrigin, platformCategoryReturnState,
        platformCategoryReturnSubmenuPath,
    )

    fun openThorSettingsFromDialogSystem(
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
        settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        settingsReturnProgressDialogFocusKey: MutableIntState,
        platformCategorySubmenuPath: State<List<String>?>,
        settingsReturnPlatformSubmenuPath: MutableState<in List<String>>,
        showContextMenu: MutableState<Boolean>,
        newDialogFocusKey: MutableIntState,
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
    ) = openSettingsFromDialogSystem(
        HomeDialogMenuState.ThorSettings, homeDialogMenuState, settingsReturnMenuState,
        settingsReturnProgressDialogState, progressDialogState, progressDialogFocusKey,
        settingsReturnProgressDialogFocusKey, platformCategorySubmenuPath,
        settingsReturnPlatformSubmenuPath, showContextMenu, newDialogFocusKey, activeSection,
        romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId, lastSelectedRomCategoryId,
        focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId,
        focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
        quickAccessReturnKey, quickAccessLastFocusedKey, dialogMenuOrigin, platformCategoryReturnState,
        platformCategoryReturnSubmenuPath,
    )

    /**
     * Opens a settings dialog over whatever dialog is showing and remembers that dialog (menu,
     * platform submenu path, progress dialog and its focus key) so closing settings returns to it;
     * the session is stored at once.
     */
    private fun openSettingsFromDialogSystem(
        settings: HomeDialogMenuState,
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
        settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        settingsReturnProgressDialogFocusKey: MutableIntState,
        platformCategorySubmenuPath: State<List<String>?>,
        settingsReturnPlatformSubmenuPath: MutableState<in List<String>>,
        showContextMenu: MutableState<Boolean>,
        newDialogFocusKey: MutableIntState,
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
    ) {
        val current = homeDialogMenuState.value as HomeDialogMenuState?
        val returnPath = platformCategorySubmenuPath.value.orEmpty()
        settingsReturnMenuState.value = current?.takeIf {
            it != HomeDialogMenuState.Hidden &&
                it != HomeDialogMenuState.IisuSettings &&
                it != HomeDialogMenuState.ThorSettings
        }
        settingsReturnPlatformSubmenuPath.value = returnPath
        settingsReturnProgressDialogState.value = progressDialogState.value
        settingsReturnProgressDialogFocusKey.intValue = progressDialogFocusKey.intValue
        progressDialogState.value = null
        showContextMenu.value = false
        homeDialogMenuState.value = settings
        newDialogFocusKey.intValue += 1
        HomeUiSessionStore.set(
            currentUiSessionSnapshot(
                activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId,
                lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId,
                lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId,
                focusedAppBrowserPackageName, isSearchActive, isEditing, quickAccessReturnKey,
                quickAccessLastFocusedKey, mutableStateOf(settings), dialogMenuOrigin, newDialogFocusKey,
                platformCategorySubmenuPath, platformCategoryReturnState,
                platformCategoryReturnSubmenuPath, progressDialogState, progressDialogFocusKey,
                settingsReturnMenuState, mutableStateOf(returnPath),
                settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey,
            ),
        )
    }

    /**
     * Shows a running scraper job in the progress dialog, with rows to send it to the background
     * or stop it; the scraper menu stays pinned while the job runs.
     */
    fun showScraperProgressMenu(
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        context: Context,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        callbacks: HomeSharedCallbacks,
        progressDialogFocusKey: MutableIntState,
        job: ScraperJobState,
    ) {
        scraperContextMenuPinned.value = true
        scraperProgressMenuActive.value = true
        val runInBackground = {
            scraperProgressMenuActive.value = false
            scraperContextMenuPinned.value = false
            closeNewDialogs()
        }
        val actions = buildScraperProgressMenuActions(
            job = job,
            onRunInBackground = runInBackground,
            onCancel = {
                callbacks.onScraperCancelJobs()
                runInBackground()
            },
        )
        progressDialogState.value = ContextMenuProgressDialogState(
            title = buildScraperProgressMenuTitle(job),
            items = actions.mapIndexed { index, action ->
                ContextMenuItem.Action(
                    itemId = "scraper_progress_$index",
                    label = action.label,
                    icon = action.icon,
                    enabled = action.enabled,
                    glyphLabel = action.glyphLabel,
                    dismissOnClick = action.dismissOnClick,
                    preview = action.preview,
                    onClick = action.onClick,
                    onFocused = action.onFocused,
                )
            },
            onAutoBackground = runInBackground,
        )
        progressDialogFocusKey.intValue += 1
    }

    fun startScrape(
        callbacks: HomeSharedCallbacks,
        scraper: ScraperDefinition,
        context: Context,
        total: Int,
        romName: String,
        tabLabel: String,
        rom: RomItem,
        preferAutoSelect: Boolean,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        downloadMode: ScraperMediaDownloadMode,
    ) {
        beginScrape(
            callbacks, scraper, context, total, romName, tabLabel, scraperContextMenuPinned,
            scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState,
            progressDialogFocusKey,
        )
        callbacks.onRequestScraperForRom(
            scraper.id, rom, tabLabel, false, preferAutoSelect, null, downloadMode, ScraperRunPreferences(),
        )
    }

    fun startScrape(
        callbacks: HomeSharedCallbacks,
        scraper: ScraperDefinition,
        context: Context,
        total: Int,
        romName: String,
        tabLabel: String,
        roms: List<RomItem>,
        preferAutoSelect: Boolean,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        downloadMode: ScraperMediaDownloadMode,
    ) {
        beginScrape(
            callbacks, scraper, context, total, romName, tabLabel, scraperContextMenuPinned,
            scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState,
            progressDialogFocusKey,
        )
        callbacks.onRequestScraperForTab(
            scraper.id, roms, tabLabel, false, preferAutoSelect, downloadMode, ScraperRunPreferences(),
        )
    }

    @JvmName("startScrapeAllTabs")
    fun startScrape(
        callbacks: HomeSharedCallbacks,
        scraper: ScraperDefinition,
        context: Context,
        total: Int,
        romName: String,
        tabLabel: String,
        romsByTab: List<Pair<String, List<RomItem>>>,
        preferAutoSelect: Boolean,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        downloadMode: ScraperMediaDownloadMode,
    ) {
        beginScrape(
            callbacks, scraper, context, total, romName, tabLabel, scraperContextMenuPinned,
            scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState,
            progressDialogFocusKey,
        )
        callbacks.onRequestScraperForAllTabs(
            scraper.id, romsByTab, false, preferAutoSelect, downloadMode, ScraperRunPreferences(),
        )
    }

    /**
     * Stops any running scraper job and shows the progress of the new one before it is requested.
     */
    private fun beginScrape(
        callbacks: HomeSharedCallbacks,
        scraper: ScraperDefinition,
        context: Context,
        total: Int,
        romName: String,
        tabLabel: String,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
    ) {
        scraperContextMenuPinned.value = true
        callbacks.onScraperCancelJobs()
        showScraperProgressMenu(
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            context = context,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            callbacks = callbacks,
            progressDialogFocusKey = progressDialogFocusKey,
            job = ScraperJobState(
                scraperId = scraper.id,
                scraperLabel = scraper.label,
                label = "Preparing ${scraper.label} request",
                processed = 0,
                total = total.coerceAtLeast(1),
                currentRomName = romName,
                tabLabel = tabLabel,
                isActive = true,
            ),
        )
    }

    /**
     * Cancels a background task from its dialog: its registered cancel handler runs, or for the
     * scraper task the scraper jobs are cancelled. False when nothing could cancel it.
     */
    fun cancelBackgroundTaskFromActiveDialog(
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        callbacks: HomeSharedCallbacks,
        taskKey: String,
    ): Boolean {
        val handler = activeTaskCancelHandlers[taskKey]
        if (handler != null) {
            handler()
            return true
        }
        if (taskKey == SCRAPER_BACKGROUND_TASK_KEY) {
            callbacks.onScraperCancelJobs()
            return true
        }
        return false
    }

    /**
     * Shows the progress dialog of a running background task with its latest status and a row to
     * cancel it.
     */
    fun openBackgroundTaskDialog(
        context: Context,
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        callbacks: HomeSharedCallbacks,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        taskId: String,
    ) {
        val state = BackgroundTaskNotifications.taskState(taskId)
        val items = buildList {
            if (!state?.message.isNullOrBlank()) {
                add(ContextMenuItem.Header(itemId = "task_message", title = state?.message.orEmpty()))
            }
            add(
                ContextMenuItem.Info(
                    itemId = "task_progress",
                    label = context.getString(R.string.home_active_task_progress),
                    value = {
                        val processed = state?.processed
                        val total = state?.total
                        if (processed != null && total != null && total > 0) {
                            context.getString(R.string.home_entry_progress, processed, total)
                        } else {
                            context.getString(R.string.home_active_task_progress_indeterminate)
                        }
                    },
                ),
            )
            add(
                ContextMenuItem.Action(
                    itemId = "task_cancel",
                    label = context.getString(R.string.action_cancel),
                    onClick = BackgroundTaskCancelAction(
                        taskKey = taskId,
                        context = context,
                        activeTaskCancelHandlers = activeTaskCancelHandlers,
                        callbacks = callbacks,
                        progressDialogState = progressDialogState,
                    ),
                ),
            )
        }
        progressDialogState.value = ContextMenuProgressDialogState(
            title = state?.title ?: context.getString(R.string.background_task_default_title),
            items = items,
        )
        progressDialogFocusKey.intValue += 1
    }

    /**
     * Opens the ROM's dialog straight on its game-info page; with [dismissOnSubmenuBack] Back from
     * that page closes the dialog instead of returning to the ROM menu.
     */
    fun openRomGameInfo(
        sharedState: HomeSharedState,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        activeRomCategoryId: State<String?>,
        showContextMenu: MutableState<Boolean>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<in Boolean>,
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        dialogMenuOrigin: MutableState<in ContextMenuOrigin>,
        newDialogFocusKey: MutableIntState,
        rom: RomItem,
        platformName: String?,
        dismissOnSubmenuBack: Boolean = false,
    ) {
        val tabs = sharedState.browserState.tabs
        val console = tabs.firstOrNull { it.id == rom.tabId }
            ?: tabs.firstOrNull { it.id == activeRomCategoryId.value }
            ?: return
        contextMenuStack.clear()
        showContextMenu.value = false
        contextMenuContextualOverride.value = null
        showSystemContextMenuActions.value = true
        dialogMenuOrigin.value = ContextMenuOrigin.RomBrowser
        homeDialogMenuState.value = HomeDialogMenuState.RomBrowser(
            console = console,
            selectedRom = rom,
            initialSubmenuPath = listOf("rom_game_info"),
            dismissDialogSystemOnSubmenuBack = dismissOnSubmenuBack,
        )
        newDialogFocusKey.intValue += 1
    }

    /**
     * Opens the app's dialog in the category it belongs to (the open one, else the focused or
     * last selected one).
     */
    fun openAppGameInfo(
        sharedState: HomeSharedState,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        activeAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        showContextMenu: MutableState<Boolean>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<in Boolean>,
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        dialogMenuOrigin: MutableState<in ContextMenuOrigin>,
        newDialogFocusKey: MutableIntState,
        app: InstalledApp,
        dismissOnSubmenuBack: Boolean = false,
    ) {
        val categoryId = activeAppCategoryId.value
            ?: focusedAppCategoryId.value
            ?: lastSelectedAppCategoryId.value
        val category = sharedState.browserState.tabs.firstOrNull { it.id == categoryId }
        contextMenuStack.clear()
        showContextMenu.value = false
        contextMenuContextualOverride.value = null
        showSystemContextMenuActions.value = true
        dialogMenuOrigin.value = ContextMenuOrigin.AppBrowser
        homeDialogMenuState.value = HomeDialogMenuState.AppBrowser(
            category = category,
            selectedApp = app,
            dismissDialogSystemOnSubmenuBack = dismissOnSubmenuBack,
        )
        newDialogFocusKey.intValue += 1
    }

    /**
     * Asks on which screen to launch: rows to launch on the default or the secondary screen and to
     * always use one of them. The menu origin follows the section the request came from, so focus
     * returns there when the dialog closes.
     */
    fun showChooseScreenProgressDialog(
        activeSection: State<HomePrimarySection>,
        activeRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        dialogMenuOrigin: MutableState<in ContextMenuOrigin>,
        launchInternalLabel: String,
        launchExternalLabel: String,
        alwaysInternalLabel: String,
        alwaysExternalLabel: String,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        title: String,
        defaultAvailable: Boolean,
        secondaryAvailable: Boolean,
        onLaunchInternal: () -> Unit,
        onLaunchExternal: () -> Unit,
        onAlwaysInternal: () -> Unit,
        onAlwaysExternal: () -> Unit,
    ) {
        dialogMenuOrigin.value = when (activeSection.value) {
            HomePrimarySection.Home -> ContextMenuOrigin.Home
            HomePrimarySection.Roms ->
                if (activeRomCategoryId.value == null) ContextMenuOrigin.RomCategory else ContextMenuOrigin.RomBrowser
            HomePrimarySection.Apps ->
                if (activeAppCategoryId.value == null) ContextMenuOrigin.AppCategory else ContextMenuOrigin.AppBrowser
            HomePrimarySection.RetroAchievements -> ContextMenuOrigin.RetroAchievements
            HomePrimarySection.Friends -> ContextMenuOrigin.Friends
        }
        val items = buildList {
            if (defaultAvailable) {
                add(
                    ContextMenuItem.Action(
                        itemId = "launch_internal",
                        label = launchInternalLabel,
                        onClick = ChooseScreenProgressLaunchInternal(onLaunchInternal, progressDialogState),
                    ),
                )
            }
            if (secondaryAvailable) {
                add(
                    ContextMenuItem.Action(
                        itemId = "launch_external",
                        label = launchExternalLabel,
                        onClick = ChooseScreenProgressLaunchExternal(onLaunchExternal, progressDialogState),
                    ),
                )
            }
            if (defaultAvailable) {
                add(
                    ContextMenuItem.Action(
                        itemId = "always_internal",
                        label = alwaysInternalLabel,
                        onClick = ChooseScreenProgressAlwaysInternal(onAlwaysInternal, onLaunchInternal, progressDialogState),
                    ),
                )
            }
            if (secondaryAvailable) {
                add(
                    ContextMenuItem.Action(
                        itemId = "always_external",
                        label = alwaysExternalLabel,
                        onClick = ChooseScreenProgressAlwaysExternal(onAlwaysExternal, onLaunchExternal, progressDialogState),
                    ),
                )
            }
        }
        progressDialogState.value = ContextMenuProgressDialogState(title = title, items = items)
        progressDialogFocusKey.intValue += 1
    }

    /**
     * Shows the match picker of a scraper prompt in the progress dialog: one row per match (focus
     * previews it, activation picks it), then rows to skip the ROM, clear its scraped data and
     * stop. With [closeDialogsOnChoice] a choice also closes the dialog system.
     */
    fun showScraperSelectionMenu(
        sharedState: HomeSharedState,
        context: Context,
        dialogMenuOrigin: MutableState<in ContextMenuOrigin>,
        activeSection: State<HomePrimarySection>,
        activeRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        callbacks: HomeSharedCallbacks,
        scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        prompt: ScraperSelectionPrompt,
        closeDialogsOnChoice: Boolean = false,
    ) {
        val tabLabel = sharedState.browserState.tabs.firstOrNull { it.id == prompt.rom.tabId }?.label.orEmpty()
        dialogMenuOrigin.value = when (activeSection.value) {
            HomePrimarySection.Apps ->
                if (activeAppCategoryId.value == null) ContextMenuOrigin.AppCategory else ContextMenuOrigin.AppBrowser
            HomePrimarySection.Roms ->
                if (activeRomCategoryId.value == null) ContextMenuOrigin.RomCategory else ContextMenuOrigin.RomBrowser
            HomePrimarySection.Home -> ContextMenuOrigin.Home
            HomePrimarySection.RetroAchievements -> ContextMenuOrigin.RetroAchievements
            HomePrimarySection.Friends -> ContextMenuOrigin.Friends
        }
        scraperContextMenuPinned.value = true
        scraperProgressMenuActive.value = false
        val items = buildList {
            add(
                ContextMenuItem.Header(
                    itemId = "scraper_prompt_header",
                    title = context.getString(
                        R.string.home_scraper_status_pick_entry_for_rom,
                        prompt.scraperLabel,
                        prompt.rom.displayName,
                    ),
                ),
            )
            prompt.matches.forEach { option ->
                val label = option.subtitle?.takeIf { it.isNotBlank() }?.let { "${option.title} ($it)" } ?: option.title
                add(
                    ContextMenuItem.Action(
                        itemId = "scraper_match_${option.id}",
                        label = label,
                        onClick = ScraperSelectionConfirm(
                            callbacks, option, closeNewDialogs, prompt, context, tabLabel, closeDialogsOnChoice,
                            scraperMatchSelectionPreview, scraperContextMenuPinned, progressDialogState,
                            scraperProgressMenuActive, sharedState, progressDialogFocusKey,
                        ),
                        onFocused = ScraperSelectionPreviewUpdate(option, callbacks, scraperMatchSelectionPreview),
                    ),
                )
            }
            add(
                ContextMenuItem.Action(
                    itemId = "scraper_skip",
                    label = context.getString(R.string.home_scraper_none_of_above),
                    onClick = ScraperSelectionSkip(
                        callbacks, prompt, closeNewDialogs, context, tabLabel, closeDialogsOnChoice,
                        scraperMatchSelectionPreview, scraperContextMenuPinned, progressDialogState,
                        scraperProgressMenuActive, sharedState, progressDialogFocusKey,
                    ),
                    onFocused = ScraperSelectionPreviewClear(scraperMatchSelectionPreview),
                ),
            )
            if (callbacks.onScraperHasMetadata(prompt.scraperId, prompt.rom)) {
                add(
                    ContextMenuItem.Action(
                        itemId = "scraper_clear_rom",
                        label = context.getString(R.string.home_scraper_clear_data, prompt.scraperLabel),
                        onClick = ScraperSelectionClearRom(
                            callbacks, prompt, closeDialogsOnChoice, closeNewDialogs,
                            scraperMatchSelectionPreview, progressDialogState,
                        ),
                        onFocused = ScraperSelectionPreviewClear(scraperMatchSelectionPreview),
                    ),
                )
            }
            add(
                ContextMenuItem.Action(
                    itemId = "scraper_dismiss",
                    label = context.getString(R.string.action_cancel),
                    onClick = ScraperSelectionDismiss(
                        callbacks, closeDialogsOnChoice, closeNewDialogs, scraperMatchSelectionPreview, progressDialogState,
                    ),
                    onFocused = ScraperSelectionPreviewClear(scraperMatchSelectionPreview),
                ),
            )
        }
        progressDialogState.value = ContextMenuProgressDialogState(
            title = prompt.scraperLabel,
            items = items,
            showsScraperMatchPreview = true,
        )
        progressDialogFocusKey.intValue += 1
    }
}
