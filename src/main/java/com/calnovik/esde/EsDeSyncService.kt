/*
 * Builds per-ROM media overrides for every platform tab from the ES-DE gamelists and stores them
 * in one batch. syncAllTabs resolves the root and parses all gamelists once, then maps each
 * platform tab to a gamelist system id. For each tab it runs EsDeMatcher over the tab's ROMs and
 * asks EsDeMediaMapper for the asset paths of each match. All tabs are then written through
 * RomAssetIndexStore.replaceEsDeOverridesForTabs, and AssetReloadSignal is bumped. Sync and
 * clearAllEsDeOverrides share a single-parallelism view of the IO dispatcher, so they never
 * interleave. The two shorter syncAllTabs overloads only adapt their callbacks to the full one.
 */
package com.calnovik.esde

import android.content.Context
import android.util.Log
import com.calnovik.R
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

private const val TAG = "EsDeSyncService"
/**
 * Number of ROM indices between cooperative yields in a tab. Yielding lets other coroutines run
 * and lets cancellation take effect during long tabs.
 */
private const val ESDE_SYNC_YIELD_BATCH = 64

/** Refreshes ES-DE overrides for all platform tabs. */
object EsDeSyncService {

    /** Serializes ES-DE sync and clear operations so only one runs at a time. */
    private val syncDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Overload that discards both progress and status output.
     */
    suspend fun syncAllTabs(
        context: Context,
        rootPath: String,
        tabConfigs: List<LauncherTabConfig>,
        romsByTab: Map<String, List<RomItem>>,
        consoles: List<ConsoleDefinition>,
        usePhysicalMediaAsIcon: Boolean,
    ): EsDeSyncResult =
        syncAllTabs(
            context = context,
            rootPath = rootPath,
            tabConfigs = tabConfigs,
            romsByTab = romsByTab,
            consoles = consoles,
            usePhysicalMediaAsIcon = usePhysicalMediaAsIcon,
            onProgress = { _, _, _ -> },
            onStatus = {},
        )

    /**
     * Overload for callers that track progress but not the current tab label or status messages.
     */
    suspend fun syncAllTabs(
        context: Context,
        rootPath: String,
        tabConfigs: List<LauncherTabConfig>,
        romsByTab: Map<String, List<RomItem>>,
        consoles: List<ConsoleDefinition>,
        usePhysicalMediaAsIcon: Boolean,
        onProgress: (completed: Int, total: Int) -> Unit,
    ): EsDeSyncResult =
        syncAllTabs(
            context = context,
            rootPath = rootPath,
            tabConfigs = tabConfigs,
            romsByTab = romsByTab,
            consoles = consoles,
            usePhysicalMediaAsIcon = usePhysicalMediaAsIcon,
            onProgress = { completed, total, _ -> onProgress(completed, total) },
            onStatus = {},
        )

    /**
     * Progress is reported as (completed tabs, platform tab count, current label). The label is
     * null before the first tab and in the no-gamelists case. An invalid root returns
     * success=false without touching stored overrides. An empty gamelist set clears the overrides
     * of every platform tab.
     */
    suspend fun syncAllTabs(
        context: Context,
        rootPath: String,
        tabConfigs: List<LauncherTabConfig>,
        romsByTab: Map<String, List<RomItem>>,
        consoles: List<ConsoleDefinition>,
        usePhysicalMediaAsIcon: Boolean,
        onProgress: (completed: Int, total: Int, currentTabLabel: String?) -> Unit,
        onStatus: (message: String) -> Unit,
    ): EsDeSyncResult =
        withContext(syncDispatcher) {
            // Only tabs with a Platform filter take part. Other tabs are neither counted in
            // progress nor written.
            val platformTabs = tabConfigs.filter { it.filter is LauncherTabFilter.Platform }
            // Progress counter, advanced once per finished tab.
            var completed = 0
            onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_scanning_tabs, platformTabs.size))
            // 0/N is reported before the root is resolved, so the caller sees the total even when
            // resolution fails.
            onProgress(completed, platformTabs.size, null)
            val rootInfo = EsDeRootResolver.resolve(rootPath)
            val root = rootInfo.getOrElse { error ->
                Log.w("EsDeSyncService", "Invalid ES-DE root", error)
                return@withContext EsDeSyncResult(
                    success = false,
                    rootPath = rootPath,
                    message = error.message ?: "Invalid ES-DE root",
                )
            }
            // With no platform tabs nothing is stored, cleared or signalled, and the result
            // reports success with zero counts.
            if (platformTabs.isEmpty()) {
                EsDeSyncResult(true, root.rootDir.absolutePath, 0, 0, 0, "No ES-DE platform tabs to sync")
            } else {
                // The map keys are system ids, and only these keys can be chosen by
                // resolveSystemForTab.
                val gamelists = EsDeGamelistParser.parseAll(root.gamelistsDir)
                if (gamelists.isEmpty()) {
                    onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_no_gamelists))
                    // Stale overrides are cleared rather than kept when no gamelists exist, and
                    // progress jumps straight to N/N.
                    clearAllEsDeOverrides(context, tabConfigs)
                    onProgress(platformTabs.size, platformTabs.size, null)
                    return@withContext EsDeSyncResult(
                        success = true,
                        rootPath = root.rootDir.absolutePath,
                        message = "No ES-DE gamelists found",
                    )
                }

                // One lookup cache is shared by every tab in this run and discarded afterwards.
                val cache = EsDeMediaMapper.createLookupCache()
                var tabsProcessed = 0
                var romsSeen = 0
                var romsMatched = 0
                val systemIds = gamelists.keys.toList()
                // Overrides for all tabs are collected first and written in one call after the
                // loop. An exception or cancellation before that write leaves the stored overrides
                // unchanged.
                val overridesByTab = mutableMapOf<String, Map<String, RomAssetIndexStore.RomEsDeOverride>>()

                platformTabs.forEach { tab ->
                    val filter = tab.filter as? LauncherTabFilter.Platform ?: return@forEach
                    // ROMs whose URI scheme is iisufolder, in any case, are left out. They count
                    // neither in romsSeen nor in progress messages.
                    val indexedRoms = romsByTab[tab.id].orEmpty().filterNot { it.romUri.scheme.equals("iisufolder", ignoreCase = true) }
                    onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_scanning_tab, tab.label, indexedRoms.size))
                    onProgress(completed, platformTabs.size, tab.label)
                    tabsProcessed++
                    romsSeen += indexedRoms.size
                    // A tab maps to at most one gamelist system; null means no candidate name
                    // matched.
                    val systemId = resolveSystemForTab(tab, filter, consoles, systemIds)
                    if (systemId == null) {
                        // An unmatched tab still gets an empty map. That is the same shape
                        // clearAllEsDeOverrides passes to clear a tab.
                        overridesByTab[tab.id] = emptyMap()
                        onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_no_system_match_for_tab, tab.label))
                        completed++
                        onProgress(completed, platformTabs.size, tab.label)
                    } else {
                        val gamelist = gamelists[systemId].orEmpty()
                        val matcher = EsDeMatcher(gamelist)
                        val tabOverrides = mutableMapOf<String, RomAssetIndexStore.RomEsDeOverride>()
                        // Search status lines are throttled to the first ten ROMs and then every
                        // 25th index. For example, indices 0 to 9, 25, 50 and 75 are logged.
                        indexedRoms.forEachIndexed { index, rom ->
                            if (index < 10 || index % 25 == 0) {
                                onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_searching_rom, rom.displayName))
                            }
                            // Unmatched ROMs get no entry and return before the yield check below.
                            // A yield therefore happens only when the ROM at index 63, 127 and so
                            // on actually matched.
                            val match = matcher.match(rom) ?: return@forEachIndexed
                            romsMatched++
                            onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_found_rom, rom.displayName, match.game.path))
                            onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_indexing_rom_images, rom.displayName))
                            val override = EsDeMediaMapper.map(root, systemId, rom, match, usePhysicalMediaAsIcon, cache)
                            // The present/missing strings only feed the status line. The stored
                            // override keeps the raw nullable paths.
                            val iconVal = if (override.iconPath != null) {
                                context.getString(R.string.onboarding_asset_prep_log_asset_present)
                            } else {
                                context.getString(R.string.onboarding_asset_prep_log_asset_missing)
                            }
                            val titleVal = if (override.titlePath != null) {
                                context.getString(R.string.onboarding_asset_prep_log_asset_present)
                            } else {
                                context.getString(R.string.onboarding_asset_prep_log_asset_missing)
                            }
                            onStatus(
                                context.getString(
                                    R.string.onboarding_asset_prep_log_esde_indexed_rom_images,
                                    rom.displayName,
                                    iconVal,
                                    titleVal,
                                    override.heroPaths.size,
                                    override.slidePaths.size,
                                )
                            )
                            // Keyed by rom.id, so a later ROM in the same tab with the same id
                            // replaces the earlier entry.
                            tabOverrides[rom.id] = RomAssetIndexStore.RomEsDeOverride(
                                iconPath = override.iconPath,
                                titlePath = override.titlePath,
                                heroPaths = override.heroPaths,
                                slidePaths = override.slidePaths,
                                portraitPath = override.portraitPath,
                                metadata = override.metadata,
                            )
                            // With a batch of 64, this yields after indices 63, 127, 191 and so
                            // on.
                            if ((index + 1) % ESDE_SYNC_YIELD_BATCH == 0) {
                                yield()
                            }
                        }
                        overridesByTab[tab.id] = tabOverrides
                        onStatus(context.getString(R.string.onboarding_asset_prep_log_esde_tab_finished, tab.label, tabOverrides.size))
                        // A tab counts as completed only after all its ROMs are mapped. The
                        // progress call that follows reports the new count with this tab's label.
                        completed++
                        onProgress(completed, platformTabs.size, tab.label)
                    }
                }
                // One write covers all platform tabs, including the empty maps of unmatched tabs.
                // The reload signal is bumped only after this write returns.
                RomAssetIndexStore.replaceEsDeOverridesForTabs(context, overridesByTab, clearMissing = true)
                AssetReloadSignal.bump()

                // tabsProcessed counts every platform tab, matched or not. romsMatched counts
                // matched ROM entries, not distinct ids.
                EsDeSyncResult(
                    success = true,
                    rootPath = root.rootDir.absolutePath,
                    tabsProcessed = tabsProcessed,
                    romsSeen = romsSeen,
                    romsMatched = romsMatched,
                    message = "Synced $romsMatched/$romsSeen ROMs from ES-DE",
                )
            }
        }
    /**
     * Replaces every platform tab's overrides with an empty map. With no platform tabs it returns
     * without writing or signalling.
     */
    suspend fun clearAllEsDeOverrides(
        context: Context,
        tabConfigs: List<LauncherTabConfig>,
    ) {
        val emptyTabs = tabConfigs
            .filter { it.filter is LauncherTabFilter.Platform }
            .associate { it.id to emptyMap<String, RomAssetIndexStore.RomEsDeOverride>() }
        if (emptyTabs.isEmpty()) return
        withContext(syncDispatcher) {
            RomAssetIndexStore.replaceEsDeOverridesForTabs(context, emptyTabs, clearMissing = true)
            AssetReloadSignal.bump()
        }
    }
    /**
     * Tries candidate names in order: the filter's platformId, the tab label, then the console
     * whose shortName equals platformId (ignoring case) with its short, long and alternative
     * names. It returns the first candidate whose normalizeEsDeId form equals that of a system id.
     * The original system id is returned, so the caller can index gamelists with it.
     */
    private fun resolveSystemForTab(
        tab: LauncherTabConfig,
        filter: LauncherTabFilter.Platform,
        consoles: List<ConsoleDefinition>,
        availableSystems: List<String>,
    ): String? {
        if (availableSystems.isEmpty()) return null
        // If two system ids normalize to the same key, associateBy keeps the last one.
        val systemMap = availableSystems.associateBy { normalizeEsDeId(it) }
        val console = consoles.firstOrNull { it.shortName.equals(filter.platformId, ignoreCase = true) }
        val candidates = buildList {
            add(filter.platformId)
            add(tab.label)
            console?.let {
                add(it.shortName)
                add(it.longName)
                addAll(it.alternativeNames)
            }
        }.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        for (candidate in candidates) {
            val match = systemMap[normalizeEsDeId(candidate)]
            // isNullOrBlank also rejects a system id that is blank.
            if (!match.isNullOrBlank()) return match
        }
        return null
    }
}
