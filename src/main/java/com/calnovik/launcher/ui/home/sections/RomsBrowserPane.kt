/*
 * Resolves one console tab's ROM list and display settings from BrowserUiState, preferring the
 * per-tab maps keyed by categoryId and falling back to the shared values, then renders them in
 * whichever of four lazy layouts the mode flags pick. Every layout uses one tile lambda, so
 * activation, the edit-mode visibility toggle and focus registration behave the same in all of
 * them. Tiles and the auto-focus effect meet through a snapshot map of focus requesters keyed by
 * ROM id. The effect scrolls the target into composition if needed and then waits for its
 * requester. Back is caught at the pane before any tile sees it.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.ui.home.BrowserPaneRow
import com.calnovik.launcher.ui.home.BrowserPaneTile
import com.calnovik.launcher.ui.home.FolderNavigationRequest
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.homeGlassPanelEffect
import com.calnovik.launcher.ui.home.shared.resolveTabArtworkOptions
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.ViewportIconSizing
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The ROMs of one console tab, shown as a grid, a compact list, or a horizontal or vertical
 * carousel. Focusing a ROM reports it, activating launches it through [onRomActivated], Select or a long
 * press opens its options, and Back leaves the console. The title and the search field sit above
 * the ROMs when shown. While editing, hidden ROMs are shown dimmed and activating a ROM shows or
 * hides it instead of launching it.
 */
@Composable
fun RomsBrowserPane(
    state: BrowserUiState,
    selectionState: GameSelectionState,
    isSearchActive: Boolean,
    isEditing: Boolean,
    categoryId: String,
    selectedRomId: String?,
    layoutMode: BrowserLayoutMode,
    onLayoutModeChange: (BrowserLayoutMode) -> Unit,
    listLayout: BrowserListLayout,
    onListLayoutChange: (BrowserListLayout) -> Unit,
    isXmbLayout: Boolean,
    showTitleSection: Boolean,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    xmbExitProgress: Float = 1f,
    onSearchQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    onToggleSearch: () -> Unit,
    onDecreaseDensity: () -> Unit,
    onIncreaseDensity: () -> Unit,
    onToggleVisibility: (RomItem, Boolean) -> Unit,
    onRomFocused: (RomItem) -> Unit,
    onRomActivated: (RomItem) -> Unit,
    onRomLongPressed: (RomItem) -> Unit,
    onBeginRomBrowserEntryWarmup: (String) -> Unit = RomsBrowserPaneStringCallback,
    onCompleteRomBrowserEntryWarmup: (String) -> Unit = RomsBrowserPaneStringCallback,
    onRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit =
        RomsBrowserPaneAchievementsCallback,
    onRetroAchievementsShowDetails: () -> Unit = RomsBrowserPaneEmptyAction4,
    onShowGameInfo: (RomItem) -> Unit = RomsBrowserPaneRomCallback,
    retroAchievementsState: RetroAchievementsUiState,
    modifier: Modifier = Modifier,
    focusRequestKey: Any? = null,
    allowAutoFocus: Boolean = true,
    requestBrowserFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    onFolderNavigationStateChange: (Boolean) -> Unit = RomsBrowserPaneBoolCallback,
    folderNavigationRequest: FolderNavigationRequest? = null,
    onFolderNavigationConsumed: () -> Unit = RomsBrowserPaneEmptyAction7,
    forceTabMigrationKey: Any? = null,
    onForceTabMigrationConsumed: () -> Unit = RomsBrowserPaneEmptyAction8,
    onShowTabMigrationProgress: (String, Int, Int) -> Unit = RomsBrowserPaneThreeArgCallback,
    onHideTabMigrationProgress: (Boolean) -> Unit = RomsBrowserPaneBoolCallback,
    forceRetroHashRefresh: Long = 0L,
    onXmbBridgeDismissRequested: () -> Unit = RomsBrowserPaneEmptyAction15,
    layoutSpec: HomeLayoutSpec = HomeLayoutSpec.Standard,
    hazeState: HazeState,
) {
    // The state lists the ROMs of the active tab; until the tab switch lands they belong to
    // another console, so nothing is shown.
    val roms = if (state.activeTabId != categoryId) emptyList() else if (isEditing) state.roms + state.hiddenRoms else state.roms
    // A tab with no entry gives an empty set. No ROM is then dimmed, and while editing, activating
    // any ROM passes true to onToggleVisibility.
    val hiddenRomIds = state.hiddenRomIdsByTab[categoryId].orEmpty()
    val tab = state.tabs.firstOrNull { it.id == categoryId }
    // Recomputed only when either viewport source or the tab changes. The tab's own entry wins,
    // and the shared viewport is used only when the tab has none.
    val viewport = remember(state.romBrowserViewportByTab, state.romBrowserViewport, categoryId) {
        (state.romBrowserViewportByTab[categoryId] ?: state.romBrowserViewport).normalized()
    }
    // Clamped to 32..320 before any layout uses it, so a stored 400 becomes 320 and a stored 10
    // becomes 32. The tab's own value wins over the shared one.
    val cellDp = (state.gridCellDpByTab[categoryId] ?: state.gridCellDp).coerceIn(32, 320)
    // The two results are taken by position from resolveTabArtworkOptions and handed to every tile
    // unchanged.
    val (preferZoomed, alignment) = state.resolveTabArtworkOptions(categoryId)
    val gameIds = retroAchievementsState.romGameIds
    // Survives recomposition and is passed to every tile. The focus effect below looks up the
    // target ROM's id here, and because the map is snapshot state, the effect can wait for that
    // entry to appear.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    // Both states are kept whatever the layout. The grid uses gridState and all three list layouts
    // share listState, so the focus effect must scroll the one that matches the branch shown.
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()

    // Runs on first composition and again whenever the console changes. Both calls get the same
    // id, begin runs before complete, and nothing suspends between them.
    LaunchedEffect(categoryId) {
        onBeginRomBrowserEntryWarmup(categoryId)
        onCompleteRomBrowserEntryWarmup(categoryId)
    }

    // Focus goes to the restored ROM, else the selected one, else the first, once the pane may
    // take focus.
    LaunchedEffect(focusRequestKey, requestBrowserFocus, allowAutoFocus, windowHasFocus, roms.isEmpty()) {
        // Every condition is also an effect key, so a change to any of them restarts the effect.
        // The key is roms.isEmpty() rather than roms, so a list that changes but stays non-empty
        // does not move focus again.
        if (!allowAutoFocus || !requestBrowserFocus || !windowHasFocus || roms.isEmpty()) return@LaunchedEffect
        // Candidates are tried in order and only ids present in roms count. For example, a
        // selectedRomId missing from the list plus a selection "b" that is present give "b". When
        // neither is present, the first ROM is used.
        val targetId = listOfNotNull(selectedRomId, selectionState.selectedRom?.id)
            .firstOrNull { id -> roms.any { it.id == id } }
            ?: roms.first().id
        // No registered requester means the lazy layout has not composed that tile yet, so the
        // list is scrolled to it first to bring it into composition.
        if (focusRequesters[targetId] == null) {
            // targetId always comes from roms, so the index is found; the floor at 0 only keeps
            // scrollToItem from getting -1.
            val targetIndex = roms.indexOfFirst { it.id == targetId }.coerceAtLeast(0)
            // Uses the same test that picks the grid branch below, so the scroll goes to the state
            // of the layout actually shown.
            if (layoutMode == BrowserLayoutMode.Grid && !isXmbLayout) {
                gridState.scrollToItem(targetIndex)
            } else {
                listState.scrollToItem(targetIndex)
            }
        }
        // Waits at most 750 ms for the tile to register. On timeout the result is null and focus
        // stays where it is, and any exception from requestFocus is swallowed by runCatching.
        withTimeoutOrNull(750L) { snapshotFlow { focusRequesters[targetId] }.filterNotNull().first() }
            ?.let { requester -> runCatching { requester.requestFocus() } }
    }

    // A surface with luminance below 0.5 counts as dark, and the flag is passed to the glass panel
    // effect.
    val isDarkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // Alpha follows xmbExitProgress, so the default 1 draws fully opaque and 0 hides the pane
    // while it stays laid out. Preview key handling runs before the focused tile sees the event,
    // so Back is caught here even when a tile has focus.
    Box(
        modifier = modifier
            .graphicsLayer { alpha = xmbExitProgress }
            .homeGlassPanelEffect(isDarkSurface, RoundedCornerShape(20.dp), hazeState)
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown &&
                    LauncherInputKeys.isBackKey(event.nativeKeyEvent.keyCode)
                ) {
                    // Back first closes an open search; only a Back with no search open leaves the
                    // console. Returning true consumes the key either way.
                    if (isSearchActive) onClearSearch() else onBack()
                    true
                } else {
                    // Every other key, and the key-up half of Back, passes on to the focused tile.
                    false
                }
            },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title needs the tab to exist in state.tabs, so an unknown categoryId shows no
            // title even when showTitleSection is true.
            if (showTitleSection && tab != null) {
                Text(
                    text = tab.label,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(start = 32.dp, top = 20.dp, end = 32.dp),
                )
            }
            // The field shows state.searchQuery and reports each edit through onSearchQueryChange.
            // Nothing here filters roms by the query.
            if (isSearchActive) {
                OutlinedTextField(
                    value = state.searchQuery,
                    onValueChange = onSearchQueryChange,
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 12.dp),
                )
            }
            // Built on each composition and called by every layout branch. While editing,
            // activation calls onToggleVisibility with true for a ROM not in the hidden set and
            // false for one in it. Otherwise it launches the ROM through onRomActivated.
            val tile: @Composable (Int, RomItem, Modifier) -> Unit = { index, rom, tileModifier ->
                RomBrowserPaneTile(
                    rom = rom,
                    index = index,
                    categoryKey = categoryId,
                    retroAchievementGameIds = gameIds,
                    preferZoomed = preferZoomed,
                    alignment = alignment,
                    isHidden = rom.id in hiddenRomIds,
                    focusRequesters = focusRequesters,
                    onFocused = onRomFocused,
                    onActivated = { if (isEditing) onToggleVisibility(it, it.id !in hiddenRomIds) else onRomActivated(it) },
                    onLongPressed = onRomLongPressed,
                    modifier = tileModifier,
                )
            }
            // The focus group keeps the tiles together as one unit for directional focus search,
            // and every layout branch uses this modifier.
            val contentModifier = Modifier
                .fillMaxSize()
                .focusGroup()
            // Branches are tested in order, so grid mode wins over any list layout. An XMB layout
            // skips the first three branches and always lands in the last one.
            when {
                layoutMode == BrowserLayoutMode.Grid && !isXmbLayout -> {
                    // GridCells.Fixed needs a positive count, so a viewport with 0 columns still
                    // gets one column.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(viewport.grid.columns.coerceAtLeast(1)),
                        state = gridState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Keyed by ROM id, so a tile keeps its state and registered requester when
                        // the list reorders. Lazy layouts need these keys to be unique.
                        itemsIndexed(roms, key = { _, rom -> rom.id }) { index, rom ->
                            tile(index, rom, Modifier.aspectRatio(1f))
                        }
                    }
                }
                listLayout == BrowserListLayout.HorizontalCarousel && !isXmbLayout -> {
                    // The tile edge grows by one step per horizontal icon size level. For example,
                    // cellDp 120 at level 2 gives 120 plus twice ICON_SIZE_STEP_DP.
                    val size = (cellDp + ViewportIconSizing.ICON_SIZE_STEP_DP * viewport.horizontalIconSizeLevel).dp
                    LazyRow(
                        state = listState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        itemsIndexed(roms, key = { _, rom -> rom.id }) { index, rom ->
                            tile(index, rom, Modifier.size(size))
                        }
                    }
                }
                listLayout == BrowserListLayout.CompactList && !isXmbLayout -> {
                    LazyColumn(
                        state = listState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Row height is 480 dp divided by the viewport's compactRows using integer
                        // division: 6 rows give 80 dp rows and 7 give 68 dp.
                        itemsIndexed(roms, key = { _, rom -> rom.id }) { index, rom ->
                            BrowserPaneRow(
                                label = rom.displayName,
                                rowHeight = (480 / viewport.compactRows).dp,
                                tile = { tile(index, rom, Modifier.aspectRatio(1f)) },
                            )
                        }
                    }
                }
                else -> {
                    // The vertical carousel and every XMB layout use the clamped cellDp as a
                    // square tile, with the name below it instead of beside it.
                    val size = cellDp.dp
                    LazyColumn(
                        state = listState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        itemsIndexed(roms, key = { _, rom -> rom.id }) { index, rom ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                tile(index, rom, Modifier.size(size))
                                // The name is centred under its tile and cut to one line.
                                Text(
                                    text = rom.displayName,
                                    style = MaterialTheme.typography.titleSmall,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.padding(top = 6.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A ROM's tile: its artwork in a focusable [BrowserPaneTile]. */
@Composable
private fun RomBrowserPaneTile(
    rom: RomItem,
    index: Int,
    categoryKey: String,
    retroAchievementGameIds: Map<String, Long>,
    preferZoomed: Boolean,
    alignment: com.calnovik.settings.RomArtworkAlignment,
    isHidden: Boolean,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    onFocused: (RomItem) -> Unit,
    onActivated: (RomItem) -> Unit,
    onLongPressed: (RomItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Binds each callback to this rom, so the tile's parameterless callbacks reach the pane's
    // per-ROM handlers. The key is rom.id, the same id the pane's focus effect looks up in
    // focusRequesters. The content lambda ignores its argument.
    BrowserPaneTile(
        key = rom.id,
        isHidden = isHidden,
        focusRequesters = focusRequesters,
        onFocused = { onFocused(rom) },
        onActivated = { onActivated(rom) },
        onLongPressed = { onLongPressed(rom) },
        modifier = modifier,
    ) { _ ->
        RomItemTile(
            item = rom,
            retroAchievementGameIds = retroAchievementGameIds,
            categoryKey = categoryKey,
            itemIndex = index,
            preferZoomedRomArtwork = preferZoomed,
            romArtworkAlignment = alignment,
        )
    }
}
