package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.GridViewportConfig
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal const val ADD_CATEGORY_FOCUS_KEY = "add-category"
private const val JUMP_BACK_KEY = "jump-back"
private const val QUICK_ACCESS_ASSET_LOG_TAG = "QuickAccessAssets"

/**
 * Lays out the quick access container on the home dashboard and registers
 * RetroAchievements hashes for the ROM shortcuts shown there.
 */
@Composable
internal fun HomeDashboard(
    layoutSpec: HomeLayoutSpec,
    quickAccessViewport: GridViewportConfig,
    jumpBackTarget: JumpBackTarget?,
    appShortcuts: List<InstalledApp>,
    romShortcuts: List<RomItem>,
    isEditing: Boolean,
    quickAccessShortcutOrderKeys: List<String> = emptyList(),
    onUpdateQuickAccessShortcutOrder: (List<String>) -> Unit = {},
    retroAchievementsState: RetroAchievementsUiState,
    retroConsoleIdByTab: Map<String, Int>,
    tabLabelById: Map<String, String>,
    tabPlatformIdById: Map<String, String>,
    jumpBackRetroAchievementStatus: RetroAchievementStatus? = null,
    jumpBackRetroAchievementGameId: Long? = null,
    onShowGameInfo: (RomItem, String) -> Unit = { _, _ -> },
    onShowAppGameInfo: (InstalledApp) -> Unit = {},
    useTitleImageForTooltip: Boolean = true,
    useTooltipForOneRow: Boolean = true,
    useTooltipForQuickAccess: Boolean = true,
    useCompactSingleScreenGridSpacing: Boolean = false,
    useFullPanelShape: Boolean = false,
    romRenderOptions: (RomItem) -> RomRenderOptions = { RomRenderOptions() },
    trophyIconOptions: (RomItem) -> TrophyIconOptions = { TrophyIconOptions() },
    onAppSelected: (InstalledApp) -> Unit,
    onRomSelected: (RomItem) -> Unit,
    onAppFocused: (InstalledApp) -> Unit,
    onRomFocused: (RomItem) -> Unit,
    onOpenAppSettings: (InstalledApp) -> Unit,
    onOpenRomSettings: (RomItem) -> Unit,
    onRemoveAppShortcut: (InstalledApp) -> Unit,
    onRemoveRomShortcut: (RomItem) -> Unit,
    onShowRetroAchievements: () -> Unit,
    onRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit,
    isThorMode: Boolean = false,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    preferredQuickAccessFocusKey: String? = null,
    onQuickAccessPreferredFocusConsumed: () -> Unit = {},
    onQuickAccessFocusedKeyChanged: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    focusRequestKey: Any? = null,
    hazeState: HazeState = remember { HazeState() },
) {
    val context = LocalContext.current
    // Changes whenever a hashable ROM shortcut is added, removed or modified.
    val romShortcutSignatureKey = remember(romShortcuts, retroConsoleIdByTab) {
        // A shortcut is left out when its tab has no console id or it is a folder shortcut. These
        // are the same rules the hashing effect below uses, so the key changes only for ROMs that
        // would be hashed.
        romShortcuts.mapNotNull { item ->
            val consoleId = retroConsoleIdByTab[item.tabId] ?: return@mapNotNull null
            if (item.romUri.scheme == "iisufolder") return@mapNotNull null
            "$consoleId:${item.tabId}:${item.id}:${item.lastModified}:${item.sizeBytes}"
        }.sorted().joinToString("|")
    }
    val romAchievementStatusByRomId = remember(
        romShortcuts,
        retroAchievementsState.romGameIds,
        retroAchievementsState.activeRomState,
        retroAchievementsState.hasCredentials,
        retroConsoleIdByTab,
        retroAchievementsState.romsWithoutAchievements,
    ) {
        // Without credentials every shortcut is marked Unavailable, so every shortcut still has an
        // entry.
        if (!retroAchievementsState.hasCredentials) {
            romShortcuts.associate { item ->
                item.id to RetroAchievementStatus.Unavailable
            }
        } else {
            romShortcuts.associate { item ->
                val hasSupportedConsole = retroConsoleIdByTab[item.tabId] != null
                // Checks run in order of precedence. An unsupported console, a folder shortcut or
                // a known no-achievements ROM is Unavailable before the active ROM state is
                // consulted. The active ROM's live state then wins over the cached romGameIds.
                val status = when {
                    !hasSupportedConsole -> RetroAchievementStatus.Unavailable
                    item.romUri.scheme == "iisufolder" -> RetroAchievementStatus.Unavailable
                    retroAchievementsState.romsWithoutAchievements.contains(item.id) ->
                        RetroAchievementStatus.Unavailable
                    // Only the active ROM can show Loading. Any other ROM is Available just when a
                    // game id is cached for it.
                    retroAchievementsState.activeRomState.romId == item.id -> {
                        when {
                            retroAchievementsState.activeRomState.isLoading -> RetroAchievementStatus.Loading
                            retroAchievementsState.activeRomState.supportsAchievements -> RetroAchievementStatus.Available
                            else -> RetroAchievementStatus.Unavailable
                        }
                    }
                    retroAchievementsState.romGameIds.containsKey(item.id) -> RetroAchievementStatus.Available
                    else -> RetroAchievementStatus.Unavailable
                }
                item.id to status
            }
        }
    }
    // This block also reads hasCredentials, which is not one of its keys. A change in credentials
    // alone does not recompute it until one of the listed inputs changes.
    val romAchievementGameIdByRomId = remember(
        romShortcuts,
        retroAchievementsState.romGameIds,
        retroAchievementsState.romsWithoutAchievements,
    ) {
        if (!retroAchievementsState.hasCredentials) {
            emptyMap()
        } else {
            romShortcuts.associate { item ->
                item.id to retroAchievementsState.romGameIds[item.id]
                    ?.takeUnless { retroAchievementsState.romsWithoutAchievements.contains(item.id) }
            }
        }
    }
    // A game counts as complete only when it has at least one achievement and all of them are
    // earned. Games with zero achievements are never complete.
    val completedGameIds = remember(retroAchievementsState.gameProgress) {
        retroAchievementsState.gameProgress
            .asSequence()
            .filter { progress ->
                progress.totalAchievements > 0L &&
                    progress.earnedAchievements >= progress.totalAchievements
            }
            .map { progress -> progress.gameId }
            .toSet()
    }

    val jumpBackAchievementStatus = remember(
        jumpBackTarget,
        retroAchievementsState.activeRomState,
        retroAchievementsState.romGameIds,
        retroAchievementsState.hasCredentials,
        retroConsoleIdByTab,
        retroAchievementsState.romsWithoutAchievements,
    ) {
        // Only a ROM jump-back target has a status. App targets and a missing target give null.
        val rom = (jumpBackTarget as? JumpBackTarget.Rom)?.rom ?: return@remember null
        val hasSupportedConsole = retroConsoleIdByTab[rom.tabId] != null
        // These checks mirror the per-shortcut rules above, so the jump-back tile agrees with the
        // same ROM shown as a shortcut.
        if (!hasSupportedConsole) return@remember RetroAchievementStatus.Unavailable
        if (!retroAchievementsState.hasCredentials) return@remember RetroAchievementStatus.Unavailable
        if (rom.romUri.scheme == "iisufolder") return@remember RetroAchievementStatus.Unavailable
        if (retroAchievementsState.romsWithoutAchievements.contains(rom.id)) {
            return@remember RetroAchievementStatus.Unavailable
        }

        if (retroAchievementsState.activeRomState.romId == rom.id) {
            return@remember when {
                retroAchievementsState.activeRomState.isLoading -> RetroAchievementStatus.Loading
                retroAchievementsState.activeRomState.supportsAchievements -> RetroAchievementStatus.Available
                else -> RetroAchievementStatus.Unavailable
            }
        }

        if (retroAchievementsState.romGameIds.containsKey(rom.id)) {
            RetroAchievementStatus.Available
        } else {
            RetroAchievementStatus.Unavailable
        }
    }
    val jumpBackAchievementGameId = remember(jumpBackTarget, retroAchievementsState.romGameIds, retroAchievementsState.romsWithoutAchievements) {
        val rom = (jumpBackTarget as? JumpBackTarget.Rom)?.rom ?: return@remember null
        retroAchievementsState.romGameIds[rom.id]?.takeUnless { id ->
            retroAchievementsState.romsWithoutAchievements.contains(rom.id)
        }
    }
    // A status or game id passed in by the caller overrides the one computed here. Null falls back
    // to the computed value.
    val effectiveJumpBackAchievementStatus = jumpBackRetroAchievementStatus ?: jumpBackAchievementStatus
    val effectiveJumpBackAchievementGameId = jumpBackRetroAchievementGameId ?: jumpBackAchievementGameId
    // The key covers only hashable shortcuts, so reordering, adding a folder shortcut or changing
    // an unsupported console does not restart hashing. Sorting makes the key independent of
    // shortcut order. Losing credentials cancels any hashing still running, and regaining them
    // starts it again.
    LaunchedEffect(romShortcutSignatureKey, retroAchievementsState.hasCredentials) {
        if (!retroAchievementsState.hasCredentials) return@LaunchedEffect
        val romEntries = romShortcuts.mapNotNull { item ->
            if (item.romUri.scheme == "iisufolder") return@mapNotNull null
            val consoleId = retroConsoleIdByTab[item.tabId] ?: return@mapNotNull null
            // When a tab has no label, its id is used as the system label.
            val systemLabel = tabLabelById[item.tabId] ?: item.tabId
            Triple(consoleId, systemLabel, item)
        }
        // Entries are grouped by console id and system label, so each group is hashed once. For
        // example, two ROMs on a tab with console 7 and label "SNES" give one group and one call
        // with ("SNES", 7).
        romEntries.groupBy { it.first to it.second }.forEach { (group, items) ->
            if (items.isEmpty()) return@forEach
            // Hashing reads ROM files, so it runs on the IO dispatcher and keeps the main thread
            // free. Each group is hashed one after another inside the effect, and a key change
            // cancels the groups that have not finished.
            val hashes = withContext(Dispatchers.IO) {
                // Only the system label and console id are passed, not the grouped items, so the
                // item list matters only as a check that the group is not empty.
                RomHashRepository.computeIretroHashResults(context, group.second, group.first)
            }
            // An empty result is not registered, so the receiver is never called with an empty
            // map.
            if (hashes.isNotEmpty()) {
                onRetroAchievementsRegisterHashes(group.first, hashes)
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        QuickAccessContainer(
            layoutSpec = layoutSpec,
            quickAccessViewport = quickAccessViewport,
            target = jumpBackTarget,
            appShortcuts = appShortcuts,
            romShortcuts = romShortcuts,
            isEditing = isEditing,
            shortcutOrderKeys = quickAccessShortcutOrderKeys,
            onUpdateShortcutOrder = onUpdateQuickAccessShortcutOrder,
            romAchievementStatusByRomId = romAchievementStatusByRomId,
            romAchievementGameIdByRomId = romAchievementGameIdByRomId,
            completedGameIds = completedGameIds,
            jumpBackAchievementStatus = effectiveJumpBackAchievementStatus,
            jumpBackAchievementGameId = effectiveJumpBackAchievementGameId,
            tabLabelById = tabLabelById,
            onAppSelected = onAppSelected,
            onRomSelected = onRomSelected,
            onAppFocused = onAppFocused,
            onRomFocused = onRomFocused,
            onOpenAppSettings = onOpenAppSettings,
            onOpenRomSettings = onOpenRomSettings,
            onRemoveAppShortcut = onRemoveAppShortcut,
            onRemoveRomShortcut = onRemoveRomShortcut,
            onShowAchievements = onShowRetroAchievements,
            onShowGameInfo = onShowGameInfo,
            onShowAppGameInfo = onShowAppGameInfo,
            useTitleImageForTooltip = useTitleImageForTooltip,
            useTooltipForOneRow = useTooltipForOneRow,
            useTooltipForQuickAccess = useTooltipForQuickAccess,
            useCompactSingleScreenGridSpacing = useCompactSingleScreenGridSpacing,
            useFullPanelShape = useFullPanelShape,
            isThorMode = isThorMode,
            preferredFocusKey = preferredQuickAccessFocusKey,
            onPreferredFocusConsumed = onQuickAccessPreferredFocusConsumed,
            onFocusedKeyChanged = onQuickAccessFocusedKeyChanged,
            requestInitialFocus = requestInitialFocus,
            windowHasFocus = windowHasFocus,
            romRenderOptions = romRenderOptions,
            trophyIconOptions = trophyIconOptions,
            modifier = Modifier
                .then(if (layoutSpec.homeDashboardQuickAccessAlignCenter) Modifier.align(Alignment.Center) else Modifier)
                .then(
                    if (layoutSpec.homeDashboardQuickAccessFillMaxWidth) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.fillMaxSize()
                    },
                )
                .padding(layoutSpec.homeDashboardQuickAccessPadding),
            focusRequestKey = focusRequestKey,
            hazeState = hazeState,
        )
    }
}
