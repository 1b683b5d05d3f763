/*
 * Turns installed apps, launcher settings, console definitions, ROM index results and in-memory
 * search and tab choices into one BrowserUiState stream for the home screen, and turns user
 * actions back into settings writes. Data flows one way: nested combines bundle the upstream flows
 * into BrowserBaseUiInputs, which are joined with the selected tab and the last launch and
 * projected by buildUiState on Dispatchers.Default. Most setters only launch a SettingsRepository
 * call, so their effect reaches uiState solely through the settings flow; viewport setters first
 * read the current settings, then transform and normalize. The init block keeps five
 * settings-driven collectors running for the view model's lifetime, and the trailing helpers map
 * ROMs and platform tabs onto folder paths and URIs.
 */
package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.apps.InstalledApp
import com.calnovik.apps.InstalledAppsRepository
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.esde.EsDeSyncService
import com.calnovik.media.EsDeLinkPreference
import com.calnovik.roms.RomDirectoryCacheStatus
import com.calnovik.roms.RomIndexer
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.BrowserViewportConfig
import com.calnovik.settings.CategoryViewportConfig
import com.calnovik.settings.GridViewportConfig
import com.calnovik.settings.HomeSurfaceSizing
import com.calnovik.settings.LauncherGridSizing
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.SettingsRepository
import com.calnovik.settings.TrophyIconCorner
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Stored as "app:<packageName>" or "rom:<romId>".
private fun encodeRecentLaunch(launch: RecentLaunch): String {
    // Ids are written as given; decodeRecentLaunch splits only at the first colon, so a ROM id
    // that itself contains colons still reads back whole.
    return when (launch) {
        is RecentLaunch.App -> "app:${launch.packageName}"
        is RecentLaunch.Rom -> "rom:${launch.romId}"
    }
}

/**
 * Returns null instead of throwing for null, blank, colon-less, empty-id or unknown-prefix input;
 * for example " app:com.x " is trimmed and gives App("com.x").
 */
internal fun decodeRecentLaunch(value: String?): RecentLaunch? {
    val raw = value?.trim().orEmpty()
    if (raw.isBlank()) {
        return null
    }
    // A limit of 2 splits only at the first colon: "rom:a:b" gives ["rom", "a:b"], so the id keeps
    // its inner colons.
    val parts = raw.split(':', limit = 2)
    if (parts.size != 2) {
        return null
    }
    // The id is trimmed again, so "app: x" gives the id "x"; an id that is empty after trimming,
    // such as "rom: ", yields null.
    val id = parts[1].trim()
    if (id.isBlank()) {
        return null
    }
    // The prefix match is case-sensitive, so "APP:x" or "Rom:x" decode to null.
    return when (parts[0]) {
        "app" -> RecentLaunch.App(id)
        "rom" -> RecentLaunch.Rom(id)
        else -> null
    }
}

/**
 * Used as the initial ES-DE sync message, when no root path is set, and after unlinking.
 */
private const val ESDE_DEFAULT_MESSAGE = "ES-DE not linked"

/**
 * Derives the single cell size that quickAccessGridCellDp reports from the row-and-column quick
 * access viewport.
 */
private fun viewportGridToLegacyCellSize(config: GridViewportConfig): Int {
    val normalized = config.normalized()
    // Single-row viewports use a fixed cell size.
    if (normalized.rows <= 1) {
        return 352
    }
    // Columns are clamped before conversion, so a normalized 2 columns converts as 3 and 15
    // converts as 12.
    val columns = normalized.columns.coerceIn(3, 12)
    return LauncherGridSizing.columnsToCellSize(columns)
}

private const val MISSING_CONFIGURED_ROOT_MESSAGE = "Configured assets root was not detected. Verify storage or reinstall iiSU."

private const val MISSING_TAB_DIRECTORY_MESSAGE = "Console/tab path was not detected. Delete and recreate this console/tab."

/**
 * On an external display, returns a copy whose primary layout, grid and viewport fields hold their
 * External values, so the UI can read one set of names for either screen; on the built-in display
 * the same instance comes back unchanged.
 */
internal fun BrowserUiState.forDisplay(isExternalDisplay: Boolean): BrowserUiState {
    if (!isExternalDisplay) {
        return this
    }
    // The External fields themselves are left as they are, so in the result each of them equals
    // its primary twin.
    return copy(
        romBrowserLayoutMode = romBrowserLayoutModeExternal,
        romBrowserListLayout = romBrowserListLayoutExternal,
        appBrowserLayoutMode = appBrowserLayoutModeExternal,
        appBrowserListLayout = appBrowserListLayoutExternal,
        gridColumns = gridColumnsExternal,
        gridCellDp = gridCellDpExternal,
        gridCellDpByTab = gridCellDpByTabExternal,
        quickAccessGridColumns = quickAccessGridColumnsExternal,
        quickAccessGridCellDp = quickAccessGridCellDpExternal,
        categoryGridColumns = categoryGridColumnsExternal,
        categoryGridCellDp = categoryGridCellDpExternal,
        appCategoryGridColumns = appCategoryGridColumnsExternal,
        appCategoryGridCellDp = appCategoryGridCellDpExternal,
        romCategoriesAsList = romCategoriesAsListExternal,
        romCategoriesXmbEnabled = romCategoriesXmbEnabledExternal,
        appCategoriesAsList = appCategoriesAsListExternal,
        appCategoriesXmbEnabled = appCategoriesXmbEnabledExternal,
        quickAccessViewport = quickAccessViewportExternal,
        romCategoryViewport = romCategoryViewportExternal,
        appCategoryViewport = appCategoryViewportExternal,
        romBrowserViewport = romBrowserViewportExternal,
        appBrowserViewport = appBrowserViewportExternal,
        romBrowserViewportByTab = romBrowserViewportByTabExternal,
        appBrowserViewportByTab = appBrowserViewportByTabExternal
    )
}

/**
 * The five upstream values the browser state is built from, bundled by [BaseUiInputsBuilder].
 */
internal data class BrowserBaseUiInputs(
    val apps: List<InstalledApp>,
    val settingsAndConsoles: Triple<LauncherSettings, List<ConsoleDefinition>, Set<String>>,
    val searchAndFilter: Pair<String, Boolean>,
    val refreshAndLoaded: Pair<Boolean, Boolean>,
    val romsAndStatus: Pair<Map<String, List<RomItem>>, Map<String, RomDirectoryCacheStatus>>,
)

/**
 * The home screen's view model: tabs, the installed apps and indexed ROMs of each tab, quick
 * access, and the per-app, per-ROM and per-tab preferences and layouts, all persisted through
 * [SettingsRepository].
 */
class BrowserViewModel(
    internal val context: Context,
    private val installedAppsRepository: InstalledAppsRepository,
    internal val settingsRepository: SettingsRepository,
    internal val romIndexer: RomIndexer,
    internal val emulatorConfigRepository: EmulatorConfigRepository,
) : ViewModel() {

    /**
     * One of the three flows combined into uiState; buildUiState resolves it to jumpBackTarget.
     */
    internal val lastLaunched = MutableStateFlow<RecentLaunch?>(null)

    /**
     * Kept outside uiState; reloadEsDeFolder and unlinkEsDeRoot replace it wholesale.
     */
    internal val esDeSyncState = MutableStateFlow(EsDeSyncUiState(lastMessage = ESDE_DEFAULT_MESSAGE))

    /**
     * Filtering turns on only when the text is non-blank, but matching uses the untrimmed text, so
     * " mario" matches only labels that contain the leading space.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * An in-memory choice that wins over settings.selectedTabId in resolveActiveTabId; it stays
     * null until selectTab runs, so the stored tab is used at startup.
     */
    private val selectedTabId = MutableStateFlow<String?>(null)
    /**
     * Set only by refresh(), around its reload steps.
     */
    private val isRefreshing = MutableStateFlow(false)
    /**
     * Becomes true after the first tab config pass in init and is never reset; uiState reports
     * isLoading as its negation.
     */
    private val hasLoaded = MutableStateFlow(false)
    /**
     * Called on every upstream emission to pack the five values into BrowserBaseUiInputs.
     */
    private val baseUiInputsBuilder = BaseUiInputsBuilder()

    /**
     * Nested combines keep the outer call within combine's five-flow typed overload; a change in
     * any inner source rebuilds the whole bundle, and nothing is emitted until every source has
     * emitted at least once.
     */
    private val baseUiInputs = combine(
        installedAppsRepository.installedApps,
        combine(
            settingsRepository.settings,
            emulatorConfigRepository.consoles,
            emulatorConfigRepository.supportedEmulatorPackages,
        ) { settings, consoles, emulatorPackages -> settingsConsolesAndEmulators(settings, consoles, emulatorPackages) },
        combine(searchQuery, searchQuery.map { it.isNotBlank() }) { query, enabled -> searchAndFilter(query, enabled) },
        combine(isRefreshing, hasLoaded) { refreshing, loaded -> refreshAndLoaded(refreshing, loaded) },
        combine(romIndexer.roms, romIndexer.directoryStatuses) { roms, statuses -> romsAndDirectoryStatuses(roms, statuses) },
    ) { apps, settingsAndConsoles, search, refresh, roms ->
        baseUiInputsBuilder(apps, settingsAndConsoles, search, refresh, roms)
    }

    /**
     * Recomputed on Dispatchers.Default whenever the inputs, the selected tab or the last launch
     * change. Eagerly starts collecting at construction and keeps all upstream flows collected for
     * the view model's lifetime; until every source has emitted, readers see the default
     * BrowserUiState().
     */
    val uiState: StateFlow<BrowserUiState> = combine(baseUiInputs, selectedTabId, lastLaunched) { inputs, selected, last ->
        buildUiState(inputs, selected, last)
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, BrowserUiState())

    /**
     * Six coroutines start here. The first five collect settings-derived flows until
     * viewModelScope is cancelled, and the last loads the app list once.
     */
    init {
        viewModelScope.launch {
            // One BooleanRef is created for this coroutine and reused across every tab config
            // emission, so the refresher can carry a flag from one emission to the next.
            val initialRefresh = InitialTabConfigRefresh(this@BrowserViewModel, Ref.BooleanRef())
            TabConfigsFlow(settingsRepository.settings).distinctUntilChanged().collect { tabConfigs ->
                initialRefresh.refresh(tabConfigs)
                // Set after the refresh call returns, so isLoading covers the first pass; later
                // emissions set true again, and a StateFlow ignores the equal value.
                hasLoaded.value = true
            }
        }
        viewModelScope.launch {
            val refresher = RomScanDepthRefresher(this@BrowserViewModel)
            // drop(1) skips the depth current at subscription, so only depth changes made after
            // startup reach the refresher.
            RomScanDepthFlow(settingsRepository.settings).distinctUntilChanged().drop(1).collect { depth ->
                refresher.refresh(depth)
            }
        }
        viewModelScope.launch {
            val updater = LastLaunchedUpdater(this@BrowserViewModel)
            // distinctUntilChanged passes each new stored target to the updater once, even when
            // unrelated settings change.
            LastLaunchTargetFlow(settingsRepository.settings).distinctUntilChanged().collect { target ->
                updater.update(target)
            }
        }
        viewModelScope.launch {
            val updater = EsDeLinkUpdater(this@BrowserViewModel)
            // flowOn moves the upstream of this flow, which is handed the view model, onto IO;
            // duplicate values are dropped after the switch, so the updater runs only when the
            // result changes.
            EsDeRootAccessFlow(settingsRepository.settings, this@BrowserViewModel)
                .flowOn(Dispatchers.IO)
                .distinctUntilChanged()
                .collect { link -> updater.update(link) }
        }
        viewModelScope.launch {
            val refreshAction = OnboardingRefreshAction(this@BrowserViewModel)
            // Reacts to each change of the onboarding flag, including its first value at
            // subscription.
            OnboardingCompletedFlow(settingsRepository.settings).distinctUntilChanged().collect { completed ->
                refreshAction(completed)
            }
        }
        viewModelScope.launch {
            // Loads the installed apps once at creation; later reloads come from refresh() and
            // refreshAppCategoryMetadata().
            installedAppsRepository.refreshInstalledApps()
        }
    }

    /**
     * A pure projection of one input snapshot. It derives the visible tabs, the active tab, sorted
     * app and ROM lists, hidden sets, search results, the jump-back target and command options,
     * then copies the settings fields into BrowserUiState. It writes nothing.
     */
    private fun buildUiState(
        inputs: BrowserBaseUiInputs,
        selected: String?,
        last: RecentLaunch?,
    ): BrowserUiState {
        val (settings, consoles, emulatorPackages) = inputs.settingsAndConsoles
        val (query, filtering) = inputs.searchAndFilter
        val (refreshing, loaded) = inputs.refreshAndLoaded
        val romsByTab = inputs.romsAndStatus.first

        // Hidden tabs get no state and no badge; the order follows TabOrderComparator.
        val visibleTabs = settings.tabConfigs.filter { it.isVisible }.sortedWith(TabOrderComparator())
        // The selection from this combine emission is passed explicitly, rather than read from
        // selectedTabId.value, so the result matches the snapshot being built.
        val activeTabId = resolveActiveTabId(settings, selected)
        // Null when no tab is visible; every active-tab list below is then empty.
        val activeTab = visibleTabs.firstOrNull { it.id == activeTabId }

        // The launcher's own package is removed from every app list, including jump-back lookups.
        val ownPackage = context.packageName
        // Maps each package in the saved order to its position; a package listed twice keeps its
        // last index, because associate keeps the last pair for a key.
        val appOrderIndex = settings.appOrder.withIndex().associate { it.value to it.index }
        // Sorted by label first and then by saved order; sortedWith is stable, so apps the order
        // comparator ranks as equal stay in label order.
        val allApps = inputs.apps
            .filterNot { it.packageName == ownPackage }
            .sortedWith(LabelComparator<InstalledApp>())
            .sortedWith(AppOrderComparator<InstalledApp>(appOrderIndex))

        // Platform tabs never list apps; Emulators keeps apps whose package is among the supported
        // emulator packages.
        fun appsOfTab(tab: LauncherTabConfig): List<InstalledApp> = when (tab.filter) {
            LauncherTabFilter.Apps -> allApps
            LauncherTabFilter.Games -> allApps.filter { it.isGame }
            LauncherTabFilter.Emulators -> allApps.filter { it.packageName in emulatorPackages }
            is LauncherTabFilter.Platform -> emptyList()
        }

        // Sorted by display name, lowercased with Locale.ROOT so the result does not depend on the
        // device locale, then by the tab's saved order; the stable second sort keeps name order
        // among ROMs ranked equal. This runs again for each tab on every rebuild.
        fun romsOfTab(tab: LauncherTabConfig): List<RomItem> {
            val orderIndex = settings.romOrderByTab[tab.id].orEmpty().withIndex().associate { it.value to it.index }
            return romsByTab[tab.id].orEmpty()
                .sortedBy { it.displayName.lowercase(Locale.ROOT) }
                .sortedWith(RomOrderComparator<RomItem>(orderIndex))
        }

        // Badge counts drop hidden entries but ignore the search query: a Platform tab counts its
        // non-hidden ROMs, and any other tab counts its non-hidden apps.
        val tabStates = visibleTabs.map { tab ->
            val count = if (tab.filter is LauncherTabFilter.Platform) {
                // The hidden list is turned into a set so that each membership check in count is a
                // hash lookup.
                val hidden = settings.hiddenRomsByTab[tab.id].orEmpty().toSet()
                romsOfTab(tab).count { it.id !in hidden }
            } else {
                val hidden = settings.hiddenAppsByTab[tab.id].orEmpty().toSet()
                appsOfTab(tab).count { it.packageName !in hidden }
            }
            BrowserTabState(id = tab.id, label = tab.label, badgeCount = count, filter = tab.filter)
        }

        // Hidden sets come from the active tab only, and are empty when there is no active tab.
        val hiddenAppIds = activeTab?.let { settings.hiddenAppsByTab[it.id] }.orEmpty().toSet()
        val hiddenRomIds = activeTab?.let { settings.hiddenRomsByTab[it.id] }.orEmpty().toSet()
        val activeTabApps = activeTab?.let(::appsOfTab).orEmpty()
        val activeTabRoms = activeTab?.let(::romsOfTab).orEmpty()
        val visibleApps = activeTabApps.filterNot { it.packageName in hiddenAppIds }
        val visibleRoms = activeTabRoms.filterNot { it.id in hiddenRomIds }
        // filtering is true only for a non-blank query; for a blank one, every visible entry is
        // kept.
        val filteredApps = if (filtering) {
            visibleApps.filter { it.label.contains(query, ignoreCase = true) }
        } else {
            visibleApps
        }
        val filteredRoms = if (filtering) {
            visibleRoms.filter { it.displayName.contains(query, ignoreCase = true) }
        } else {
            visibleRoms
        }

        // Indexes the ROMs of every tab, hidden ones included, by id; if two tabs share an id, the
        // entry met last wins.
        val availableRoms = romsByTab.values.flatten().associateBy { it.id }
        // Resolves to null when the target is gone: an uninstalled app, the launcher's own
        // package, or a ROM no longer indexed. Hidden apps and ROMs still resolve, because allApps
        // and availableRoms ignore hiding.
        val jumpBackTarget = when (last) {
            is RecentLaunch.App -> allApps.firstOrNull { it.packageName == last.packageName }?.let { JumpBackTarget.App(it) }
            is RecentLaunch.Rom -> availableRoms[last.romId]?.let { JumpBackTarget.Rom(it) }
            null -> null
        }

        // Non-null only for a Platform tab, which decides both the command options and whether
        // filteredCount counts ROMs or apps.
        val platformFilter = activeTab?.filter as? LauncherTabFilter.Platform
        val romCommandOptions = if (platformFilter != null) {
            val options = commandOptionsFor(consoles, platformFilter.platformId, platformFilter.emulatorName)
            // Every ROM of the active tab, whether hidden or filtered out by the search, maps to
            // the same option list; when the console has no commands the map stays empty.
            if (options.isEmpty()) emptyMap() else activeTabRoms.associate { rom -> rom.id to options }
        } else {
            emptyMap()
        }

        // The grid column counts come from cell sizes through LauncherGridSizing, and the quick
        // access cell size comes from its viewport through viewportGridToLegacyCellSize. Each of
        // these and every layout field is produced twice, once from the built-in display settings
        // and once from the External settings, so forDisplay can swap them.
        return BrowserUiState(
            isLoading = !loaded,
            isRefreshing = refreshing,
            searchQuery = query,
            tabs = tabStates,
            activeTabId = activeTab?.id,
            filteredCount = if (platformFilter != null) filteredRoms.size else filteredApps.size,
            apps = filteredApps,
            allAppsInActiveTab = visibleApps,
            availableApps = allApps,
            hiddenApps = activeTabApps.filter { it.packageName in hiddenAppIds },
            roms = filteredRoms,
            availableRoms = availableRoms,
            hiddenRoms = activeTabRoms.filter { it.id in hiddenRomIds },
            hiddenRomIdsByTab = settings.hiddenRomsByTab,
            appPreferences = settings.appPreferences,
            romPreferences = settings.romPreferences,
            romCommandOptions = romCommandOptions,
            shortcutAppIds = settings.shortcutAppIds,
            shortcutRomIds = settings.shortcutRomIds,
            quickAccessAppPackages = settings.shortcutAppIds.toSet(),
            quickAccessRomIds = settings.shortcutRomIds.toSet(),
            quickAccessShortcutOrderKeys = settings.quickAccessShortcutOrderKeys,
            jumpBackTarget = jumpBackTarget,
            tabPreferZoomedRomArtwork = settings.tabPreferZoomedRomArtwork,
            tabPreferNativeRomIconSize = settings.tabPreferNativeRomIconSize,
            tabRomIconAspectRatioPresetIds = settings.tabRomIconAspectRatioPresetIds,
            tabRomArtworkAlignment = settings.tabRomArtworkAlignment,
            tabRomTitleSectionMode = settings.tabRomTitleSectionMode,
            tabTrophyIconCorner = settings.tabTrophyIconCorner,
            tabTrophyIconAlpha = settings.tabTrophyIconAlpha,
            tooltipUseTitleImage = settings.tooltipUseTitleImage,
            tooltipUseForOneRow = settings.tooltipUseForOneRow,
            tooltipUseForGrids = settings.tooltipUseForGrids,
            tooltipUseForQuickAccess = settings.tooltipUseForQuickAccess,
            romBrowserLayoutMode = settings.romBrowserLayoutMode,
            romBrowserListLayout = settings.romBrowserListLayout,
            appBrowserLayoutMode = settings.appBrowserLayoutMode,
            appBrowserListLayout = settings.appBrowserListLayout,
            gridColumns = LauncherGridSizing.cellSizeToColumns(settings.defaultGridCellDp),
            gridCellDp = settings.defaultGridCellDp,
            gridCellDpByTab = settings.gridCellSizeByTab,
            quickAccessGridColumns = settings.quickAccessViewport.normalized().columns,
            quickAccessGridCellDp = viewportGridToLegacyCellSize(settings.quickAccessViewport),
            categoryGridColumns = settings.romCategoryViewport.normalized().grid.columns,
            categoryGridCellDp = settings.categoryGridCellDp,
            appCategoryGridColumns = settings.appCategoryViewport.normalized().grid.columns,
            appCategoryGridCellDp = settings.appCategoryGridCellDp,
            romCategoriesAsList = settings.romCategoriesAsList,
            romCategoriesXmbEnabled = settings.romCategoriesXmbEnabled,
            appCategoriesAsList = settings.appCategoriesAsList,
            appCategoriesXmbEnabled = settings.appCategoriesXmbEnabled,
            quickAccessViewport = settings.quickAccessViewport,
            romCategoryViewport = settings.romCategoryViewport,
            appCategoryViewport = settings.appCategoryViewport,
            romBrowserViewport = settings.romBrowserViewport,
            appBrowserViewport = settings.appBrowserViewport,
            romBrowserViewportByTab = settings.romBrowserViewportByTab,
            appBrowserViewportByTab = settings.appBrowserViewportByTab,
            romBrowserLayoutModeExternal = settings.romBrowserLayoutModeExternal,
            romBrowserListLayoutExternal = settings.romBrowserListLayoutExternal,
            appBrowserLayoutModeExternal = settings.appBrowserLayoutModeExternal,
            appBrowserListLayoutExternal = settings.appBrowserListLayoutExternal,
            gridColumnsExternal = LauncherGridSizing.cellSizeToColumns(settings.defaultGridCellDpExternal),
            gridCellDpExternal = settings.defaultGridCellDpExternal,
            gridCellDpByTabExternal = settings.gridCellSizeByTabExternal,
            quickAccessGridColumnsExternal = settings.quickAccessViewportExternal.normalized().columns,
            quickAccessGridCellDpExternal = viewportGridToLegacyCellSize(settings.quickAccessViewportExternal),
            categoryGridColumnsExternal = settings.romCategoryViewportExternal.normalized().grid.columns,
            categoryGridCellDpExternal = settings.categoryGridCellDpExternal,
            appCategoryGridColumnsExternal = settings.appCategoryViewportExternal.normalized().grid.columns,
            appCategoryGridCellDpExternal = settings.appCategoryGridCellDpExternal,
            romCategoriesAsListExternal = settings.romCategoriesAsListExternal,
            romCategoriesXmbEnabledExternal = settings.romCategoriesXmbEnabledExternal,
            appCategoriesAsListExternal = settings.appCategoriesAsListExternal,
            appCategoriesXmbEnabledExternal = settings.appCategoriesXmbEnabledExternal,
            quickAccessViewportExternal = settings.quickAccessViewportExternal,
            romCategoryViewportExternal = settings.romCategoryViewportExternal,
            appCategoryViewportExternal = settings.appCategoryViewportExternal,
            romBrowserViewportExternal = settings.romBrowserViewportExternal,
            appBrowserViewportExternal = settings.appBrowserViewportExternal,
            romBrowserViewportByTabExternal = settings.romBrowserViewportByTabExternal,
            appBrowserViewportByTabExternal = settings.appBrowserViewportByTabExternal,
        )
    }

    /**
     * Finds the console whose short name matches platformId ignoring case, returning nothing if
     * there is none. It keeps all of that console's emulators, or only those whose name matches
     * emulatorName ignoring case, and flattens their commands into options. Duplicates are removed
     * by RomCommandOption equality.
     */
    private fun commandOptionsFor(
        consoles: List<ConsoleDefinition>,
        platformId: String,
        emulatorName: String?,
    ): List<RomCommandOption> {
        val console = consoles.firstOrNull { it.shortName.equals(platformId, ignoreCase = true) } ?: return emptyList()
        val emulators = if (emulatorName.isNullOrBlank()) {
            console.emulators
        } else {
            console.emulators.filter { it.name.equals(emulatorName, ignoreCase = true) }
        }
        return emulators.flatMap { emulator ->
            emulator.commands.map { command -> RomCommandOption(label = command.description, command = command.command) }
        }.distinct()
    }

    /**
     * The in-memory selection wins over the stored one, and the chosen id is used only if it names
     * a visible tab. A non-null selection that is not visible skips the stored id and falls
     * straight to the first visible tab by TabOrderComparator, or null if no tab is visible. The
     * default argument reads the live selectedTabId value for callers outside the combine.
     */
    private fun resolveActiveTabId(settings: LauncherSettings, selected: String? = selectedTabId.value): String? {
        val visible = settings.tabConfigs.filter { it.isVisible }
        return (selected ?: settings.selectedTabId).takeIf { id -> visible.any { it.id == id } }
            ?: visible.minWithOrNull(TabOrderComparator())?.id
    }

    /**
     * Fire-and-forget: launches the repository call and returns at once, so the caller gets no
     * result or error, and this helper does not serialize calls made back to back. The change
     * appears in uiState only once the settings flow emits it.
     */
    private fun persist(block: suspend SettingsRepository.() -> Unit) {
        viewModelScope.launch { settingsRepository.block() }
    }

    /**
     * The in-memory id is set first so that uiState switches tabs at once, before the write
     * completes; visibility is not checked here, because resolveActiveTabId handles that.
     */
    fun selectTab(tabId: String) {
        selectedTabId.value = tabId
        persist { selectBrowserTab(tabId) }
    }

    /**
     * There is no debounce, so each keystroke rebuilds uiState.
     */
    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * Runs its steps one after another: reload apps, reload emulator config, force a full rescan
     * of all configured tabs, then auto-hide empty folders. The finally block clears isRefreshing
     * even when a step throws or the scope is cancelled.
     */
    fun refresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            try {
                installedAppsRepository.refreshInstalledApps()
                emulatorConfigRepository.refresh()
                // A single settings snapshot serves both the rescan and the folder pass, so tab
                // changes made during the refresh are not seen until the next refresh.
                val settings = settingsRepository.settings.first()
                romIndexer.refreshTabs(settings.tabConfigs, forceFullScan = true)
                autoHideEmptyFoldersForTabs(settings)
            } finally {
                isRefreshing.value = false
            }
        }
    }

    /**
     * Does nothing for an unknown tab id; it rescans only that tab and limits folder auto-hiding
     * to it through tabIdFilter.
     */
    fun refreshConsoleTabMetadata(tabId: String) {
        viewModelScope.launch {
            val settings = settingsRepository.settings.first()
            val tab = settings.tabConfigs.firstOrNull { it.id == tabId } ?: return@launch
            romIndexer.refreshTabs(listOf(tab), forceFullScan = true)
            autoHideEmptyFoldersForTabs(settings, tabId)
        }
    }

    /**
     * Reloads only the installed apps; ROMs and emulator config are left untouched.
     */
    fun refreshAppCategoryMetadata() {
        viewModelScope.launch { installedAppsRepository.refreshInstalledApps() }
    }

    /**
     * Both repository calls run in order inside one coroutine, using defaults computed from the
     * screen size; whether either one writes anything is left to the repository.
     */
    fun maybeInitializeHomeSurfaceSizing(isExternalDisplay: Boolean, screenWidthDp: Int, screenHeightDp: Int) {
        persist {
            maybeInitializeHomeSurfaceSizing(
                isExternalDisplay,
                HomeSurfaceSizing.defaultStepsForDisplay(screenWidthDp, screenHeightDp),
            )
            maybeInitializeHomeViewportSizing(isExternalDisplay, screenWidthDp, screenHeightDp)
        }
    }

    // Tab order

    fun updatePlatformTabOrder(tabIds: List<String>) {
        // Platform tabs take the new order, and app tabs keep the positions they hold.
        reorderTabs(tabIds) { it.filter is LauncherTabFilter.Platform }
    }

    fun updateAppTabOrder(tabIds: List<String>) {
        reorderTabs(tabIds) { it.filter !is LauncherTabFilter.Platform }
    }

    /**
     * The tabs matching [belongs] take the given order inside the positions they already hold, so
     * the other kind of tab keeps its place.
     */
    private fun reorderTabs(tabIds: List<String>, belongs: (LauncherTabConfig) -> Boolean) {
        viewModelScope.launch {
            // Starts from the current order, so the kinds' slots are decided before any
            // reordering.
            val tabs = settingsRepository.settings.first().tabConfigs.sortedWith(TabOrderComparator())
            // Ids missing from tabIds map to Int.MAX_VALUE and sort to the end; the stable
            // sortedBy keeps their current relative order.
            val index = tabIds.withIndex().associate { it.value to it.index }
            val reordered = tabs.filter(belongs).sortedBy { index[it.id] ?: Int.MAX_VALUE }.iterator()
            // Fills each matching slot with the next reordered tab; reordered holds exactly as
            // many tabs as there are matching slots, so next() never runs out. Example: [A, P1, B,
            // P2] with platform order [P2, P1] becomes [A, P2, B, P1].
            val merged = tabs.map { tab -> if (belongs(tab)) reordered.next() else tab }
            // Orders are rewritten as 0 to n-1 over all tabs, which closes any gaps or duplicate
            // orders in storage.
            settingsRepository.updateBrowserTabs(merged.mapIndexed { order, tab -> tab.copy(order = order) })
        }
    }

    // Quick access and shortcuts

    fun setAppShortcut(packageName: String, enabled: Boolean) = persist { setAppShortcut(packageName, enabled) }

    fun setRomShortcut(romId: String, enabled: Boolean) = persist { setRomShortcut(romId, enabled) }

    fun updateAppShortcuts(packageNames: List<String>) = persist { updateAppShortcuts(packageNames) }

    fun updateRomShortcuts(romIds: List<String>) = persist { updateRomShortcuts(romIds) }

    fun updateQuickAccessShortcutOrder(keys: List<String>) = persist { updateQuickAccessShortcutOrder(keys) }

    /**
     * Writes the "app:" or "rom:" string form that decodeRecentLaunch parses.
     */
    internal fun setLastLaunchTarget(launch: RecentLaunch) = persist { setLastLaunchTarget(encodeRecentLaunch(launch)) }

    fun setQuickAccessGridColumns(columns: Int, isExternalDisplay: Boolean) =
        updateQuickAccessViewport(isExternalDisplay) { it.copy(columns = columns) }

    fun setQuickAccessGridRows(rows: Int, isExternalDisplay: Boolean) =
        updateQuickAccessViewport(isExternalDisplay) { it.copy(rows = rows) }

    /**
     * Adds one to both rows and columns; normalized() decides the limits, and nothing is written
     * when the result equals the stored value.
     */
    fun increaseQuickAccessDensity(isExternalDisplay: Boolean) =
        updateQuickAccessViewport(isExternalDisplay) { it.copy(rows = it.rows + 1, columns = it.columns + 1) }

    fun decreaseQuickAccessDensity(isExternalDisplay: Boolean) =
        updateQuickAccessViewport(isExternalDisplay) { it.copy(rows = it.rows - 1, columns = it.columns - 1) }

    /**
     * The config is normalized before and after the transform, so the transform sees a valid
     * config and the stored config is normalized. The comparison is against the raw stored value,
     * so a stored config that is out of range is rewritten even when the step itself is clamped
     * away.
     */
    private fun updateQuickAccessViewport(isExternalDisplay: Boolean, transform: (GridViewportConfig) -> GridViewportConfig) {
        viewModelScope.launch {
            val settings = settingsRepository.settings.first()
            val current = if (isExternalDisplay) settings.quickAccessViewportExternal else settings.quickAccessViewport
            val updated = transform(current.normalized()).normalized()
            if (updated != current) {
                settingsRepository.setQuickAccessViewport(updated, isExternalDisplay)
            }
        }
    }

    // App preferences

    fun setAppHidden(packageName: String, hidden: Boolean) {
        viewModelScope.launch {
            // The tab is resolved when the coroutine runs, from the current selection; with no
            // visible tab, nothing is written.
            val tabId = resolveActiveTabId(settingsRepository.settings.first()) ?: return@launch
            settingsRepository.setAppHidden(tabId, packageName, hidden)
        }
    }

    fun setAppLaunchPreference(packageName: String, preference: AppLaunchPreference?) =
        persist { setAppLaunchPreference(packageName, preference) }

    /**
     * Stored through the repository's linked-launch setter together with its behavior.
     */
    fun setAppLinkedPreference(packageName: String, linkedPackage: String?, behavior: LinkedAppBehavior) =
        persist { setAppLinkedLaunch(packageName, linkedPackage, behavior) }

    // ROM preferences

    fun setRomHidden(tabId: String, romId: String, hidden: Boolean) = persist { setRomHidden(tabId, romId, hidden) }

    fun setRomLaunchPreference(romId: String, preference: AppLaunchPreference?) =
        persist { setRomLaunchPreference(romId, preference) }

    fun setRomLinkedPreference(romId: String, linkedPackage: String?, behavior: LinkedAppBehavior) =
        persist { setRomLinkedLaunch(romId, linkedPackage, behavior) }

    fun setRomCommandPreference(romId: String, commandLabel: String?, command: String?) =
        persist { setRomCommandPreference(romId, commandLabel, command) }

    /**
     * The command [rom] launches with, its own stored one before its console's, and the packages
     * for it: those of the ROM that the command's emulator lists, else all of that emulator's.
     */
    internal fun launchCommandFor(rom: RomItem): Pair<String?, List<String>> {
        // romPreferences is read from uiState.value, so a command saved a moment ago is used only
        // after uiState has rebuilt. With no stored command, the ROM's own command and packages
        // are returned unchanged.
        val command = uiState.value.romPreferences[rom.id]?.command ?: return rom.command to rom.packages
        // Takes the first emulator of the ROM's console, matched by platform ignoring case, that
        // lists the stored command; if none is found, the list is empty.
        val emulatorPackages = emulatorConfigRepository.consoles.value
            .firstOrNull { it.shortName.equals(rom.platformId, ignoreCase = true) }
            ?.emulators?.firstOrNull { emulator -> emulator.commands.any { it.command == command } }
            ?.packages.orEmpty()
        // Package fallback: first the ROM packages the emulator also lists, else all of the
        // emulator's packages, else the ROM's packages. Example: ROM [a, b] with emulator [b, c]
        // gives [b]; ROM [a] with emulator [c] gives [c]; with no matching emulator, [a].
        return command to rom.packages.filter { it in emulatorPackages }.ifEmpty { emulatorPackages.ifEmpty { rom.packages } }
    }

    /**
     * The name is trimmed, and one that is empty after trimming is sent as null.
     */
    fun setRomCustomName(romId: String, name: String?) =
        persist { setRomCustomName(romId, name?.trim()?.takeIf { it.isNotEmpty() }) }

    fun setRomIconAspectRatioPresetId(romId: String, presetId: String?) =
        persist { setRomIconAspectRatioPresetId(romId, presetId) }

    fun setRomPreferNativeRomIconSize(romId: String, enabled: Boolean?) =
        persist { setRomPreferNativeRomIconSize(romId, enabled) }

    fun setRomPreferZoomedRomArtwork(romId: String, enabled: Boolean?) =
        persist { setRomPreferZoomedRomArtwork(romId, enabled) }

    /** A null mode gives the ROM its console's mode again. */
    fun setRomTitleSectionMode(romId: String, mode: RomTitleSectionMode?) {
        viewModelScope.launch {
            // A null mode resolves to the tab's current mode, else RomEmulatorAndCore. A ROM
            // missing from uiState has no tab id and ends up with the default. The repository
            // always receives a non-null mode.
            val resolved = mode ?: run {
                val tabId = uiState.value.availableRoms[romId]?.tabId
                settingsRepository.settings.first().tabRomTitleSectionMode[tabId] ?: RomTitleSectionMode.RomEmulatorAndCore
            }
            settingsRepository.setRomTitleSectionMode(romId, resolved)
        }
    }

    /** A null alignment gives the ROM its console's alignment again. */
    fun setRomArtworkAlignment(romId: String, alignment: RomArtworkAlignment?) {
        viewModelScope.launch {
            // Resolved the same way as the title mode, falling back to Center.
            val resolved = alignment ?: run {
                val tabId = uiState.value.availableRoms[romId]?.tabId
                settingsRepository.settings.first().tabRomArtworkAlignment[tabId] ?: RomArtworkAlignment.Center
            }
            settingsRepository.setRomArtworkAlignment(romId, resolved)
        }
    }

    /**
     * Unlike the title mode and the alignment, a null corner or alpha is passed to the repository
     * as it is.
     */
    fun setRomTrophyIconCorner(romId: String, corner: TrophyIconCorner?) = persist { setRomTrophyIconCorner(romId, corner) }

    fun setRomTrophyIconAlpha(romId: String, alpha: Float?) = persist { setRomTrophyIconAlpha(romId, alpha) }

    // Per-tab (console) preferences

    fun setTabPreferZoomedRomArtwork(tabId: String, enabled: Boolean) = persist { setTabPreferZoomedRomArtwork(tabId, enabled) }

    fun setTabRomArtworkAlignment(tabId: String, alignment: RomArtworkAlignment) =
        persist { setTabRomArtworkAlignment(tabId, alignment) }

    fun setTabPreferNativeRomIconSize(tabId: String, enabled: Boolean) = persist { setTabPreferNativeRomIconSize(tabId, enabled) }

    fun setTabRomIconAspectRatioPresetId(tabId: String, presetId: String?) =
        persist { setTabRomIconAspectRatioPresetId(tabId, presetId) }

    fun setTabRomTitleSectionMode(tabId: String, mode: RomTitleSectionMode) = persist { setTabRomTitleSectionMode(tabId, mode) }

    fun setTabTrophyIconCorner(tabId: String, corner: TrophyIconCorner) = persist { setTabTrophyIconCorner(tabId, corner) }

    fun setTabTrophyIconAlpha(tabId: String, alpha: Float) = persist { setTabTrophyIconAlpha(tabId, alpha) }

    // Browser layouts

    fun setRomBrowserLayoutMode(mode: BrowserLayoutMode, isExternalDisplay: Boolean) =
        persist { setRomBrowserLayoutMode(mode, isExternalDisplay) }

    fun setRomBrowserListLayout(layout: BrowserListLayout, isExternalDisplay: Boolean) =
        persist { setRomBrowserListLayout(layout, isExternalDisplay) }

    fun setAppBrowserLayoutMode(mode: BrowserLayoutMode, isExternalDisplay: Boolean) =
        persist { setAppBrowserLayoutMode(mode, isExternalDisplay) }

    fun setAppBrowserListLayout(layout: BrowserListLayout, isExternalDisplay: Boolean) =
        persist { setAppBrowserListLayout(layout, isExternalDisplay) }

    /**
     * Goes to the active tab's override when a ROM tab is active, else to the shared ROM viewport;
     * see updateBrowserViewport.
     */
    fun setRomBrowserGridColumns(columns: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = true, isExternalDisplay) { it.copy(grid = it.grid.copy(columns = columns)) }

    fun setRomBrowserGridRows(rows: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = true, isExternalDisplay) { it.copy(grid = it.grid.copy(rows = rows)) }

    fun setRomBrowserCompactRows(rows: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = true, isExternalDisplay) { it.copy(compactRows = rows) }

    fun setRomBrowserHorizontalIconSizeLevel(level: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = true, isExternalDisplay) { it.copy(horizontalIconSizeLevel = level) }

    fun setRomBrowserVerticalNeighbors(neighbors: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = true, isExternalDisplay) { it.copy(verticalNeighbors = neighbors) }

    fun setRomBrowserXmbIconSizeLevel(level: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = true, isExternalDisplay) { it.copy(xmbIconSizeLevel = level) }

    fun setAppBrowserGridColumns(columns: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { it.copy(grid = it.grid.copy(columns = columns)) }

    fun setAppBrowserGridRows(rows: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { it.copy(grid = it.grid.copy(rows = rows)) }

    fun setAppBrowserCompactRows(rows: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { it.copy(compactRows = rows) }

    fun setAppBrowserHorizontalIconSizeLevel(level: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { it.copy(horizontalIconSizeLevel = level) }

    fun setAppBrowserVerticalNeighbors(neighbors: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { it.copy(verticalNeighbors = neighbors) }

    fun setAppBrowserXmbIconSizeLevel(level: Int, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { it.copy(xmbIconSizeLevel = level) }

    /**
     * Replaces the whole app viewport with config, normalized, following the same tab rules as the
     * other app setters.
     */
    fun setAppBrowserViewportConfig(config: BrowserViewportConfig, isExternalDisplay: Boolean) =
        updateBrowserViewport(romTab = false, isExternalDisplay) { config }

    fun increaseDensity(isExternalDisplay: Boolean) = changeDensity(isExternalDisplay, step = 1)

    fun decreaseDensity(isExternalDisplay: Boolean) = changeDensity(isExternalDisplay, step = -1)

    /**
     * Steps rows and columns together on the active tab's effective viewport, normalizes the
     * result, and writes only if something changed. Unlike updateBrowserViewport, it follows
     * whichever kind the active tab is. Example: a 3-row, 5-column grid with step 1 becomes 4 by
     * 6, unless normalized() limits it.
     */
    private fun changeDensity(isExternalDisplay: Boolean, step: Int) {
        viewModelScope.launch {
            val settings = settingsRepository.settings.first()
            // With no visible tab, nothing happens.
            val tab = settings.tabConfigs.firstOrNull { it.id == resolveActiveTabId(settings) } ?: return@launch
            val isRomTab = tab.filter is LauncherTabFilter.Platform
            val current = browserViewportFor(settings, tab.id, isRomTab, isExternalDisplay)
            val updated = current.copy(
                grid = current.grid.copy(rows = current.grid.rows + step, columns = current.grid.columns + step),
            ).normalized()
            if (updated == current) return@launch
            if (step > 0) {
                setIncreasedDensity(isRomTab, tab.id, updated, isExternalDisplay)
            } else {
                setDecreasedDensity(isRomTab, tab.id, updated, isExternalDisplay)
            }
        }
    }

    /**
     * Returns the effective viewport: the tab's own override for the chosen display, else the
     * shared viewport for that tab kind and display.
     */
    private fun browserViewportFor(
        settings: LauncherSettings,
        tabId: String,
        romTab: Boolean,
        isExternalDisplay: Boolean,
    ): BrowserViewportConfig = when {
        romTab && isExternalDisplay -> settings.romBrowserViewportByTabExternal[tabId] ?: settings.romBrowserViewportExternal
        romTab -> settings.romBrowserViewportByTab[tabId] ?: settings.romBrowserViewport
        isExternalDisplay -> settings.appBrowserViewportByTabExternal[tabId] ?: settings.appBrowserViewportExternal
        else -> settings.appBrowserViewportByTab[tabId] ?: settings.appBrowserViewport
    }

    /**
     * Changes the browser viewport of the active tab when it is of the given kind, else the
     * browser's shared viewport.
     */
    private fun updateBrowserViewport(
        romTab: Boolean,
        isExternalDisplay: Boolean,
        transform: (BrowserViewportConfig) -> BrowserViewportConfig,
    ) {
        viewModelScope.launch {
            val settings = settingsRepository.settings.first()
            // Only an active tab of the requested kind takes the change. For example,
            // setRomBrowserGridColumns while an app tab is active edits the shared ROM viewport.
            val tab = settings.tabConfigs.firstOrNull { it.id == resolveActiveTabId(settings) }
                ?.takeIf { (it.filter is LauncherTabFilter.Platform) == romTab }
            if (tab == null) {
                val current = when {
                    romTab && isExternalDisplay -> settings.romBrowserViewportExternal
                    romTab -> settings.romBrowserViewport
                    isExternalDisplay -> settings.appBrowserViewportExternal
                    else -> settings.appBrowserViewport
                }
                // The shared path writes even when nothing changed; changeDensity skips a write in
                // that case.
                val updated = transform(current).normalized()
                if (romTab) {
                    settingsRepository.setRomBrowserViewport(updated, isExternalDisplay)
                } else {
                    settingsRepository.setAppBrowserViewport(updated, isExternalDisplay)
                }
                return@launch
            }
            // Starts from the tab's override or, if there is none, the shared viewport, so the
            // first edit of a tab stores a per-tab value built from the shared values.
            val updated = transform(browserViewportFor(settings, tab.id, romTab, isExternalDisplay)).normalized()
            if (romTab) {
                settingsRepository.setRomBrowserViewportForTab(tab.id, updated, isExternalDisplay)
            } else {
                settingsRepository.setAppBrowserViewportForTab(tab.id, updated, isExternalDisplay)
            }
        }
    }

    // Category grids

    fun setRomCategoriesAsList(enabled: Boolean, isExternalDisplay: Boolean) =
        persist { setRomCategoriesAsList(enabled, isExternalDisplay) }

    fun setRomCategoriesXmbEnabled(enabled: Boolean, isExternalDisplay: Boolean) =
        persist { setRomCategoriesXmbEnabled(enabled, isExternalDisplay) }

    fun setAppCategoriesAsList(enabled: Boolean, isExternalDisplay: Boolean) =
        persist { setAppCategoriesAsList(enabled, isExternalDisplay) }

    fun setAppCategoriesXmbEnabled(enabled: Boolean, isExternalDisplay: Boolean) =
        persist { setAppCategoriesXmbEnabled(enabled, isExternalDisplay) }

    fun setRomCategoryGridColumns(columns: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = false, isExternalDisplay) { it.copy(grid = it.grid.copy(columns = columns)) }

    fun setRomCategoryGridRows(rows: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = false, isExternalDisplay) { it.copy(grid = it.grid.copy(rows = rows)) }

    fun setRomCategoryListRows(rows: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = false, isExternalDisplay) { it.copy(listRows = rows) }

    fun setRomCategoryXmbIconSizeLevel(level: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = false, isExternalDisplay) { it.copy(xmbIconSizeLevel = level) }

    fun setAppCategoryGridColumns(columns: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = true, isExternalDisplay) { it.copy(grid = it.grid.copy(columns = columns)) }

    fun setAppCategoryGridRows(rows: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = true, isExternalDisplay) { it.copy(grid = it.grid.copy(rows = rows)) }

    fun setAppCategoryListRows(rows: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = true, isExternalDisplay) { it.copy(listRows = rows) }

    fun setAppCategoryXmbIconSizeLevel(level: Int, isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = true, isExternalDisplay) { it.copy(xmbIconSizeLevel = level) }

    fun increaseCategoryGridDensity(isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = false, isExternalDisplay) { it.withGridStep(1) }

    fun decreaseCategoryGridDensity(isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = false, isExternalDisplay) { it.withGridStep(-1) }

    fun increaseAppCategoryGridDensity(isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = true, isExternalDisplay) { it.withGridStep(1) }

    fun decreaseAppCategoryGridDensity(isExternalDisplay: Boolean) =
        updateCategoryViewport(appCategories = true, isExternalDisplay) { it.withGridStep(-1) }

    /**
     * Moves rows and columns by the same step; normalized() in updateCategoryViewport applies the
     * limits.
     */
    private fun CategoryViewportConfig.withGridStep(step: Int): CategoryViewportConfig =
        copy(grid = grid.copy(rows = grid.rows + step, columns = grid.columns + step))

    /**
     * Category viewports have no per-tab overrides. It picks app or ROM and the display variant,
     * normalizes before and after the transform, and writes only on change. Because the comparison
     * is against the normalized stored value, a step that changes nothing leaves an out-of-range
     * stored config as it is.
     */
    private fun updateCategoryViewport(
        appCategories: Boolean,
        isExternalDisplay: Boolean,
        transform: (CategoryViewportConfig) -> CategoryViewportConfig,
    ) {
        viewModelScope.launch {
            val settings = settingsRepository.settings.first()
            val current = when {
                appCategories && isExternalDisplay -> settings.appCategoryViewportExternal
                appCategories -> settings.appCategoryViewport
                isExternalDisplay -> settings.romCategoryViewportExternal
                else -> settings.romCategoryViewport
            }.normalized()
            val updated = transform(current).normalized()
            if (updated == current) return@launch
            if (appCategories) {
                settingsRepository.setAppCategoryViewport(updated, isExternalDisplay)
            } else {
                settingsRepository.setRomCategoryViewport(updated, isExternalDisplay)
            }
        }
    }

    // ES-DE

    fun setEsDeUsePhysicalMediaAsIcon(enabled: Boolean) {
        // The write is awaited before reloadEsDeFolder launches its own coroutine, which rereads
        // settings to get the flag.
        viewModelScope.launch {
            settingsRepository.setEsDeUsePhysicalMediaAsIcon(enabled)
            reloadEsDeFolder()
        }
    }

    /** Syncs the ES-DE overrides of every platform tab from the linked ES-DE folder. */
    fun reloadEsDeFolder() {
        viewModelScope.launch {
            val settings = settingsRepository.settings.first()
            val rootPath = settings.esDeRootPath
            // With no root, the state is reset to the unlinked message and no sync runs.
            if (rootPath.isNullOrBlank()) {
                esDeSyncState.value = EsDeSyncUiState(lastMessage = ESDE_DEFAULT_MESSAGE)
                return@launch
            }
            // The syncing flag is raised in both the view model state and EsDeLinkPreference
            // before the sync, and both are updated after it returns.
            esDeSyncState.value = esDeSyncState.value.copy(isSyncing = true)
            EsDeLinkPreference.setSyncing(true)
            // Uses the current ROM index and console snapshots through .value, without waiting for
            // a scan in progress.
            val result = EsDeSyncService.syncAllTabs(
                context = context,
                rootPath = rootPath,
                tabConfigs = settings.tabConfigs,
                romsByTab = romIndexer.roms.value,
                consoles = emulatorConfigRepository.consoles.value,
                usePhysicalMediaAsIcon = settings.esDeUsePhysicalMediaAsIcon,
            )
            // Replaces the whole state; lastSyncAt is wall-clock time in epoch milliseconds.
            esDeSyncState.value = EsDeSyncUiState(
                isSyncing = false,
                lastMessage = result.message,
                lastSyncAt = System.currentTimeMillis(),
            )
            EsDeLinkPreference.setSyncResult(result.message)
        }
    }

    fun unlinkEsDeRoot() {
        viewModelScope.launch {
            // Tab configs are read before the root is cleared; the ES-DE overrides of those tabs
            // are then cleared, and the state is reset to the unlinked message.
            val settings = settingsRepository.settings.first()
            settingsRepository.clearEsDeRoot()
            EsDeLinkPreference.clear()
            EsDeSyncService.clearAllEsDeOverrides(context, settings.tabConfigs)
            esDeSyncState.value = EsDeSyncUiState(lastMessage = ESDE_DEFAULT_MESSAGE)
        }
    }

    /**
     * Checks a plain file path on IO: false for null or blank, otherwise true only for a readable
     * directory, so a content URI string never passes.
     */
    internal suspend fun isEsDeRootAccessible(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        return withContext(Dispatchers.IO) {
            val root = File(path)
            root.isDirectory && root.canRead()
        }
    }

    // Folders of platform tabs

    internal suspend fun autoHideEmptyFoldersForTabs(settings: LauncherSettings, tabIdFilter: String? = null) {
        // coroutineScope makes this call suspend until every child launched in that scope has
        // finished. refresh passes no tab filter, and refreshConsoleTabMetadata passes its single
        // tab.
        withContext(Dispatchers.IO) {
            coroutineScope {
                AutoHideEmptyFoldersForTabs(settings, this@BrowserViewModel, tabIdFilter)(this)
            }
        }
    }

    internal fun resolvePlatformRootUris(filter: LauncherTabFilter.Platform): List<Uri> {
        // Uses the list of directory URIs when it is non-empty, else the single directoryUri when
        // it is non-null; blank and exact duplicate strings are dropped before parsing, so ["a",
        // "", "a"] gives [a].
        val sources = filter.directoryUris.ifEmpty { listOfNotNull(filter.directoryUri) }
        return sources.filter { it.isNotBlank() }.distinct().map(Uri::parse)
    }

    /** Folder names from the ROM's tab root down to the ROM file itself. */
    internal fun buildRomRelativeSegments(rom: RomItem): List<String> {
        // Document ids are tried first. runCatching turns the exception thrown for a URI that is
        // not a document URI into null, which sends the code to the path fallback.
        val fromDocuments = runCatching {
            val rootId = DocumentsContract.getTreeDocumentId(rom.directoryUri)
            val romId = DocumentsContract.getDocumentId(rom.romUri)
            // The removePrefix result is kept only if the ROM's id really starts with the root id.
            // Example: root "root:Roms" and ROM "root:Roms/SNES/a.sfc" give "SNES/a.sfc".
            romId.removePrefix(rootId).trim('/').takeIf { romId.startsWith(rootId) }
        }.getOrNull()
        val relative = fromDocuments ?: run {
            val rootPath = rom.directoryUri.path.orEmpty().trimEnd('/')
            val romPath = rom.romUri.path.orEmpty()
            // The fallback compares plain URI paths, requiring a "/" boundary after the root.
            if (rootPath.isNotEmpty() && romPath.startsWith("$rootPath/")) romPath.removePrefix("$rootPath/") else null
        }
        // The relative path is split into non-empty segments; when neither method yields any
        // segment, the ROM's original name alone is returned. Example: "SNES/a.sfc" gives ["SNES",
        // "a.sfc"].
        return relative?.split('/')?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() } ?: listOf(rom.originalName)
    }

    /** Every folder below [rootUri], as "a", "a/b", down to [maxDepth] levels. */
    internal fun listDirectoryPathsRecursively(rootUri: Uri, maxDepth: Int): List<String> {
        // A file URI is wrapped directly; any other URI is treated as a document tree, and a
        // failure there returns an empty list.
        val root = if (rootUri.scheme == "file") {
            rootUri.path?.let { DocumentFile.fromFile(File(it)) }
        } else {
            runCatching { DocumentFile.fromTreeUri(context, rootUri) }.getOrNull()
        } ?: return emptyList()
        val result = mutableListOf<String>()
        fun walk(directory: DocumentFile, prefix: String, depth: Int) {
            // Depth is 1 for the root's children, so maxDepth 1 lists only direct subfolders and
            // maxDepth 0 lists nothing.
            if (depth > maxDepth) return
            directory.listFiles().filter { it.isDirectory }.forEach { child ->
                val name = child.name ?: return@forEach
                val path = if (prefix.isEmpty()) name else "$prefix/$name"
                // Paths are added in pre-order, each parent before its children.
                result += path
                walk(child, path, depth + 1)
            }
        }
        // A root that is not a directory yields an empty list.
        if (root.isDirectory) walk(root, "", 1)
        return result
    }
}
