package com.calnovik.launcher.state

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calnovik.retroachievements.RetroAchievementConsoleGameEntry
import com.calnovik.retroachievements.RetroAchievementConsoleGameList
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.retroachievements.StoredRetroAchievementsCredentials
import com.calnovik.retroachievements.loadRetroAchievementConsoleGameList
import com.calnovik.retroachievements.saveRetroAchievementConsoleGameList
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    private val context: Context,
    private val retroRepo: RetroAchievementsRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())

    // Pre-RA holder
    private data class PreRaCandidate(
        val tab: LauncherTabConfig,
        val consoleId: Int,
        val roms: List<RomItem>,
        val hashes: Map<String, RetroAchievementRomHash>,
    )

    // -------------------------------------------------------------------------
    // Console game list helpers
    // -------------------------------------------------------------------------

    // Uses the cached list while it is fresh enough; otherwise fetches and caches a new one,
    // falling back to the stale cached list when the fetch fails.
    private suspend fun ensureConsoleGameListForPreload(
        consoleId: Int,
        credentials: StoredRetroAchievementsCredentials,
    ): RetroAchievementConsoleGameList? {
        val cached = loadRetroAchievementConsoleGameList(
            context = context, consoleId = consoleId,
        )
        // The cache is returned only while its age is at most CONSOLE_LIST_MAX_AGE_MS; a null
        // cache or an older one falls through to a hardcore-mode fetch.
        if (cached != null && System.currentTimeMillis() - cached.lastUpdated <= CONSOLE_LIST_MAX_AGE_MS) return cached

        // A failed fetch yields null from getOrNull, and the elvis then returns the stale cached
        // list, which may itself be null.
        return retroRepo.fetchConsoleGameList(
            credentials = credentials, consoleId = consoleId, isHardcore = true,
        ).getOrNull()?.let { games ->
            val fresh = RetroAchievementConsoleGameList(
                consoleId = consoleId,
                lastUpdated = System.currentTimeMillis(),
                entries = games.map { g ->
                    RetroAchievementConsoleGameEntry(
                        gameId = g.id, title = g.title, hashes = g.hashes,
                    )
                },
            )
            // The fresh list is saved before returning, so the next call within the max age skips
            // the network.
            saveRetroAchievementConsoleGameList(context, consoleId, fresh)
            fresh
        } ?: cached
    }

    private fun buildHashToGameIdMap(
        list: RetroAchievementConsoleGameList,
    ): Map<String, Long> {
        val map = mutableMapOf<String, Long>()
        for (item in list.entries) {
            for (hash in item.hashes) {
                // Keys are lowercased so lookups match regardless of hash letter case; callers
                // should lowercase their hashes too.
                val key = hash.lowercase()
                // When two entries share a hash, the entry listed later overwrites the earlier
                // game id.
                map[key] = item.gameId
            }
        }
        return map
    }

    // -------------------------------------------------------------------------
    // Quick access
    // -------------------------------------------------------------------------

    fun toggleQuickAccess(appId: String) {
        _uiState.update { state ->
            val next = state.quickAccessAppSelections.toMutableSet()
            // Set.add returns false when appId is already present, so one call flips the
            // selection: add if absent, remove if present.
            if (!next.add(appId)) next.remove(appId)
            state.copy(quickAccessAppSelections = next)
        }
        persistOnboardingState()
    }

    // -------------------------------------------------------------------------
    // Tab building
    // -------------------------------------------------------------------------

    private fun buildTabs(folders: List<DetectedRomFolder>): List<LauncherTabConfig> {
        // Default tabs are reindexed by their list position, ignoring whatever index they carried.
        val tabs = mutableListOf<LauncherTabConfig>().also { list ->
            defaultLauncherTabs().forEachIndexed { index, tab -> list.add(tab.copy(index = index)) }
        }
        // Folder tabs continue numbering after the default tabs, so with 3 defaults the first
        // folder tab gets index 3.
        var index = tabs.size
        folders.forEach { folder ->
            tabs.add(
                LauncherTabConfig(
                    id = folder.tabId,
                    label = folder.label,
                    index = index++,
                    filter = LauncherTabFilter.Platform(
                        shortName = folder.console?.shortName ?: folder.tabId,
                        aliases = folder.extensions,
                        emulatorName = folder.emulatorName,
                        preferredCommandLabel = folder.commandLabel,
                        preferredCommand = folder.command,
                        romFolder = folder.uri.toString(),
                        romFolders = listOf(folder.uri.toString()),
                        routeType = folder.routeType,
                        launchPreference = folder.launchPreference,
                        retroAchievementsId = folder.retroAchievementsId,
                        packageNames = folder.packages,
                        stemTokens = if (folder.label.isBlank()) emptyList() else listOf(folder.label),
                    ),
                ),
            )
        }
        return tabs
    }

    /**
     * Returns base unchanged when free; otherwise tries base_1, base_2, and so on, returning the
     * first unused one. With existing = {nes, nes_1}, base "nes" gives "nes_2".
     */
    private fun generateTabId(base: String, existing: Set<String>): String {
        if (base !in existing) return base
        var suffix = 1
        // Ends because existing is finite, so some suffix is always unused.
        while (true) {
            val candidate = "${base}_${suffix}"
            if (candidate !in existing) return candidate
            suffix++
        }
    }
}
