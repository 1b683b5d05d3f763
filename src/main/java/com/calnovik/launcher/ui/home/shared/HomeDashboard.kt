/*
 * Turns the ROM shortcuts and RetroAchievements state into per-ROM status, game id and mastered
 * lookups, and starts hashing the shortcuts' ROMs whenever the hashable set or the credentials
 * change. It then hands everything to the Quick Access grid, which merges the jump-back target
 * with the app and ROM shortcuts into keyed slots. Those slots are ordered by a saved key list
 * that an edit session rewrites. Each slot tile registers its focus requester under its key in a
 * shared snapshot map, and the grid's initial focus effect waits on that map. Slot content is
 * drawn by the jump-back and shortcut renderers, which pass ROMs on to RomItemTile.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.launcher.ui.home.QuickAccessAppShortcut
import com.calnovik.launcher.ui.home.QuickAccessRomShortcut
import com.calnovik.launcher.ui.home.QuickAccessShortcutItem
import com.calnovik.launcher.ui.home.RetroAchievementIndicator
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.sections.RomItemTile
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.GridViewportConfig
import com.calnovik.settings.TrophyIconCorner
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The jump-back slot's fixed key. It shares one key space with the shortcut keys, both as lazy
 * grid item key and in the focus requester map, so no shortcut key may equal it.
 */
private const val QUICK_ACCESS_JUMP_BACK_KEY = "jump-back"

/**
 * Default provider for trophy icon placement.
 */
private val HomeDashboardTrophyOptions: (RomItem) -> TrophyIconOptions = {
    TrophyIconOptions(
        TrophyIconCorner.TopLeft,
        1.0f,
    )
}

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
    trophyIconOptions: (RomItem) -> TrophyIconOptions = HomeDashboardTrophyOptions,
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
    // Read during composition because the hashing effect below runs in a coroutine, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // Changes whenever a hashable ROM shortcut is added, removed or modified.
    val romShortcutSignatureKey = remember(romShortcuts, retroConsoleIdByTab) {
        // A shortcut is left out when its tab has no console id or it is a folder shortcut. These
        // are the same rules the hashing effect below uses, so the key changes only for ROMs that
        // would be hashed.
        romShortcuts.mapNotNull { item ->
            val consoleId = retroConsoleIdByTab[item.tabId] ?: return@mapNotNull null
            // Each kept shortcut adds an entry such as 7:snes:r1:1000:2048 (console id, tab, ROM
            // id, last modified, size). A changed file size or timestamp therefore changes the key
            // too.
            if (item.romUri.scheme == "iisufolder") return@mapNotNull null
            "$consoleId:${item.tabId}:${item.id}:${item.lastModified}:${item.sizeBytes}"
        }.sorted().joinToString("|")
    }
    // Recomputed when any listed input changes. The result has one entry per distinct shortcut id,
    // and a later shortcut with the same id replaces the earlier one.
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
                    // Being listed without achievements beats a cached game id. A ROM in both gets
                    // Unavailable because this branch comes before the romGameIds check.
                    retroAchievementsState.romsWithoutAchievements.contains(item.id) ->
                        RetroAchievementStatus.Unavailable
                    // Only the active ROM can show Loading. Any other ROM is Available just when a
                    // game id is cached for it.
                    retroAchievementsState.activeRomState.romId == item.id -> {
                        when {
                            // Loading is checked before support, so a loading active ROM shows
                            // Loading even when a game id is already cached for it.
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
            // With no credentials the map is empty, so every lookup gives null and no shortcut
            // counts as mastered.
            emptyMap()
        } else {
            // Every shortcut gets an entry, which is null when no id is cached or the ROM is
            // listed without achievements. A caller gets null both for a missing id and for a
            // dropped one.
            romShortcuts.associate { item ->
                item.id to retroAchievementsState.romGameIds[item.id]
                    ?.takeUnless { retroAchievementsState.romsWithoutAchievements.contains(item.id) }
            }
        }
    }
    // A game counts as complete only when it has at least one achievement and all of them are
    // earned. Games with zero achievements are never complete.
    val completedGameIds = remember(retroAchievementsState.gameProgress) {
        // For example, a game with 20 of 20 earned is included and one with 19 of 20 is not.
        // Earned counts above the total also count as complete.
        retroAchievementsState.gameProgress
            .asSequence()
            .filter { progress ->
                progress.totalAchievements > 0L &&
                    progress.earnedAchievements >= progress.totalAchievements
            }
            .map { progress -> progress.gameId }
            .toSet()
    }

    // The keys match the shortcut status map's inputs, with jumpBackTarget in place of
    // romShortcuts, so both are recomputed on the same changes.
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
        // Console support is checked before credentials here, the reverse of the shortcut map.
        // Both give Unavailable, so the result is the same.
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
        // Unlike the shortcut game id map, this checks neither credentials nor console support. It
        // drops the id only for a ROM listed without achievements.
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
        // romShortcuts, retroConsoleIdByTab and tabLabelById are the values captured when the
        // effect started. A label-only change does not restart hashing, because labels are not
        // part of the key.
        val romEntries = romShortcuts.mapNotNull { item ->
            if (item.romUri.scheme == "iisufolder") return@mapNotNull null
            // These exclusions match the signature key, with the folder check first here. The ROMs
            // hashed are therefore exactly those counted in the key.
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
                // The console id half of the group key is passed along with the hashes. groupBy
                // keeps insertion order, so groups are handled in the order their first ROM
                // appears in romShortcuts.
                onRetroAchievementsRegisterHashes(group.first, hashes)
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes after the size modifiers, so it insets the grid inside the filled area.
        // Centering applies only when the layout spec asks for it.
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
                        // Fill-width leaves the height to the grid's content, while fill-size
                        // takes the whole dashboard.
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

/**
 * What one Quick Access slot shows: the "jump back in" tile or a shortcut to an app or a ROM.
 */
internal sealed interface QuickAccessSlotContent {
    /**
     * Used as the lazy grid item key and the focus requester key, and compared with
     * preferredFocusKey and grabbedKey, so it must be unique among slots.
     */
    val key: String

    data class JumpBack(val target: JumpBackTarget) : QuickAccessSlotContent {
        /**
         * The key is constant, so there is at most one jump-back slot, and a change of target
         * keeps the same grid item.
         */
        override val key: String = QUICK_ACCESS_JUMP_BACK_KEY
    }

    data class App(val shortcut: QuickAccessAppShortcut) : QuickAccessSlotContent {
        /**
         * Taken from the shortcut wrapper; these are the keys stored in the saved order and in
         * editedOrder.
         */
        override val key: String = shortcut.key
    }

    data class Rom(val shortcut: QuickAccessRomShortcut) : QuickAccessSlotContent {
        override val key: String = shortcut.key
    }
}

/**
 * The shortcuts in their saved order; shortcuts the saved order does not name follow in the order
 * they come.
 */
private fun orderQuickAccessShortcuts(
    items: List<QuickAccessShortcutItem>,
    order: List<String>,
): List<QuickAccessShortcutItem> {
    // An empty order returns the input list itself, in the order given.
    if (order.isEmpty()) return items
    // associateBy keeps the last item for a repeated key, so the saved order can place only that
    // one.
    val itemByKey = items.associateBy { it.key }
    // One set serves both passes, so each key appears at most once in the result. For example,
    // items a, b, c with order c, x, a, c give c and a from the saved order (x names nothing and
    // the second c repeats), then b, so the result is c, a, b.
    val seen = LinkedHashSet<String>(items.size)
    val resolved = ArrayList<QuickAccessShortcutItem>(items.size)
    order.forEach { key -> itemByKey[key]?.let { if (seen.add(key)) resolved += it } }
    // Items the first pass placed are skipped here. An item whose key repeats one already added is
    // dropped, so the result can be shorter than items.
    items.forEach { item -> if (seen.add(item.key)) resolved += item }
    return resolved
}

/**
 * The Quick Access grid of the home dashboard: the "jump back in" tile of the last launched app
 * or ROM, then the app and ROM shortcuts in their saved order, laid out by [quickAccessViewport].
 * Activating a tile launches it, Select or a long press opens its options. While editing,
 * activating a shortcut picks it up, left and right move it, and activating again puts it down and
 * saves the order; each shortcut also shows a button that removes it.
 */
@Composable
internal fun QuickAccessContainer(
    layoutSpec: HomeLayoutSpec,
    quickAccessViewport: GridViewportConfig,
    target: JumpBackTarget?,
    appShortcuts: List<InstalledApp>,
    romShortcuts: List<RomItem>,
    isEditing: Boolean,
    shortcutOrderKeys: List<String>,
    onUpdateShortcutOrder: (List<String>) -> Unit,
    romAchievementStatusByRomId: Map<String, RetroAchievementStatus>,
    romAchievementGameIdByRomId: Map<String, Long?>,
    completedGameIds: Set<Long>,
    jumpBackAchievementStatus: RetroAchievementStatus?,
    jumpBackAchievementGameId: Long?,
    tabLabelById: Map<String, String>,
    onAppSelected: (InstalledApp) -> Unit,
    onRomSelected: (RomItem) -> Unit,
    onAppFocused: (InstalledApp) -> Unit,
    onRomFocused: (RomItem) -> Unit,
    onOpenAppSettings: (InstalledApp) -> Unit,
    onOpenRomSettings: (RomItem) -> Unit,
    onRemoveAppShortcut: (InstalledApp) -> Unit,
    onRemoveRomShortcut: (RomItem) -> Unit,
    onShowAchievements: () -> Unit,
    onShowGameInfo: (RomItem, String) -> Unit,
    onShowAppGameInfo: (InstalledApp) -> Unit,
    useTitleImageForTooltip: Boolean,
    useTooltipForOneRow: Boolean,
    useTooltipForQuickAccess: Boolean,
    useCompactSingleScreenGridSpacing: Boolean,
    useFullPanelShape: Boolean,
    isThorMode: Boolean,
    preferredFocusKey: String?,
    onPreferredFocusConsumed: () -> Unit,
    onFocusedKeyChanged: (String) -> Unit,
    requestInitialFocus: Boolean,
    windowHasFocus: Boolean,
    romRenderOptions: (RomItem) -> RomRenderOptions,
    trophyIconOptions: (RomItem) -> TrophyIconOptions,
    modifier: Modifier = Modifier,
    focusRequestKey: Any? = null,
    hazeState: HazeState,
) {
    // The columns value is floored at 1, so GridCells.Fixed always gets a positive count.
    val viewport = quickAccessViewport.normalized()
    val columns = viewport.columns.coerceAtLeast(1)
    val spacing = if (useCompactSingleScreenGridSpacing) 8.dp else 16.dp
    // Apps come first, then ROMs. This is the order shortcuts keep wherever the saved order does
    // not name them.
    val shortcuts = remember(appShortcuts, romShortcuts) {
        appShortcuts.map { QuickAccessAppShortcut(it) } + romShortcuts.map { QuickAccessRomShortcut(it) }
    }
    // The order being edited; it follows the saved order until the user moves a shortcut.
    var editedOrder by remember(shortcutOrderKeys, shortcuts) {
        // Holds every shortcut key, saved ones first, so once a move happens the saved order no
        // longer shapes the grid. A change to the saved order or to the shortcut list rebuilds it
        // and drops moves not yet saved.
        mutableStateOf(orderQuickAccessShortcuts(shortcuts, shortcutOrderKeys).map { it.key })
    }
    // Key of the one shortcut picked up for moving, or null. It has no remember keys, so a held
    // key whose shortcut disappears simply matches no slot.
    var grabbedKey by remember { mutableStateOf<String?>(null) }
    val orderedShortcuts = remember(shortcuts, editedOrder) { orderQuickAccessShortcuts(shortcuts, editedOrder) }
    // When there is a target, the jump-back slot always comes first. It is never in editedOrder,
    // so moving a shortcut can never pass it.
    val slots = remember(target, orderedShortcuts) {
        buildList {
            target?.let { add(QuickAccessSlotContent.JumpBack(it)) }
            orderedShortcuts.forEach { item ->
                when (item) {
                    is QuickAccessAppShortcut -> add(QuickAccessSlotContent.App(item))
                    is QuickAccessRomShortcut -> add(QuickAccessSlotContent.Rom(item))
                }
            }
        }
    }
    // Each QuickAccessSlotTile adds its entry on entering composition and removes it on leaving;
    // the focus effect reads it.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }

    // Leaving edit mode puts a picked-up shortcut down and saves the order it was left in.
    LaunchedEffect(isEditing) {
        // Also runs on first composition, when nothing is held. Saving only when a shortcut is
        // still held means a drop that already saved is not saved again on leaving edit mode.
        if (!isEditing && grabbedKey != null) {
            grabbedKey = null
            onUpdateShortcutOrder(editedOrder)
        }
    }

    // The key is slots.isEmpty() rather than slots, so reordering or changing shortcuts does not
    // move focus again.
    LaunchedEffect(focusRequestKey, requestInitialFocus, windowHasFocus, preferredFocusKey, slots.isEmpty()) {
        if (!requestInitialFocus || !windowHasFocus || slots.isEmpty()) return@LaunchedEffect
        // A preferred key counts only if some slot has it. Otherwise focus goes to the first slot,
        // which is the jump-back tile whenever there is a target.
        val targetKey = preferredFocusKey?.takeIf { key -> slots.any { it.key == key } } ?: slots.first().key
        // Waits up to 750 ms for the tile to register. A timeout or a failing requestFocus leaves
        // focus unchanged.
        withTimeoutOrNull(750L) { snapshotFlow { focusRequesters[targetKey] }.filterNotNull().first() }
            ?.let { requester -> runCatching { requester.requestFocus() } }
        // Consumed whenever the guard passed and a preferred key was given, even if it named no
        // slot or focus timed out.
        if (preferredFocusKey != null) onPreferredFocusConsumed()
    }

    // Returns false only when nothing is held, which lets the D-pad key go on to normal focus
    // movement. A move past either edge returns true with no change, keeping focus on the held
    // tile. For example, with order a, b, c and c held, +1 gives index 3, which is out of range,
    // while -1 gives a, c, b.
    fun moveGrabbed(delta: Int): Boolean {
        val key = grabbedKey ?: return false
        val index = editedOrder.indexOf(key)
        val newIndex = index + delta
        if (index < 0 || newIndex !in editedOrder.indices) return true
        // A new list is assigned rather than the old one mutated, so the state change is seen and
        // orderedShortcuts and slots are rebuilt.
        editedOrder = editedOrder.toMutableList().apply {
            removeAt(index)
            add(newIndex, key)
        }
        return true
    }

    val isDarkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // A full panel gets square corners; otherwise the radius is 24 dp.
    val panelShape = RoundedCornerShape(if (useFullPanelShape) 0.dp else 24.dp)
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = rememberLazyGridState(),
        modifier = modifier
            .homeGlassPanelEffect(isDarkSurface, panelShape, hazeState)
            .focusGroup(),
        contentPadding = PaddingValues(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // The jump-back slot spans two columns, or the whole line when there is only one. For
        // example, 4 columns give span 2 and 1 column gives span 1.
        items(
            items = slots,
            key = { it.key },
            span = { slot ->
                if (slot is QuickAccessSlotContent.JumpBack) GridItemSpan(minOf(2, maxLineSpan)) else GridItemSpan(1)
            },
        ) { slot ->
            val isGrabbed = grabbedKey == slot.key
            // With more than one column, the jump-back slot's aspect ratio of 2 makes it roughly
            // as tall as a square tile while two columns wide; with one column it stays square. A
            // tile that is not held returns false from onMove, so its D-pad keys move focus
            // normally.
            QuickAccessSlotTile(
                slotKey = slot.key,
                isGrabbed = isGrabbed,
                showRemove = isEditing && slot !is QuickAccessSlotContent.JumpBack,
                focusRequesters = focusRequesters,
                aspectRatio = if (slot is QuickAccessSlotContent.JumpBack && columns > 1) 2f else 1f,
                onFocused = {
                    onFocusedKeyChanged(slot.key)
                    when (slot) {
                        is QuickAccessSlotContent.JumpBack -> when (val jump = slot.target) {
                            is JumpBackTarget.App -> onAppFocused(jump.app)
                            is JumpBackTarget.Rom -> onRomFocused(jump.rom)
                        }
                        is QuickAccessSlotContent.App -> onAppFocused(slot.shortcut.app)
                        is QuickAccessSlotContent.Rom -> onRomFocused(slot.shortcut.rom)
                    }
                },
                onActivated = {
                    if (isEditing && slot !is QuickAccessSlotContent.JumpBack) {
                        // Activating the held shortcut again puts it down and saves editedOrder.
                        if (grabbedKey == slot.key) {
                            grabbedKey = null
                            onUpdateShortcutOrder(editedOrder)
                        } else {
                            // Activating another shortcut moves the hold to it without saving.
                            // Moves made so far stay in editedOrder until a drop or leaving edit
                            // mode saves them.
                            grabbedKey = slot.key
                        }
                    } else {
                        // Outside edit mode, and always for the jump-back slot, activation
                        // launches the target.
                        when (slot) {
                            is QuickAccessSlotContent.JumpBack -> when (val jump = slot.target) {
                                is JumpBackTarget.App -> onAppSelected(jump.app)
                                is JumpBackTarget.Rom -> onRomSelected(jump.rom)
                            }
                            is QuickAccessSlotContent.App -> onAppSelected(slot.shortcut.app)
                            is QuickAccessSlotContent.Rom -> onRomSelected(slot.shortcut.rom)
                        }
                    }
                },
                onOpenOptions = {
                    when (slot) {
                        is QuickAccessSlotContent.JumpBack -> when (val jump = slot.target) {
                            is JumpBackTarget.App -> onOpenAppSettings(jump.app)
                            is JumpBackTarget.Rom -> onOpenRomSettings(jump.rom)
                        }
                        is QuickAccessSlotContent.App -> onOpenAppSettings(slot.shortcut.app)
                        is QuickAccessSlotContent.Rom -> onOpenRomSettings(slot.shortcut.rom)
                    }
                },
                onMove = { delta -> isGrabbed && moveGrabbed(delta) },
                onRemove = {
                    when (slot) {
                        is QuickAccessSlotContent.App -> onRemoveAppShortcut(slot.shortcut.app)
                        is QuickAccessSlotContent.Rom -> onRemoveRomShortcut(slot.shortcut.rom)
                        is QuickAccessSlotContent.JumpBack -> Unit
                    }
                },
            ) {
                when (slot) {
                    is QuickAccessSlotContent.JumpBack -> RenderJumpBackTile(
                        target = slot.target,
                        achievementStatus = jumpBackAchievementStatus,
                        isMastered = jumpBackAchievementGameId != null && jumpBackAchievementGameId in completedGameIds,
                        tabLabelById = tabLabelById,
                        romRenderOptions = romRenderOptions,
                        trophyIconOptions = trophyIconOptions,
                        romAchievementGameIdByRomId = romAchievementGameIdByRomId,
                    )
                    is QuickAccessSlotContent.App -> RenderShortcutSlot(
                        app = slot.shortcut.app,
                        rom = null,
                        achievementStatus = null,
                        isMastered = false,
                        romRenderOptions = romRenderOptions,
                        trophyIconOptions = trophyIconOptions,
                        romAchievementGameIdByRomId = romAchievementGameIdByRomId,
                    )
                    is QuickAccessSlotContent.Rom -> {
                        val rom = slot.shortcut.rom
                        // Null both when the map has no entry and when the entry is null, so a ROM
                        // without a game id is never mastered.
                        val gameId = romAchievementGameIdByRomId[rom.id]
                        RenderShortcutSlot(
                            app = null,
                            rom = rom,
                            achievementStatus = romAchievementStatusByRomId[rom.id],
                            isMastered = gameId != null && gameId in completedGameIds,
                            romRenderOptions = romRenderOptions,
                            trophyIconOptions = trophyIconOptions,
                            romAchievementGameIdByRomId = romAchievementGameIdByRomId,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A focusable Quick Access tile around [content]: a focus outline, lifted while picked up, and a
 * remove button while editing. It registers its focus requester under [slotKey] while composed.
 */
@Composable
private fun QuickAccessSlotTile(
    slotKey: String,
    isGrabbed: Boolean,
    showRemove: Boolean,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    aspectRatio: Float,
    onFocused: () -> Unit,
    onActivated: () -> Unit,
    onOpenOptions: () -> Unit,
    onMove: (Int) -> Boolean,
    onRemove: () -> Unit,
    content: @Composable () -> Unit,
) {
    // One requester per slot key, replaced if the key changes.
    val requester = remember(slotKey) { FocusRequester() }
    DisposableEffect(slotKey, requester) {
        focusRequesters[slotKey] = requester
        onDispose {
            // Removes only its own requester. If a newer tile with the same key has already
            // registered, the identity check leaves that newer entry in place.
            if (focusRequesters[slotKey] === requester) focusRequesters.remove(slotKey)
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Focus comes from the interaction source that focusable reports into. It drives both the
    // outline and the scale.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(16.dp)
    // The focus requester, focus listener and key handler come before focusable in the chain, so
    // they attach to the focus target that focusable creates.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .graphicsLayer {
                // Read inside the graphics layer block. A held tile scales to 1.1, which wins over
                // the focused 1.05.
                val scale = when {
                    isGrabbed -> 1.1f
                    isFocused -> 1.05f
                    else -> 1f
                }
                scaleX = scale
                scaleY = scale
            }
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp))
            .then(
                if (isFocused || isGrabbed) {
                    // A held tile keeps the primary outline even without focus.
                    Modifier.border(3.dp, MaterialTheme.colorScheme.primary, shape)
                } else {
                    Modifier
                },
            )
            .focusRequester(requester)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                val keyCode = event.nativeKeyEvent.keyCode
                // repeatCount 0 marks the first press. A held Activate or Select fires once, but
                // its repeats are still consumed.
                val firstPress = event.nativeKeyEvent.repeatCount == 0
                when {
                    LauncherInputKeys.isActivateKey(keyCode) -> {
                        if (firstPress) onActivated()
                        true
                    }
                    LauncherInputKeys.isSelectKey(keyCode) -> {
                        if (firstPress) onOpenOptions()
                        true
                    }
                    // Left and right are consumed only when onMove returns true. Repeats are not
                    // filtered, so holding the key keeps moving a held shortcut. Up and down
                    // always pass on.
                    LauncherInputKeys.isDpadLeftKey(keyCode) -> onMove(-1)
                    LauncherInputKeys.isDpadRightKey(keyCode) -> onMove(1)
                    else -> false
                }
            }
            .focusable(interactionSource = interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onActivated,
                onLongClick = onOpenOptions,
            ),
    ) {
        // The content is drawn first and the remove button on top of it, in the top end corner.
        content()
        if (showRemove) {
            IconButton(
                onClick = onRemove,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(28.dp)
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f), CircleShape),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}

/**
 * The "jump back in" tile: the last launched app or ROM with its name under the heading.
 */
@Composable
private fun RenderJumpBackTile(
    target: JumpBackTarget,
    achievementStatus: RetroAchievementStatus?,
    isMastered: Boolean,
    tabLabelById: Map<String, String>,
    romRenderOptions: (RomItem) -> RomRenderOptions,
    trophyIconOptions: (RomItem) -> TrophyIconOptions,
    romAchievementGameIdByRomId: Map<String, Long?>,
) {
    // An app has no subtitle. A ROM's subtitle is its tab's label, or null when the tab has none,
    // which drops the third line.
    val (title, subtitle) = when (target) {
        is JumpBackTarget.App -> target.app.label to null
        is JumpBackTarget.Rom -> target.rom.displayName to tabLabelById[target.rom.tabId]
    }
    // The artwork fills the tile, and the caption band is drawn over its bottom edge.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            when (target) {
                is JumpBackTarget.App -> RenderShortcutSlot(
                    app = target.app,
                    rom = null,
                    achievementStatus = null,
                    isMastered = false,
                    romRenderOptions = romRenderOptions,
                    trophyIconOptions = trophyIconOptions,
                    romAchievementGameIdByRomId = romAchievementGameIdByRomId,
                )
                is JumpBackTarget.Rom -> RenderShortcutSlot(
                    app = null,
                    rom = target.rom,
                    achievementStatus = achievementStatus,
                    isMastered = isMastered,
                    romRenderOptions = romRenderOptions,
                    trophyIconOptions = trophyIconOptions,
                    romAchievementGameIdByRomId = romAchievementGameIdByRomId,
                )
            }
        }
        // A surface band at 75 percent opacity keeps the text readable over the artwork.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.75f))
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Text(
                text = stringResource(R.string.home_dashboard_jump_back),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            subtitle?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * One shortcut's artwork: the app's icon, or the ROM's artwork with its RetroAchievements
 * indicator in the corner its trophy options name.
 */
@Composable
private fun RenderShortcutSlot(
    app: InstalledApp?,
    rom: RomItem?,
    achievementStatus: RetroAchievementStatus?,
    isMastered: Boolean,
    romRenderOptions: (RomItem) -> RomRenderOptions,
    trophyIconOptions: (RomItem) -> TrophyIconOptions,
    romAchievementGameIdByRomId: Map<String, Long?>,
) {
    // Draws the app icon when app is set and the ROM artwork when rom is set; every caller passes
    // exactly one.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (app != null) {
            AppIcon(
                packageName = app.packageName,
                label = app.label,
                size = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
            )
        }
        if (rom != null) {
            val renderOptions = romRenderOptions(rom)
            // RomItemTile gets a one-entry map for this ROM, or an empty map when no game id is
            // known.
            val gameIds = romAchievementGameIdByRomId[rom.id]?.let { mapOf(rom.id to it) }.orEmpty()
            // Every Quick Access ROM uses the same fixed category key and index 0.
            RomItemTile(
                item = rom,
                retroAchievementGameIds = gameIds,
                categoryKey = "quick-access",
                itemIndex = 0,
                preferZoomedRomArtwork = renderOptions.preferZoomedArtwork,
                romArtworkAlignment = renderOptions.artworkAlignment,
            )
            val trophy = trophyIconOptions(rom)
            // There is no indicator when there is no status, which is always the case for app
            // shortcuts, or when the corner is Hidden.
            if (achievementStatus != null && trophy.corner != TrophyIconCorner.Hidden) {
                RetroAchievementIndicator(
                    status = achievementStatus,
                    isMastered = isMastered,
                    alpha = trophy.alpha,
                    size = 24.dp,
                    modifier = Modifier
                        .align(
                            when (trophy.corner) {
                                // Any corner other than the three named here falls through to
                                // bottom end. The default options put the indicator top start at
                                // full alpha.
                                TrophyIconCorner.TopLeft -> Alignment.TopStart
                                TrophyIconCorner.TopRight -> Alignment.TopEnd
                                TrophyIconCorner.BottomLeft -> Alignment.BottomStart
                                else -> Alignment.BottomEnd
                            },
                        )
                        .padding(6.dp),
                )
            }
        }
    }
}
