/*
 * Gathers the home screen's shared actions in one object that declares no fields. Every method
 * receives the Compose state holders, callbacks and Context it touches, and writes them directly.
 * Long tasks follow a common pattern: theme saving runs in the caller's CoroutineScope, while
 * RetroAchievements hashing and data refresh are also registered in activeTaskCancelHandlers under
 * a task key and report through the progress dialog or BackgroundTaskNotifications. Those tasks
 * set the open context menu aside on a stack before their progress shows, and restore it when they
 * end in the foreground. The scraper flows build progress-dialog rows whose actions lead into
 * startScrape and beginScrape, and the session helpers copy the live state into
 * HomeUiSessionStore.
 */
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
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.pushContextMenuSnapshot
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import com.calnovik.retroachievements.waitForRetroAchievementHashes
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskState
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.launcher.state.BrowserTabState
import kotlinx.coroutines.Job
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.customScraperLanguageOptions
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.customScraperRegionOptions
import kotlin.jvm.internal.Ref
import com.calnovik.scrapers.ScraperPreferenceOption
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.Icons
import com.calnovik.scrapers.ScraperRunPreferences
import android.net.Uri
import android.widget.Toast
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.theme.ThemeBackgroundType
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen's shared steps: the state reads and writes of [HomeScreenStateAccess] plus the
 * actions that several of the home screen's small handlers run the same way.
 */
internal object HomeScreenRuntimeHost : HomeScreenStateAccess {

    /**
     * Saves a theme draft under [themeName] through ThemeImageRepository. A new theme may not take
     * a name that is already listed; an edit writes into the theme it started from and renames it
     * afterwards when the name changed. A slot still holding that theme's own file is kept as it
     * is, and missing detail media take the matching home media. On success the theme is chosen
     * and the theme list reloads; a failure is shown and kept in the draft's error.
     */
    fun persistThemeDraft(
        context: Context,
        coroutineScope: CoroutineScope,
        sharedState: HomeSharedState,
        callbacks: HomeSharedCallbacks,
        availableCustomThemes: State<List<String>>,
        themeRefreshKey: MutableIntState,
        themeName: String,
        draft: HomeThemeCreationState,
    ) {
        // The trimmed name is used both for the duplicate check and for the rename. A blank name,
        // a draft without a light home image, or a save already running returns at once and
        // changes nothing.
        val name = themeName.trim()
        val homeLight = draft.homeLight
        if (name.isBlank() || homeLight == null || draft.isCreating) return
        val originalThemeName = draft.originalThemeName
        // fail stores the message in the draft, clears isCreating so the draft can be saved again,
        // and shows the message as a short toast. Every failure path below goes through it.
        val fail = { message: String ->
            draft.errorMessage = message
            draft.isCreating = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        // The duplicate check ignores case and applies only to new themes. An edit
        // (originalThemeName set) may keep its own name or switch to one that differs only in
        // case. Example: a new theme named retro is rejected when Retro is already listed.
        if (originalThemeName == null && availableCustomThemes.value.any { it.equals(name, ignoreCase = true) }) {
            fail(context.getString(R.string.home_theme_already_exists))
            return
        }
        // isCreating is set before the coroutine starts, so the guard above rejects a second save
        // until this one ends through fail or through the success path.
        draft.isCreating = true
        draft.errorMessage = null
        val homeDark = draft.homeDark
        // Up to four slots. The light home and light detail slots are always present, and the
        // light detail slot reuses the light home image when no light detail image is set. The
        // dark home slot exists only with a dark home image. The dark detail slot exists when
        // either dark image is set, taking the dark home image if it has no own image. Example: a
        // light-only draft gives two slots.
        val slots = listOfNotNull(
            Triple(homeLight, ThemeBackgroundType.HOME, false),
            Triple(draft.detailLight ?: homeLight, ThemeBackgroundType.DETAIL, false),
            homeDark?.let { Triple(it, ThemeBackgroundType.HOME, true) },
            (draft.detailDark ?: homeDark)?.let { Triple(it, ThemeBackgroundType.DETAIL, true) },
        )
        coroutineScope.launch {
            // Media always go into the folder of the theme being edited, or of the new name for a
            // new theme; a rename of an edited theme waits until every copy has succeeded.
            val targetTheme = originalThemeName ?: name
            val mediaExtensions = customThemeImageExtensions() + customThemeVideoExtensions()
            val results = slots.mapNotNull { (selection, type, isDarkMode) ->
                val slot = (if (type == ThemeBackgroundType.HOME) "home_background" else "detail_background") +
                    (if (isDarkMode) "_dark" else "")
                // The slot's file prefix is home_background or detail_background, with _dark added
                // for dark mode. When the stored file's file URI equals the selected URI, the user
                // kept that media, so the slot yields null and is not copied onto itself.
                val stored = findCustomThemeAssetByPrefix(context, targetTheme, listOf(slot), mediaExtensions)
                if (stored != null && Uri.fromFile(stored) == selection.uri) {
                    null
                } else {
                    // Each copy yields a Result. mapNotNull keeps both successes and failures and
                    // drops only the skipped slots, so the checks below see every copy that was
                    // tried.
                    ThemeImageRepository.copyImageToTheme(
                        context = context,
                        sourceUri = selection.uri,
                        themeName = targetTheme,
                        type = type,
                        isDarkMode = isDarkMode,
                    )
                }
            }
            // The first failed copy ends the save. Copies that already succeeded stay on disk, and
            // the refresh key is still raised so the theme list shows the current files.
            val failure = results.firstOrNull { it.isFailure }?.exceptionOrNull()
            if (failure != null) {
                fail(failure.message ?: context.getString(R.string.home_theme_save_failed))
                themeRefreshKey.intValue += 1
                return@launch
            }
            // The repository stores the theme under a file-safe form of the name, so the folder the
            // media went into names the saved theme.
            var savedName = results.firstNotNullOfOrNull { it.getOrNull()?.parentFile?.name } ?: targetTheme
            // A rename runs only for an edit whose name changed, from the folder name found above
            // to the new name. After it succeeds, the draft's originalThemeName follows the new
            // name, so a later save edits the renamed theme instead of creating one.
            if (originalThemeName != null && originalThemeName != name) {
                val renameFailure = ThemeImageRepository.renameTheme(context, savedName, name).exceptionOrNull()
                if (renameFailure != null) {
                    fail(renameFailure.message ?: context.getString(R.string.home_theme_rename_failed))
                    themeRefreshKey.intValue += 1
                    return@launch
                }
                savedName = name
                draft.originalThemeName = name
            }
            // isCreating is cleared before the theme is chosen. onSetCustomTheme runs only when
            // savedName is not already the current custom theme.
            draft.isCreating = false
            if (sharedState.customThemeName != savedName) {
                callbacks.onSetCustomTheme(savedName)
            }
            // The key is raised last, so the theme list reloads only after the files and the final
            // name are in place.
            themeRefreshKey.intValue += 1
        }
    }

    /**
     * Writes value into the progress dialog state as it is; passing null removes the dialog, as
     * the other methods here do to close it.
     */
    fun clearProgressDialog(
        state: MutableState<ContextMenuProgressDialogState?>,
        value: ContextMenuProgressDialogState?,
    ) {
        state.value = value
    }

    /**
     * Stores location in the given holder without checks or conversion.
     */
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
        // The trimmed query becomes the draft and goes to the callback. An entry of only spaces
        // becomes empty and turns the search off instead of filtering on whitespace.
        val query = value.trim()
        romSearchDraft.value = query
        isSearchActive.value = query.isNotEmpty()
        callbacks.onSearchQueryChange(query)
        showRomSearchDialog.value = false
        // contextMenuJustClosed is set only when this call closed a menu that was open; with no
        // menu showing it is left untouched.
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
        // Unlike the controller variant, this changes no resync token. The mode is written only
        // when it differs, and the interaction callback always runs.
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
        // When canRequestSectionFocus is false, nothing is signalled. Each signal is a counter, so
        // every request writes a new value even when the same section asks twice in a row.
        if (!canRequestSectionFocus) return
        when (activeSection.value) {
            HomePrimarySection.Home -> quickAccessFocusSignal.intValue += 1
            // Apps and Roms signal the category row while no category is open, and the item
            // browser once one is open.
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
        // The add/edit console dialog is hidden only when it is the current home dialog, so any
        // other dialog shown at this point is left as it is.
        showAddTabNameDialog.value = false
        if (homeDialogMenuState.value is HomeDialogMenuState.AddEditConsole) {
            homeDialogMenuState.value = HomeDialogMenuState.Hidden
        }
        // Both add-tab callbacks run on every call, including when no dialog was showing.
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
        // The new state replaces whatever the progress dialog showed before. The focus key is
        // raised afterwards so focus moves onto the new rows.
        state.value = ContextMenuProgressDialogState(title = title, items = items)
        focusKey.intValue += 1
    }

    /**
     * Asks in the progress dialog how to get the data (only what is missing, or which media to
     * overwrite); each row starts the scrape of [rom] in that mode.
     */
    fun showScraperDownloadModeMenuForRom(
        context: Context,
        callbacks: HomeSharedCallbacks,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        scraper: ScraperDefinition,
        rom: RomItem,
        tabLabel: String?,
        preferAutoSelect: Boolean,
    ) {
        // An explicit tabLabel wins. Otherwise the label of the ROM's own tab is used, or an empty
        // string when that tab is not in the browser state.
        val label = tabLabel ?: sharedState.browserState.tabs.firstOrNull { it.id == rom.tabId }?.label.orEmpty()
        val name = rom.displayName
        // The six row actions get identical arguments, including the count 1 for a single ROM, and
        // differ only in their class. A change to these arguments has to be made in all six.
        showScraperDownloadModeMenu(
            context = context,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            onlyMissing = StartScrapeOnlyMissing(
                callbacks, scraper, context, 1, name, label, rom, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteTitle = StartScrapeOverwriteTitle(
                callbacks, scraper, context, 1, name, label, rom, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteIcon = StartScrapeOverwriteIcon(
                callbacks, scraper, context, 1, name, label, rom, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteBackgrounds = StartScrapeOverwriteBackgrounds(
                callbacks, scraper, context, 1, name, label, rom, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteGameplays = StartScrapeOverwriteGameplays(
                callbacks, scraper, context, 1, name, label, rom, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteAll = StartScrapeOverwriteAll(
                callbacks, scraper, context, 1, name, label, rom, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
        )
    }

    /**
     * Asks in the progress dialog how to get the data of a console's ROMs; each row starts the
     * scrape of [tabRoms] in that mode.
     */
    fun showScraperDownloadModeMenuForTab(
        context: Context,
        callbacks: HomeSharedCallbacks,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        scraper: ScraperDefinition,
        tabRoms: List<RomItem>,
        tabLabel: String?,
        preferAutoSelect: Boolean,
    ) {
        // The count is clamped to at least 1, so an empty tabRoms still passes 1 rather than 0 as
        // the total.
        val total = tabRoms.size.coerceAtLeast(1)
        val label = tabLabel.orEmpty()
        // The name given to the actions is the first ROM's name, else the tab label, else the
        // literal Tab when the list is empty and no label was given.
        val name = tabRoms.firstOrNull()?.displayName ?: tabLabel ?: "Tab"
        showScraperDownloadModeMenu(
            context = context,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            onlyMissing = ScraperDownloadModeOnlyMissingAction(
                callbacks, scraper, context, total, name, label, tabRoms, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteTitle = ScraperDownloadModeOverwriteTitleAction(
                callbacks, scraper, context, total, name, label, tabRoms, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteIcon = ScraperDownloadModeOverwriteIconAction(
                callbacks, scraper, context, total, name, label, tabRoms, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteBackgrounds = ScraperDownloadModeOverwriteBackgroundsAction(
                callbacks, scraper, context, total, name, label, tabRoms, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteGameplays = ScraperDownloadModeOverwriteGameplaysAction(
                callbacks, scraper, context, total, name, label, tabRoms, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteAll = ScraperDownloadModeOverwriteAllAction(
                callbacks, scraper, context, total, name, label, tabRoms, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
        )
    }

    /**
     * Asks in the progress dialog how to get the data of every console's ROMs; each row starts
     * the scrape of all of [romsByTab] in that mode.
     */
    fun showScraperDownloadModeMenuForAll(
        context: Context,
        sharedState: HomeSharedState,
        callbacks: HomeSharedCallbacks,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        scraper: ScraperDefinition,
        romsByTab: List<Pair<String, List<RomItem>>>,
        preferAutoSelect: Boolean,
    ) {
        // The total counts ROMs across all tabs, clamped to at least 1. Example: tabs with 3 and 0
        // ROMs give 3, and an empty romsByTab gives 1.
        val total = romsByTab.sumOf { it.second.size }.coerceAtLeast(1)
        // The first tab's first ROM supplies the name (else All). The first tab's label comes from
        // the browser state, else the raw tab id is used, else an empty string when there are no
        // tabs.
        val name = romsByTab.firstOrNull()?.second?.firstOrNull()?.displayName ?: "All"
        val firstTab = romsByTab.firstOrNull()?.first
        val label = firstTab?.let { id -> sharedState.browserState.tabs.firstOrNull { it.id == id }?.label ?: id }.orEmpty()
        showScraperDownloadModeMenu(
            context = context,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            onlyMissing = ScrapeOnlyMissingAction(
                callbacks, scraper, context, total, name, label, romsByTab, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteTitle = ScrapeOverwriteTitleAction(
                callbacks, scraper, context, total, name, label, romsByTab, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteIcon = ScrapeOverwriteIconAction(
                callbacks, scraper, context, total, name, label, romsByTab, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteBackgrounds = ScrapeOverwriteBackgroundsAction(
                callbacks, scraper, context, total, name, label, romsByTab, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteGameplays = ScrapeOverwriteGameplaysAction(
                callbacks, scraper, context, total, name, label, romsByTab, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
            overwriteAll = ScrapeOverwriteAllAction(
                callbacks, scraper, context, total, name, label, romsByTab, preferAutoSelect, scraperContextMenuPinned,
                scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
            ),
        )
    }

    /**
     * The "how to get data" rows of the progress dialog, one per download mode; a row keeps the
     * dialog open, so the scrape it starts can show its progress there.
     */
    private fun showScraperDownloadModeMenu(
        context: Context,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        onlyMissing: () -> Unit,
        overwriteTitle: () -> Unit,
        overwriteIcon: () -> Unit,
        overwriteBackgrounds: () -> Unit,
        overwriteGameplays: () -> Unit,
        overwriteAll: () -> Unit,
    ) {
        // Rows are added in this list's order: only missing first, then title, icon, backgrounds
        // and gameplays, and overwrite all last. Each row has a fixed id and the same download
        // icon.
        val menu = ContextMenuBuilder()
        listOf(
            Triple("scraper_mode_missing", R.string.home_scraper_mode_only_missing, onlyMissing),
            Triple("scraper_mode_title", R.string.home_scraper_mode_overwrite_title, overwriteTitle),
            Triple("scraper_mode_icon", R.string.home_scraper_mode_overwrite_icon, overwriteIcon),
            Triple("scraper_mode_backgrounds", R.string.home_scraper_mode_overwrite_backgrounds, overwriteBackgrounds),
            Triple("scraper_mode_gameplays", R.string.home_scraper_mode_overwrite_gameplays, overwriteGameplays),
            Triple("scraper_mode_all", R.string.home_scraper_mode_overwrite_all, overwriteAll),
        ).forEach { (id, labelRes, onClick) ->
            menu.action(
                id = id,
                label = context.getString(labelRes),
                icon = Icons.Default.CloudDownload,
                dismissOnClick = false,
                onClick = onClick,
            )
        }
        // The built rows replace the progress dialog's content under the how-to-get-data title,
        // and focus moves into them.
        showProgressMenu(
            state = progressDialogState,
            focusKey = progressDialogFocusKey,
            title = context.getString(R.string.home_scraper_how_to_get_data),
            items = menu.build(),
        )
    }

    /**
     * Starts a custom search of [rom]: the running scraper jobs stop, the progress of the new one
     * shows, and the scrape runs with the typed [query], the chosen download mode, region and
     * language.
     */
    fun startCustomScrape(
        callbacks: HomeSharedCallbacks,
        scraper: ScraperDefinition,
        context: Context,
        displayName: String,
        tabLabel: String,
        rom: RomItem,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        query: String,
        downloadMode: ScraperMediaDownloadMode,
        region: ScraperPreferenceOption,
        language: ScraperPreferenceOption,
    ) {
        // beginScrape runs first, so running jobs are cancelled and the progress dialog is up
        // before the new request goes out.
        beginScrape(
            callbacks, scraper, context, 1, displayName, tabLabel, scraperContextMenuPinned,
            scraperProgressMenuActive, sharedState, closeNewDialogs, progressDialogState,
            progressDialogFocusKey,
        )
        // Unlike the plain ROM startScrape, the fifth argument is always false here. The typed
        // query is sent in place of null, with the chosen region and language as run preferences.
        callbacks.onRequestScraperForRom(
            scraper.id, rom, tabLabel, false, false, query, downloadMode,
            ScraperRunPreferences(region = region, language = language),
        )
    }

    /**
     * Opens the custom search of [rom] (of the console or app category [consoleLabel]) in the
     * progress dialog: the query (the ROM's name) can be edited, then the download mode, the preferred region
     * and the preferred language are chosen one after another before the scrape starts. Back on
     * a step returns to the step before it.
     */
    fun showCustomScraperInline(
        context: Context,
        customScraperQueryOriginalDraft: MutableState<String>,
        customScraperQueryDraft: MutableState<String>,
        callbacks: HomeSharedCallbacks,
        scraperContextMenuPinned: MutableState<Boolean>,
        scraperProgressMenuActive: MutableState<Boolean>,
        sharedState: HomeSharedState,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        scraper: ScraperDefinition,
        rom: RomItem,
        consoleLabel: String?,
    ) {
        val displayName = rom.displayName
        // consoleLabel wins. Otherwise the label of the ROM's tab is used, or an empty string when
        // the tab is not found.
        val tabLabel = consoleLabel ?: sharedState.browserState.tabs.firstOrNull { it.id == rom.tabId }?.label.orEmpty()
        val initialQuery = displayName
        // Both drafts start from the ROM's display name, which is also the text field's
        // placeholder.
        customScraperQueryOriginalDraft.value = initialQuery
        customScraperQueryDraft.value = initialQuery
        // The steps point at each other in both directions: each later step's back returns to the
        // step before it. Each step is therefore held in a Ref that is filled in below, and every
        // Ref has to be set before showQueryStep runs at the end.
        val baseDialogItems = Ref.ObjectRef<List<ContextMenuItem>>()
        val showModeMenu = Ref.ObjectRef<(String) -> Unit>()
        val showRegionMenu = Ref.ObjectRef<(String, ScraperMediaDownloadMode) -> Unit>()
        val showLanguageMenu = Ref.ObjectRef<(String, ScraperMediaDownloadMode, ScraperPreferenceOption) -> Unit>()
        // confirmQuery and showQueryStep receive the Refs themselves, not their contents, so they
        // reach the step lambdas and items assigned after they were built.
        val confirmQuery = CustomScraperQueryConfirm(showModeMenu, context, customScraperQueryDraft)
        val showQueryStep = CustomScraperStartAction(context, scraper, baseDialogItems, progressDialogState, progressDialogFocusKey)
        // Query step. Pressing Done in the text field and activating the search row both run
        // confirmQuery. The cancel row keeps the dialog system open and only acts on the progress
        // dialog.
        baseDialogItems.element = listOf(
            ContextMenuItem.TextInput(
                itemId = "custom_scraper_query",
                label = context.getString(R.string.home_scraper_custom_query),
                value = CustomScraperQueryDraftGetter(customScraperQueryDraft),
                onValueChange = CustomScraperQueryDraftSetter(customScraperQueryDraft),
                placeholder = displayName,
                onDone = confirmQuery,
            ),
            ContextMenuItem.Action(
                itemId = "custom_scraper_search",
                label = context.getString(R.string.home_scraper_custom_search_title, scraper.label),
                dismissOnClick = false,
                onClick = confirmQuery,
            ),
            ContextMenuItem.Action(
                itemId = "custom_scraper_cancel",
                label = context.getString(R.string.action_cancel),
                dismissOnClick = false,
                onClick = CustomScraperDismissProgressAction(progressDialogState),
            ),
        )
        // Mode step, for the confirmed query. Its rows lead on to the region step, and dismissing
        // it goes back to the query step.
        showModeMenu.element = { query ->
            progressDialogState.value = ContextMenuProgressDialogState(
                title = context.getString(R.string.home_scraper_how_to_get_data),
                items = ContextMenuBuilder().also(CustomScraperModeMenu(context, showRegionMenu, query)).build(),
                onDismiss = showQueryStep,
            )
            progressDialogFocusKey.intValue += 1
        }
        // Region step, carrying the query and the chosen mode. Dismissing it reopens the mode step
        // with the same query.
        showRegionMenu.element = { query, mode ->
            progressDialogState.value = ContextMenuProgressDialogState(
                title = context.getString(R.string.settings_data_preferred_region_page_title),
                items = ContextMenuBuilder()
                    .also(CustomScraperRegionMenu(customScraperRegionOptions, showLanguageMenu, query, mode))
                    .build(),
                onDismiss = CustomScraperModeAction(showModeMenu, query),
            )
            progressDialogFocusKey.intValue += 1
        }
        // Language step. Its items carry everything startCustomScrape needs (query, mode, region,
        // ROM, labels and dialog holders), and dismissing it reopens the region step with the same
        // query and mode.
        showLanguageMenu.element = { query, mode, region ->
            progressDialogState.value = ContextMenuProgressDialogState(
                title = context.getString(R.string.settings_data_preferred_language_page_title),
                items = ContextMenuBuilder()
                    .also(
                        CustomScraperLanguageItems(
                            customScraperLanguageOptions, query, mode, region, callbacks, scraper, context,
                            displayName, tabLabel, rom, scraperContextMenuPinned, scraperProgressMenuActive,
                            sharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey,
                        ),
                    )
                    .build(),
                onDismiss = CustomScraperRegionAction(showRegionMenu, query, mode),
            )
            progressDialogFocusKey.intValue += 1
        }
        // This runs only after every Ref above is set, so the whole chain of steps can be reached
        // from the first one.
        showQueryStep()
    }

    /**
     * The ROM browser request that opens a folder entry (`iisufolder` scheme, id
     * `folder:<tab>:<root>|<path>`) in its console; null for any other entry.
     */
    fun buildFolderNavigationRequest(rom: RomItem): FolderNavigationRequest? {
        if (rom.romUri.scheme != "iisufolder") return null
        // The tab prefix is stripped from the id. Example: id folder:t1:root|a/b on tab t1 leaves
        // root|a/b, so the root is root and the path is a/b. With no | at all, the whole remainder
        // is the root and the path is empty.
        val location = rom.id.removePrefix("folder:${rom.tabId}:")
        val rootUri = location.substringBefore('|')
        val path = location.substringAfter('|', missingDelimiterValue = "")
        // A blank root becomes null, and empty path pieces are dropped. Example: a path of /a//b/
        // gives the segments a and b, and an empty path gives no segments.
        return FolderNavigationRequest(
            tabId = rom.tabId,
            rootUri = rootUri.ifBlank { null },
            pathSegments = path.split('/').filter { it.isNotBlank() },
        )
    }

    /**
     * Hashes the ROMs of a console for RetroAchievements: the progress dialog follows the job
     * (or its notification once it runs in the background), the hashes are registered when it
     * ends, and the context menu it was started from comes back.
     */
    fun launchConsoleHashJob(
        context: Context,
        coroutineScope: CoroutineScope,
        callbacks: HomeSharedCallbacks,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        closeNewDialogs: () -> Unit,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        contextMenuTitle: MutableState<String>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<Boolean>,
        contextMenuFocusedIndex: MutableIntState,
        contextMenuFocusKey: MutableState<Int>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        dismissContextMenu: MutableState<() -> Unit>,
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        progressDialogFocusKey: MutableIntState,
        showContextMenu: MutableState<Boolean>,
        activeTab: BrowserTabState,
        tabRoms: List<RomItem>,
    ) {
        // Only a Platform tab with a RetroAchievements id and at least one ROM is hashed. Any
        // other tab returns silently, with no dialog or message.
        val consoleId = (activeTab.filter as? LauncherTabFilter.Platform)?.retroAchievementsId ?: return
        if (tabRoms.isEmpty()) return
        // The key is per tab: different consoles can hash at the same time, but the same console
        // cannot start twice while its job is registered.
        val taskKey = "retro_hashes_${activeTab.id}"
        if (isTaskRunning(context, activeTaskCancelHandlers, taskKey)) return
        val title = context.getString(R.string.retro_hashes_notification_title_with_target, activeTab.label)
        // currentProcessed and currentTotal are Refs shared with the progress object, and
        // runInBackground reads them when it registers the notification, so the notification
        // starts from the counts held at that moment.
        val currentProcessed = Ref.IntRef()
        val currentTotal = Ref.IntRef().apply { element = tabRoms.size }
        // The job sits in a Ref because cancelJob is built before launch, and it has to reach the
        // job assigned below.
        val job = Ref.ObjectRef<Job?>()
        val cancelJob: () -> Unit = {
            CancelConsoleHashJob(
                job.element, taskKey, contextMenuStack, closeNewDialogs, progressDialogState,
                homeDialogMenuState, dismissContextMenu, context, listOf(activeTab.label to consoleId),
            ).invoke()
        }
        // Sending the task to the background registers a notification with the current counts and
        // closes the task's menus, but only when canRunBackgroundTaskOrExplain allows it;
        // otherwise the dialog stays.
        val runInBackground: () -> Unit = {
            if (canRunBackgroundTaskOrExplain(context, taskKey)) {
                BackgroundTaskNotifications.registerTask(
                    taskKey,
                    BackgroundTaskState(
                        title = title,
                        message = context.getString(
                            R.string.onboarding_notification_message_generating_hashes_progress,
                            currentProcessed.element,
                            currentTotal.element,
                        ),
                        processed = currentProcessed.element,
                        total = currentTotal.element,
                    ),
                )
                leaveTaskMenus(contextMenuStack, closeNewDialogs, progressDialogState, homeDialogMenuState, dismissContextMenu)
            }
        }
        // The open menu is saved before the progress dialog appears, so returnToContextMenu can
        // bring it back when the job ends.
        setAsideContextMenu(
            contextMenuStack, contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions,
            contextMenuFocusedIndex, showContextMenu,
        )
        val progress = LaunchRomHashProgress(
            currentProcessed, currentTotal, taskKey, context, activeTab.label, runInBackground, cancelJob,
            progressDialogState, progressDialogFocusKey,
        )
        // The cancel handler is registered before launch. From here until the finally block
        // removes it, isTaskRunning rejects a second start for this console.
        activeTaskCancelHandlers[taskKey] = cancelJob
        // The dialog opens at 0 of tabRoms.size, with rows to run the task in the background or
        // cancel it.
        showHashProgressMenu(
            context, progressDialogState, progressDialogFocusKey, activeTab.label, 0, tabRoms.size,
            runInBackground, cancelJob,
        )
        job.element = coroutineScope.launch {
            try {
                // This call returns only after the tab's ROMs are hashed. Each progress report
                // goes through the progress object built above.
                waitForRetroAchievementHashes(
                    context = context,
                    tabLabel = activeTab.label,
                    consoleId = consoleId,
                    roms = tabRoms,
                    onProgress = { processed, total -> progress(processed, total) },
                    bypassPreference = true,
                )
                // The hashes are read back from the cache for this console and registered under
                // its RetroAchievements id.
                callbacks.onRetroAchievementsRegisterHashes(
                    consoleId,
                    loadCachedRetroAchievementHashes(context, activeTab.label, consoleId),
                )
                // A task that went to the background ends through its notification and leaves the
                // menus closed. A task still in the foreground closes its dialog and restores the
                // saved menu.
                if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
                    BackgroundTaskNotifications.completeTask(
                        taskKey, title, context.getString(R.string.retro_hash_notification_complete),
                    )
                } else {
                    returnToContextMenu(
                        progressDialogState, contextMenuStack, contextMenuTitle, contextMenuContextualOverride,
                        showSystemContextMenuActions, contextMenuFocusedIndex, showContextMenu, contextMenuFocusKey,
                    )
                }
            } finally {
                // The finally block frees the task key on normal completion, on cancellation and
                // on an exception, so the console can be hashed again later.
                activeTaskCancelHandlers.remove(taskKey)
            }
        }
    }

    /**
     * Hashes the ROMs of every console with a RetroAchievements id, one console after another,
     * with one progress dialog (phase, counters, recent lines) or notification for the whole batch.
     */
    fun launchAllConsoleHashJobs(
        context: Context,
        homeSharedState: HomeSharedState,
        coroutineScope: CoroutineScope,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        closeNewDialogs: () -> Unit,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        contextMenuTitle: MutableState<String>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<Boolean>,
        contextMenuFocusedIndex: MutableIntState,
        contextMenuFocusKey: MutableState<Int>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        dismissContextMenu: MutableState<() -> Unit>,
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        progressDialogFocusKey: MutableIntState,
        callbacks: HomeSharedCallbacks,
        showContextMenu: MutableState<Boolean>,
        tabs: List<Pair<String, List<RomItem>>>,
    ) {
        // Tabs missing from the browser state, tabs without a RetroAchievements id and tabs
        // without ROMs are left out. With no targets left, no task starts and nothing is shown.
        val targets = consoleBatchTargets(homeSharedState, tabs, ::HashBatchTarget)
        if (targets.isEmpty()) return
        // One fixed key covers the whole batch. It is separate from the per-console keys, so a
        // single-console job and the batch do not block each other.
        val taskKey = "retro_hashes_all_consoles"
        if (isTaskRunning(context, activeTaskCancelHandlers, taskKey)) return
        // The batch total counts only the target ROMs. Example: target consoles with 10 and 5 ROMs
        // give 15, and an excluded tab adds nothing.
        val totalRoms = targets.sumOf { it.roms.size }
        // forceBackground, batchProgress and recentLogs are shared by the background action, the
        // renderer and each console's progress update, so all of them see the same batch state.
        val forceBackground = Ref.BooleanRef()
        val batchProgress = Ref.ObjectRef<RetroBatchProgressState?>()
        val recentLogs = ArrayDeque<String>()
        // The starting state is 0 of totalRoms in the preparing phase with no detail, and the
        // first render below shows it.
        updateBatchProgress(
            batchProgress, totalRoms, recentLogs, 0, context.getString(R.string.home_phase_preparing_hash_jobs), null,
        )
        val job = Ref.ObjectRef<Job?>()
        val cancelJob: () -> Unit = {
            CancelConsoleHashJob(
                job.element, taskKey, contextMenuStack, closeNewDialogs, progressDialogState,
                homeDialogMenuState, dismissContextMenu, context, targets.map { it.tab.label to it.consoleId },
            ).invoke()
        }
        val runInBackground = RunInBackgroundAction(
            context, taskKey, forceBackground, batchProgress, contextMenuStack, closeNewDialogs,
            progressDialogState, homeDialogMenuState, dismissContextMenu,
        )
        setAsideContextMenu(
            contextMenuStack, contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions,
            contextMenuFocusedIndex, showContextMenu,
        )
        activeTaskCancelHandlers[taskKey] = cancelJob
        renderProgressMenu(
            forceBackground, context, batchProgress, cancelJob, runInBackground, progressDialogState,
            progressDialogFocusKey,
        )
        job.element = coroutineScope.launch {
            try {
                // completedGlobal starts at 0. It is passed to each console's progress update
                // together with totalRoms, and it grows by a console's ROM count after that
                // console finishes.
                val completedGlobal = Ref.IntRef()
                // Consoles are processed strictly one after another: each is hashed and its hashes
                // registered before the next one starts.
                for (target in targets) {
                    // A log line naming the console and its ROM count is added before that
                    // console's hashing starts.
                    appendRecentLog(
                        recentLogs,
                        context.getString(R.string.home_log_starting_console_hash, target.tab.label, target.roms.size),
                    )
                    waitForRetroAchievementHashes(
                        context = context,
                        tabLabel = target.tab.label,
                        consoleId = target.consoleId,
                        roms = target.roms,
                        onProgress = HashBatchProgressUpdate(
                            context, target, Ref.ObjectRef<String?>(), completedGlobal, totalRoms, Ref.IntRef(),
                            taskKey, batchProgress, recentLogs, forceBackground, cancelJob, runInBackground,
                            progressDialogState, progressDialogFocusKey,
                        ),
                        bypassPreference = true,
                    )
                    callbacks.onRetroAchievementsRegisterHashes(
                        target.consoleId,
                        loadCachedRetroAchievementHashes(context, target.tab.label, target.consoleId),
                    )
                    // Example: after a first console of 10 ROMs, completedGlobal is 10 while the
                    // second console runs.
                    completedGlobal.element += target.roms.size
                    appendRecentLog(recentLogs, context.getString(R.string.onboarding_hash_log_tab_finished, target.tab.label))
                }
                // In the foreground, a toast announces the end before the saved menu returns. In
                // the background, only the notification completes.
                val doneMessage = context.getString(R.string.home_hashes_generated_all_consoles)
                if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
                    BackgroundTaskNotifications.completeTask(
                        taskKey, context.getString(R.string.home_retro_hashes_all_consoles_title), doneMessage,
                    )
                } else {
                    Toast.makeText(context, doneMessage, Toast.LENGTH_SHORT).show()
                    returnToContextMenu(
                        progressDialogState, contextMenuStack, contextMenuTitle, contextMenuContextualOverride,
                        showSystemContextMenuActions, contextMenuFocusedIndex, showContextMenu, contextMenuFocusKey,
                    )
                }
            } finally {
                // The batch key is freed in every outcome, so a new batch can start afterwards.
                activeTaskCancelHandlers.remove(taskKey)
            }
        }
    }

    /**
     * Refreshes the RetroAchievements data (game details of the hashed ROMs) of a console, with
     * the progress dialog or its notification, then brings back the context menu it was started
     * from.
     */
    fun launchConsoleRetroDataRefresh(
        context: Context,
        homeSharedState: HomeSharedState,
        coroutineScope: CoroutineScope,
        callbacks: HomeSharedCallbacks,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        closeNewDialogs: () -> Unit,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        contextMenuTitle: MutableState<String>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<Boolean>,
        contextMenuFocusedIndex: MutableIntState,
        contextMenuFocusKey: MutableState<Int>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        dismissContextMenu: MutableState<() -> Unit>,
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        progressDialogFocusKey: MutableIntState,
        showContextMenu: MutableState<Boolean>,
        activeTab: BrowserTabState,
        tabRoms: List<RomItem>,
    ) {
        // The same guards as the hash job apply: only a Platform tab with a RetroAchievements id
        // and ROMs is refreshed.
        val consoleId = (activeTab.filter as? LauncherTabFilter.Platform)?.retroAchievementsId ?: return
        if (tabRoms.isEmpty()) return
        // The retro_data key is separate from the retro_hashes key, so a data refresh and a hash
        // job for the same console can both be registered at once.
        val taskKey = "retro_data_${activeTab.id}"
        if (isTaskRunning(context, activeTaskCancelHandlers, taskKey)) return
        // The menu title is the refreshing phase text and the console label joined by ": ".
        val menuTitle = listOf(context.getString(R.string.home_phase_refreshing_data), activeTab.label).joinToString(": ")
        val forceBackground = Ref.BooleanRef()
        val batchProgress = Ref.ObjectRef<RetroBatchProgressState>()
        // The starting state is 0 of tabRoms.size in the refreshing phase, naming this console.
        batchProgress.element = RetroBatchProgressState(
            processed = 0,
            total = tabRoms.size,
            phase = context.getString(R.string.home_phase_refreshing_data),
            currentFolderOrConsole = activeTab.label,
        )
        val job = Ref.ObjectRef<Job?>()
        val cancelJob: () -> Unit = {
            CancelRetroDataJob(
                job.element, taskKey, contextMenuStack, closeNewDialogs, progressDialogState,
                homeDialogMenuState, dismissContextMenu,
            ).invoke()
        }
        val runInBackground = RunRetroDataInBackground(
            context, taskKey, forceBackground, batchProgress, contextMenuStack, closeNewDialogs,
            progressDialogState, homeDialogMenuState, dismissContextMenu,
        )
        // Each report from the preload writes into batchProgress, with no recent logs and this
        // console's label, and then redraws the progress dialog with the same cancel and
        // background rows.
        val onProgress = RomRetroDataProgressCallback(
            Ref.IntRef(), Ref.IntRef(), taskKey, menuTitle, context,
        ) { done, total ->
            batchProgress.updateBatchProgress(
                overallDone = total,
                recentLogs = emptyList(),
                done = done,
                phase = context.getString(R.string.home_phase_refreshing_data),
                detailText = null,
                currentConsole = activeTab.label,
            )
            renderProgressMenu(
                forceBackground, context, batchProgress, cancelJob, runInBackground, progressDialogState,
                progressDialogFocusKey,
            )
        }
        // The menu is saved and the cancel handler registered before the first render, in the same
        // order as the hash jobs.
        setAsideContextMenu(
            contextMenuStack, contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions,
            contextMenuFocusedIndex, showContextMenu,
        )
        activeTaskCancelHandlers[taskKey] = cancelJob
        renderProgressMenu(
            forceBackground, context, batchProgress, cancelJob, runInBackground, progressDialogState,
            progressDialogFocusKey,
        )
        job.element = coroutineScope.launch {
            try {
                // The completion check below runs only after the preload callback has returned.
                callbacks.onRetroAchievementsPreloadConsoleData(consoleId, activeTab.label, tabRoms, onProgress)
                // The background and foreground endings work as in the hash job, using the
                // pre-RetroAchievements-data notification texts.
                if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
                    BackgroundTaskNotifications.completeTask(
                        taskKey,
                        context.getString(R.string.onboarding_notification_title_pre_ra_data),
                        context.getString(R.string.onboarding_notification_message_ra_ready),
                    )
                } else {
                    returnToContextMenu(
                        progressDialogState, contextMenuStack, contextMenuTitle, contextMenuContextualOverride,
                        showSystemContextMenuActions, contextMenuFocusedIndex, showContextMenu, contextMenuFocusKey,
                    )
                }
            } finally {
                // The finally block frees the per-console key in every outcome.
                activeTaskCancelHandlers.remove(taskKey)
            }
        }
    }

    /**
     * Refreshes the RetroAchievements data of every console with a RetroAchievements id, one
     * console after another, with one progress dialog or notification for the whole batch.
     */
    fun launchAllConsoleRetroDataRefresh(
        context: Context,
        homeSharedState: HomeSharedState,
        coroutineScope: CoroutineScope,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        closeNewDialogs: () -> Unit,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        contextMenuTitle: MutableState<String>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<Boolean>,
        contextMenuFocusedIndex: MutableIntState,
        contextMenuFocusKey: MutableState<Int>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        dismissContextMenu: MutableState<() -> Unit>,
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        progressDialogFocusKey: MutableIntState,
        callbacks: HomeSharedCallbacks,
        showContextMenu: MutableState<Boolean>,
        tabs: List<Pair<String, List<RomItem>>>,
    ) {
        // Targets are picked with the same rules as the hash batch but built as
        // RetroDataBatchTarget.
        val targets = consoleBatchTargets(homeSharedState, tabs, ::RetroDataBatchTarget)
        if (targets.isEmpty()) return
        val taskKey = "retro_data_all_consoles"
        if (isTaskRunning(context, activeTaskCancelHandlers, taskKey)) return
        val totalRoms = targets.sumOf { it.roms.size }
        val forceBackground = Ref.BooleanRef()
        val recentLogs = ArrayDeque<String>()
        val batchProgress = Ref.ObjectRef<RetroBatchProgressState>()
        // The batch starts at 0 of all target ROMs in the refreshing phase, with no console named
        // yet.
        batchProgress.element = RetroBatchProgressState(
            processed = 0,
            total = totalRoms,
            phase = context.getString(R.string.home_phase_refreshing_data),
        )
        val job = Ref.ObjectRef<Job?>()
        val cancelJob: () -> Unit = {
            CancelRetroDataJob(
                job.element, taskKey, contextMenuStack, closeNewDialogs, progressDialogState,
                homeDialogMenuState, dismissContextMenu,
            ).invoke()
        }
        val runInBackground = RunRetroDataInBackground(
            context, taskKey, forceBackground, batchProgress, contextMenuStack, closeNewDialogs,
            progressDialogState, homeDialogMenuState, dismissContextMenu,
        )
        setAsideContextMenu(
            contextMenuStack, contextMenuTitle, contextMenuContextualOverride, showSystemContextMenuActions,
            contextMenuFocusedIndex, showContextMenu,
        )
        activeTaskCancelHandlers[taskKey] = cancelJob
        renderProgressMenu(
            forceBackground, context, batchProgress, cancelJob, runInBackground, progressDialogState,
            progressDialogFocusKey,
        )
        job.element = coroutineScope.launch {
            try {
                val completedGlobal = Ref.IntRef()
                // Consoles run in order. Each gets its own progress callback built from its ROM
                // count, the shared completedGlobal, totalRoms and the shared batch state.
                for (target in targets) {
                    callbacks.onRetroAchievementsPreloadConsoleData(
                        target.consoleId,
                        target.tab.label,
                        target.roms,
                        ConsoleRetroProgressCallback(
                            target.roms.size, completedGlobal, context, target, taskKey, batchProgress, totalRoms,
                            recentLogs, forceBackground, cancelJob, runInBackground, progressDialogState,
                            progressDialogFocusKey,
                        ),
                    )
                    // completedGlobal grows by the finished console's ROM count. The log line is
                    // the console label, a colon, and the console-complete text.
                    completedGlobal.element += target.roms.size
                    appendRecentLog(recentLogs, "${target.tab.label}: ${context.getString(R.string.home_phase_console_complete)}")
                }
                if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
                    BackgroundTaskNotifications.completeTask(
                        taskKey,
                        context.getString(R.string.onboarding_notification_title_pre_ra_data),
                        context.getString(R.string.onboarding_notification_message_ra_ready),
                    )
                } else {
                    returnToContextMenu(
                        progressDialogState, contextMenuStack, contextMenuTitle, contextMenuContextualOverride,
                        showSystemContextMenuActions, contextMenuFocusedIndex, showContextMenu, contextMenuFocusKey,
                    )
                }
            } finally {
                activeTaskCancelHandlers.remove(taskKey)
            }
        }
    }

    /** A task already running under [taskKey] is not started again; the user is told to wait for it. */
    private fun isTaskRunning(
        context: Context,
        activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
        taskKey: String,
    ): Boolean {
        // The whole test is whether the key is in the map. A key stays there from registration
        // until its job's finally block, so a finished task can be started again at once.
        if (!activeTaskCancelHandlers.containsKey(taskKey)) return false
        Toast.makeText(context, context.getString(R.string.background_task_wait_for_active), Toast.LENGTH_SHORT).show()
        return true
    }

    /** The consoles of [tabs] that have a RetroAchievements id and ROMs, as a batch's targets. */
    private fun <T> consoleBatchTargets(
        homeSharedState: HomeSharedState,
        tabs: List<Pair<String, List<RomItem>>>,
        target: (BrowserTabState, Int, List<RomItem>) -> T,
    ): List<T> = tabs.mapNotNull { (tabId, roms) ->
        val tab = homeSharedState.browserState.tabs.firstOrNull { it.id == tabId } ?: return@mapNotNull null
        // A tab that is not a Platform, or whose platform has no RetroAchievements id, is dropped.
        val consoleId = (tab.filter as? LauncherTabFilter.Platform)?.retroAchievementsId ?: return@mapNotNull null
        // Consoles without ROMs are dropped, so a batch never runs a step over zero ROMs.
        if (roms.isEmpty()) null else target(tab, consoleId, roms)
    }

    /**
     * Before a task's progress dialog opens, the open context menu is saved on the stack and
     * hidden, so the menu can come back when the task ends.
     */
    private fun setAsideContextMenu(
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        contextMenuTitle: MutableState<String>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<Boolean>,
        contextMenuFocusedIndex: MutableIntState,
        showContextMenu: MutableState<Boolean>,
    ) {
        // With no menu showing, nothing is pushed, so the stack only gains menus that were visible
        // when a task started.
        if (!showContextMenu.value) return
        // Title, contextual override, system-action flag and focused row are saved together, so
        // the restore can put focus back on the same row of the same menu.
        pushContextMenuSnapshot(
            stack = contextMenuStack,
            title = contextMenuTitle.value,
            override = contextMenuContextualOverride.value,
            showSystem = showSystemContextMenuActions.value,
            focusedIndex = contextMenuFocusedIndex.intValue,
        )
        // The menu is hidden only after its snapshot is on the stack.
        showContextMenu.value = false
    }

    /**
     * A finished task closes its progress dialog and brings back the context menu saved when it
     * started, or the home dialog menu it was started from, with focus in it.
     */
    private fun returnToContextMenu(
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        contextMenuTitle: MutableState<String>,
        contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
        showSystemContextMenuActions: MutableState<Boolean>,
        contextMenuFocusedIndex: MutableIntState,
        showContextMenu: MutableState<Boolean>,
        contextMenuFocusKey: MutableState<Int>,
    ) {
        // The dialog is cleared first, then the saved menu is restored, and the focus key is
        // raised last, so focus lands in the restored menu and not in a dialog that is closing.
        progressDialogState.value = null
        contextMenuStack.restoreContextMenuState(
            title = contextMenuTitle,
            override = contextMenuContextualOverride,
            showSystemActions = showSystemContextMenuActions,
            focusedIndex = contextMenuFocusedIndex,
            visible = showContextMenu,
        )
        contextMenuFocusKey.value += 1
    }

    /**
     * A task sent to the background closes its progress dialog and the menus it was started from.
     */
    private fun leaveTaskMenus(
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
        closeNewDialogs: () -> Unit,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        dismissContextMenu: MutableState<() -> Unit>,
    ) {
        // The dialog is cleared whichever menu the task came from.
        progressDialogState.value = null
        // With no home dialog open, the plain context menu is dismissed and its saved stack
        // cleared, since nothing will return to it. Otherwise the dialog system is closed through
        // closeNewDialogs and the stack is left alone.
        if (homeDialogMenuState.value == HomeDialogMenuState.Hidden) {
            dismissContextMenu.value.invoke()
            contextMenuStack.clear()
        } else {
            closeNewDialogs()
        }
    }

    /**
     * Shows the preparation of a console's ROM folders in the progress dialog, with a row to run it
     * in the background; once it runs there, only its notification is updated.
     */
    fun showTabMigrationProgressMenu(
        context: Context,
        taskKey: MutableState<String?>,
        taskLabel: MutableState<String?>,
        onClose: () -> Unit,
        state: MutableState<ContextMenuProgressDialogState?>,
        focusKey: MutableIntState,
        tabLabel: String,
        current: Int,
        total: Int,
    ) {
        // The key is made once, from the first tab label, and reused on later calls until
        // hideTabMigrationProgressMenu clears it. Example: the label SNES gives
        // tab_migration_SNES.
        val key = taskKey.value ?: "tab_migration_$tabLabel".also { taskKey.value = it }
        taskLabel.value = tabLabel
        val title = context.getString(R.string.home_tab_migration_title, tabLabel)
        val message = context.getString(R.string.home_tab_migration_progress_message, current, total)
        val progress = BackgroundTaskState(title = title, message = message, processed = current, total = total)
        // Once the migration runs in the background, only its notification is updated and the
        // dialog is not reopened.
        if (BackgroundTaskNotifications.isTaskActive(key)) {
            BackgroundTaskNotifications.updateTask(key, progress)
            return
        }
        // Whether a dialog was already showing is read before it is replaced, so the focus key is
        // raised only on the first show and later progress updates do not pull focus back.
        val wasShowing = state.value != null
        state.value = ContextMenuProgressDialogState(
            title = title,
            items = listOf(
                ContextMenuItem.Action(
                    itemId = "tab_migration_run_in_background",
                    label = context.getString(R.string.onboarding_run_in_background),
                    dismissOnClick = false,
                    onClick = {
                        if (canRunBackgroundTaskOrExplain(context, key)) {
                            // The notification is registered with the progress of the latest
                            // render, because each call rebuilds this row. The dialog is then
                            // cleared and onClose runs.
                            BackgroundTaskNotifications.registerTask(key, progress)
                            state.value = null
                            onClose()
                        }
                    },
                ),
                ContextMenuItem.Info(
                    itemId = "tab_migration_progress",
                    label = context.getString(R.string.home_active_task_progress),
                    value = { message },
                ),
            ),
        )
        if (!wasShowing) {
            focusKey.intValue += 1
        }
    }

    /**
     * Ends the folder preparation's progress: when it finished ([manual] false) its notification
     * completes and its task is forgotten; the progress dialog closes if it still shows the
     * preparation, and with [manual] the dialogs it was opened from close too.
     */
    fun hideTabMigrationProgressMenu(
        context: Context,
        closeNewDialogs: () -> Unit,
        tabMigrationTaskKey: MutableState<String?>,
        tabMigrationTaskLabel: MutableState<String?>,
        tabMigrationMenuActive: MutableState<Boolean>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        manual: Boolean,
    ) {
        // The title is rebuilt from the stored label before the label is cleared, so it matches
        // the title the show call set on the dialog.
        val title = context.getString(R.string.home_tab_migration_title, tabMigrationTaskLabel.value.orEmpty())
        // Only a finished migration completes its notification, and only when one is active. Its
        // key and label are then cleared, so the next migration makes a fresh key.
        if (!manual) {
            val key = tabMigrationTaskKey.value
            if (key != null && BackgroundTaskNotifications.isTaskActive(key)) {
                BackgroundTaskNotifications.completeTask(
                    key,
                    title,
                    context.getString(R.string.onboarding_notification_message_background_finished),
                )
            }
            tabMigrationTaskKey.value = null
            tabMigrationTaskLabel.value = null
        }
        // Without an active migration menu, the call ends here. Otherwise the flag is cleared
        // before anything is closed.
        if (!tabMigrationMenuActive.value) return
        tabMigrationMenuActive.value = false
        // The progress dialog is closed only when its title still matches, so a dialog opened over
        // the migration is kept.
        if (progressDialogState.value?.title == title) {
            progressDialogState.value = null
        }
        // Only a manual close also closes the dialogs the migration was opened from.
        if (manual) {
            closeNewDialogs()
        }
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
        focusedAppCategoryId: State<String?>? = null,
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
        // Starting from the stored snapshot keeps any stored field this call does not set.
        val stored = HomeUiSessionStore.snapshot()
        // Passing no focusedAppCategoryId holder keeps the stored value, while a holder that
        // contains null writes null. A null menu state becomes Hidden, and null submenu paths
        // become empty lists.
        return stored.copy(
            activeSection = activeSection.value,
            romCategoryLayoutMode = romCategoryLayoutMode.value,
            appCategoryLayoutMode = appCategoryLayoutMode.value,
            activeRomCategoryId = activeRomCategoryId.value,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId.value,
            focusedRomCategoryId = focusedRomCategoryId.value,
            activeAppCategoryId = activeAppCategoryId.value,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId.value,
            focusedAppCategoryId = if (focusedAppCategoryId != null) focusedAppCategoryId.value else stored.focusedAppCategoryId,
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
        focusedAppCategoryId: State<String?>? = null,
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
        // The holders are passed by position in currentUiSessionSnapshot's order. Many share the
        // type State<String?>, so swapping two of them would still compile but would store the
        // wrong fields.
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

    /**
     * Opens IisuSettings through openSettingsFromDialogSystem, passing every holder through
     * unchanged.
     */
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
        focusedAppCategoryId: State<String?>? = null,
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

    /**
     * Opens ThorSettings through openSettingsFromDialogSystem, passing every holder through
     * unchanged.
     */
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
        focusedAppCategoryId: State<String?>? = null,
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
        focusedAppCategoryId: State<String?>?,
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
        // The in-projected holder is read as a nullable HomeDialogMenuState so it can be compared
        // with the known states.
        val current = homeDialogMenuState.value as HomeDialogMenuState?
        val returnPath = platformCategorySubmenuPath.value.orEmpty()
        // Hidden and both settings states are never saved as the return target; null is stored
        // instead. Opening one settings dialog from the other therefore keeps no return into
        // settings.
        settingsReturnMenuState.value = current?.takeIf {
            it != HomeDialogMenuState.Hidden &&
                it != HomeDialogMenuState.IisuSettings &&
                it != HomeDialogMenuState.ThorSettings
        }
        // The current submenu path is saved as read above, with null stored as an empty list.
        settingsReturnPlatformSubmenuPath.value = returnPath
        // The progress dialog and its focus key are saved and then cleared, so the dialog can
        // reappear when settings close.
        settingsReturnProgressDialogState.value = progressDialogState.value
        settingsReturnProgressDialogFocusKey.intValue = progressDialogFocusKey.intValue
        progressDialogState.value = null
        // The context menu is hidden before the settings state is written and the focus key
        // raised, so focus goes to the settings dialog.
        showContextMenu.value = false
        homeDialogMenuState.value = settings
        newDialogFocusKey.intValue += 1
        // homeDialogMenuState and settingsReturnPlatformSubmenuPath are in-projected, so they
        // cannot be passed as readable State of their type. Fresh holders carrying the values just
        // written take their place in the snapshot.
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
        // Both flags are set before the dialog appears. runInBackground clears both flags and
        // closes the dialogs.
        scraperContextMenuPinned.value = true
        scraperProgressMenuActive.value = true
        val runInBackground = {
            scraperProgressMenuActive.value = false
            scraperContextMenuPinned.value = false
            closeNewDialogs()
        }
        // Cancel stops all scraper jobs, then leaves the same way as run in background.
        val actions = buildScraperProgressMenuActions(
            job = job,
            onRunInBackground = runInBackground,
            onCancel = {
                callbacks.onScraperCancelJobs()
                runInBackground()
            },
        )
        // Each action becomes a row with the id scraper_progress_ followed by its index, keeping
        // the action's label, icon, enabled flag, preview and focus handler. onAutoBackground
        // leaves through runInBackground.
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
        // The focus key is raised on every call, so each redraw of the job's progress moves focus
        // into the dialog.
        progressDialogFocusKey.intValue += 1
    }

    /**
     * Scrapes one ROM in downloadMode, with no query and default run preferences.
     */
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
        // The request follows beginScrape, so the placeholder progress is already showing when the
        // job starts.
        callbacks.onRequestScraperForRom(
            scraper.id, rom, tabLabel, false, preferAutoSelect, null, downloadMode, ScraperRunPreferences(),
        )
    }

    /**
     * Scrapes a list of ROMs of one tab, with default run preferences.
     */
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

    /**
     * JvmName is needed because this overload and the List<RomItem> one both erase to a List
     * parameter on the JVM and would otherwise clash.
     */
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
        // Every tab's ROMs go in one request, with default run preferences.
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
        // Pinning comes before the cancel, so the scraper menu stays pinned across the stop of the
        // old jobs.
        scraperContextMenuPinned.value = true
        callbacks.onScraperCancelJobs()
        // The placeholder job shows 0 of total (clamped to at least 1), with a preparing label
        // built from the scraper's label, until real progress replaces it.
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
        // A registered handler takes priority. The scraper key is checked only when no handler is
        // registered under taskKey.
        val handler = activeTaskCancelHandlers[taskKey]
        if (handler != null) {
            handler()
            return true
        }
        // Scraper jobs are not in the handler map, so their key is recognised directly and cancels
        // all scraper jobs.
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
        // The task state is read once. The dialog shows that reading, and a task that is not found
        // gives no message row, indeterminate progress and the default title.
        val state = BackgroundTaskNotifications.taskState(taskId)
        val items = buildList {
            if (!state?.message.isNullOrBlank()) {
                add(ContextMenuItem.Header(itemId = "task_message", title = state?.message.orEmpty()))
            }
            // Counts show only when both are known and the total is above 0. Example: 3 of 10
            // shows the counts, while 3 with a total of 0 shows the indeterminate text.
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
        // The dialog replaces any progress dialog already showing, and focus moves into it.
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
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>? = null,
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
        // The console is the ROM's own tab, else the open category. When neither is found, the
        // call returns without closing anything.
        val tabs = sharedState.browserState.tabs
        val console = tabs.firstOrNull { it.id == rom.tabId }
            ?: tabs.firstOrNull { it.id == activeRomCategoryId.value }
            ?: return
        // Any saved menus, the open context menu and its override are dropped, so the dialog
        // starts with system actions and the ROM browser origin.
        contextMenuStack?.clear()
        showContextMenu.value = false
        contextMenuContextualOverride.value = null
        showSystemContextMenuActions.value = true
        dialogMenuOrigin.value = ContextMenuOrigin.RomBrowser
        // The initial submenu path rom_game_info opens the dialog on the game-info page instead of
        // the ROM's main menu.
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
        contextMenuStack: SnapshotStateList<ContextMenuSnapshot>? = null,
        activeAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>? = null,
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
        // The category is the open one, else the focused one (when that holder is given), else the
        // last selected one. Unlike the ROM variant, a category that is not found is passed on as
        // null and the dialog still opens.
        val categoryId = activeAppCategoryId.value
            ?: focusedAppCategoryId?.value
            ?: lastSelectedAppCategoryId.value
        val category = sharedState.browserState.tabs.firstOrNull { it.id == categoryId }
        contextMenuStack?.clear()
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
        // Roms and Apps map to the category or browser origin depending on whether a category is
        // open; the other sections map one to one.
        dialogMenuOrigin.value = when (activeSection.value) {
            HomePrimarySection.Home -> ContextMenuOrigin.Home
            HomePrimarySection.Roms ->
                if (activeRomCategoryId.value == null) ContextMenuOrigin.RomCategory else ContextMenuOrigin.RomBrowser
            HomePrimarySection.Apps ->
                if (activeAppCategoryId.value == null) ContextMenuOrigin.AppCategory else ContextMenuOrigin.AppBrowser
            HomePrimarySection.RetroAchievements -> ContextMenuOrigin.RetroAchievements
            HomePrimarySection.Friends -> ContextMenuOrigin.Friends
        }
        // Rows come in this order: launch on default, launch on secondary, always default, always
        // secondary. Each appears only when its screen is available, so with neither screen
        // available the dialog has no rows.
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
        // The prompt ROM's tab label is looked up once and shared by all rows, empty when the tab
        // is not found.
        val tabLabel = sharedState.browserState.tabs.firstOrNull { it.id == prompt.rom.tabId }?.label.orEmpty()
        // The origin follows the active section, mapped the same way as in
        // showChooseScreenProgressDialog.
        dialogMenuOrigin.value = when (activeSection.value) {
            HomePrimarySection.Apps ->
                if (activeAppCategoryId.value == null) ContextMenuOrigin.AppCategory else ContextMenuOrigin.AppBrowser
            HomePrimarySection.Roms ->
                if (activeRomCategoryId.value == null) ContextMenuOrigin.RomCategory else ContextMenuOrigin.RomBrowser
            HomePrimarySection.Home -> ContextMenuOrigin.Home
            HomePrimarySection.RetroAchievements -> ContextMenuOrigin.RetroAchievements
            HomePrimarySection.Friends -> ContextMenuOrigin.Friends
        }
        // The scraper menu is pinned while the picker is up, and the progress flag is cleared
        // because the dialog now shows matches rather than job progress.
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
            // A row's label is the title, plus the subtitle in parentheses when the subtitle is
            // not blank. Example: title Game and subtitle 1994 give Game (1994). The row id
            // includes the option id, so the ids differ between options.
            prompt.matches.forEach { option ->
                val label = option.subtitle?.takeIf { it.isNotBlank() }?.let { "${option.title} ($it)" } ?: option.title
                add(
                    ContextMenuItem.Action(
                        itemId = "scraper_match_${option.id}",
                        label = label,
                        dismissOnClick = false,
                        onClick = ScraperSelectionConfirm(
                            callbacks, option, closeNewDialogs, prompt, context, tabLabel, closeDialogsOnChoice,
                            scraperMatchSelectionPreview, scraperContextMenuPinned, progressDialogState,
                            scraperProgressMenuActive, sharedState, progressDialogFocusKey,
                        ),
                        onFocused = ScraperSelectionPreviewUpdate(option, callbacks, scraperMatchSelectionPreview),
                    ),
                )
            }
            // The skip row and the rows below clear the match preview when focused, so no preview
            // of a match stays visible on them.
            add(
                ContextMenuItem.Action(
                    itemId = "scraper_skip",
                    label = context.getString(R.string.home_scraper_none_of_above),
                    dismissOnClick = false,
                    onClick = ScraperSelectionSkip(
                        callbacks, prompt, closeNewDialogs, context, tabLabel, closeDialogsOnChoice,
                        scraperMatchSelectionPreview, scraperContextMenuPinned, progressDialogState,
                        scraperProgressMenuActive, sharedState, progressDialogFocusKey,
                    ),
                    onFocused = ScraperSelectionPreviewClear(scraperMatchSelectionPreview),
                ),
            )
            // The clear-data row appears only when the scraper already holds metadata for this
            // ROM.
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
        // The dialog title is the scraper's label, and showsScraperMatchPreview is set only for
        // this picker.
        progressDialogState.value = ContextMenuProgressDialogState(
            title = prompt.scraperLabel,
            items = items,
            showsScraperMatchPreview = true,
        )
        // The focus key is raised after the dialog is set, so focus lands on the header or first
        // row of the new picker.
        progressDialogFocusKey.intValue += 1
    }
}
