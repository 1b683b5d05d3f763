/*
 * Draws one app category as a grid, a compact list, or a horizontal or vertical carousel. The pane
 * filters the state's apps to the active tab, adds hidden apps while editing, and wraps each app
 * in a tile that delegates to BrowserPaneTile. Every composed tile records its FocusRequester in a
 * map the pane owns. The pane's focus effect scrolls to the chosen app, waits for that app's
 * requester to appear in the map, and then requests focus. Activation either launches an app or
 * toggles its visibility, depending on the editing flag.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.calnovik.launcher.ui.home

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
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.homeGlassPanelEffect
import com.calnovik.settings.ViewportIconSizing
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The apps of one app category, shown as a grid, a compact list, or a horizontal or vertical
 * carousel. Focusing an app reports it, activating launches it through [onAppActivated], Select or a long
 * press opens its options, and Back leaves the category. While editing, hidden apps are shown
 * dimmed and activating an app shows or hides it instead of launching it.
 */
@Composable
fun AppsBrowserPane(
    state: BrowserUiState,
    selectionState: GameSelectionState,
    isSearchActive: Boolean,
    isEditing: Boolean,
    categoryTab: BrowserTabState,
    selectedPackageName: String?,
    layoutMode: BrowserLayoutMode,
    onLayoutModeChange: (BrowserLayoutMode) -> Unit,
    listLayout: BrowserListLayout,
    onListLayoutChange: (BrowserListLayout) -> Unit,
    isXmbLayout: Boolean,
    showTitleSection: Boolean,
    onBack: () -> Unit,
    xmbExitProgress: Float = 1f,
    xmbExitStarted: Boolean = false,
    onSearchQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    onRefreshApps: () -> Unit,
    onToggleSearch: () -> Unit,
    onDecreaseDensity: () -> Unit,
    onIncreaseDensity: () -> Unit,
    onToggleVisibility: (InstalledApp, Boolean) -> Unit = AppsBrowserPaneAppToggled,
    onAppLongPressed: (InstalledApp) -> Unit = AppsBrowserPaneAppSelected13,
    onAppIconLongPress: (InstalledApp) -> Unit = AppsBrowserPaneAppSelected14,
    onAppFocused: (InstalledApp) -> Unit = AppsBrowserPaneAppSelected15,
    onAppActivated: (InstalledApp) -> Unit = AppsBrowserPaneAppSelected16,
    onBeginAppBrowserEntryWarmup: (String) -> Unit = {},
    onCompleteAppBrowserEntryWarmup: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    focusRequestKey: Any? = null,
    allowAutoFocus: Boolean = true,
    requestBrowserFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    onXmbBridgeDismissRequested: () -> Unit = AppsBrowserPaneEmptyAction,
    showXmbBridge: Boolean = false,
    layoutSpec: HomeLayoutSpec = HomeLayoutSpec.Standard,
    hazeState: HazeState,
) {
    val categoryId = categoryTab.id
    // The state lists the apps of the active tab; until the tab switch lands they belong to
    // another category, so nothing is shown.
    val isActiveTab = state.activeTabId == categoryId
    val visibleApps = if (isActiveTab) state.apps else emptyList()
    // Hidden apps are listed only while editing, and they come after the visible ones.
    val hiddenApps = if (isActiveTab && isEditing) state.hiddenApps else emptyList()
    // The concatenation is rebuilt only when one of the two lists changes. Example: visible [a, b]
    // and hidden [c] give [a, b, c].
    val apps = remember(visibleApps, hiddenApps) { visibleApps + hiddenApps }
    // A hash set keeps the per-tile hidden check constant-time instead of scanning the list.
    val hiddenPackages = remember(hiddenApps) { hiddenApps.mapTo(HashSet()) { it.packageName } }
    // A per-tab viewport takes precedence over the shared one. The chosen viewport is normalized
    // before its columns, rows and icon levels are read.
    val viewport = remember(state.appBrowserViewportByTab, state.appBrowserViewport, categoryId) {
        (state.appBrowserViewportByTab[categoryId] ?: state.appBrowserViewport).normalized()
    }
    // The per-tab cell size falls back to the shared one and is clamped to 32..320 dp. Example:
    // 400 becomes 320, and 10 becomes 32.
    val cellDp = (state.gridCellDpByTab[categoryId] ?: state.gridCellDp).coerceIn(32, 320)
    // Each tile adds its requester here under its package name while composed and removes it on
    // dispose. The focus effect below waits on this map.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    // The grid scrolls gridState, and every other layout shares listState. The focus effect
    // chooses between them with the same test the layout switch uses.
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()

    // Runs once per category; begin and complete are called back to back with no work between
    // them.
    LaunchedEffect(categoryId) {
        onBeginAppBrowserEntryWarmup(categoryId)
        onCompleteAppBrowserEntryWarmup(categoryId)
    }

    // In the XMB layout the return bridge over the category is dismissed once the pane is shown.
    LaunchedEffect(showXmbBridge, isXmbLayout, categoryId) {
        // The category is also a key, so entering another category while the bridge is up
        // dismisses it again.
        if (showXmbBridge && isXmbLayout) onXmbBridgeDismissRequested()
    }

    // Focus goes to the restored app, else the selected one, else the first, once the pane may
    // take focus.
    LaunchedEffect(focusRequestKey, requestBrowserFocus, allowAutoFocus, windowHasFocus, apps.isEmpty()) {
        // The effect returns early unless auto-focus is allowed, focus was requested, the window
        // has focus and there is at least one app. It restarts when any key changes, including the
        // list turning non-empty.
        if (!allowAutoFocus || !requestBrowserFocus || !windowHasFocus || apps.isEmpty()) return@LaunchedEffect
        // Candidates are tried in order, and the first one present in apps wins. Example: if
        // selectedPackageName names an app outside this category but the selection's app is
        // present, the selection's app is chosen. If neither is present, the first app is chosen.
        val targetPackage = listOfNotNull(selectedPackageName, selectionState.selectedApp?.packageName)
            .firstOrNull { pkg -> apps.any { it.packageName == pkg } }
            ?: apps.first().packageName
        // A missing requester means the target tile is not composed. Lazy layouts compose only
        // items near the viewport, so scrolling to the target's index brings its tile into
        // composition.
        if (focusRequesters[targetPackage] == null) {
            val targetIndex = apps.indexOfFirst { it.packageName == targetPackage }
            if (targetIndex >= 0) {
                // This is the same test as the layout switch below, so the state that gets
                // scrolled is the one driving the visible layout.
                if (layoutMode == BrowserLayoutMode.Grid && !isXmbLayout) {
                    gridState.scrollToItem(targetIndex)
                } else {
                    listState.scrollToItem(targetIndex)
                }
            }
        }
        // Waits up to 750 ms for the tile to register its requester. On timeout nothing is
        // focused, and a throwing requestFocus is caught by runCatching.
        withTimeoutOrNull(750L) { snapshotFlow { focusRequesters[targetPackage] }.filterNotNull().first() }
            ?.let { requester -> runCatching { requester.requestFocus() } }
    }

    // While editing, activation toggles visibility instead of launching. The Boolean passed is
    // true for an app not in hiddenPackages and false for a hidden one.
    val activate: (InstalledApp) -> Unit = { app ->
        if (isEditing) {
            onToggleVisibility(app, app.packageName !in hiddenPackages)
        } else {
            onAppActivated(app)
        }
    }

    // A surface with luminance under 0.5 counts as dark, and this flag is passed to the glass
    // panel effect.
    val isDarkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    Box(
        modifier = modifier
            .graphicsLayer { alpha = if (xmbExitStarted) xmbExitProgress else 1f }
            .homeGlassPanelEffect(isDarkSurface, RoundedCornerShape(20.dp), hazeState)
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown &&
                    LauncherInputKeys.isBackKey(event.nativeKeyEvent.keyCode)
                ) {
                    // Back first clears an active search and leaves the category only when no
                    // search is open. The key is consumed either way, while key-up events and
                    // other keys pass through.
                    if (isSearchActive) onClearSearch() else onBack()
                    true
                } else {
                    false
                }
            },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (showTitleSection) {
                Text(
                    text = categoryTab.label,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(start = 32.dp, top = 20.dp, end = 32.dp),
                )
            }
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
            // One tile builder serves every layout, so hidden dimming, focus registration and
            // activation behave the same in the grid, the list and both carousels.
            val tile: @Composable (InstalledApp, Modifier) -> Unit = { app, tileModifier ->
                AppsBrowserPaneTile(
                    app = app,
                    isHidden = app.packageName in hiddenPackages,
                    focusRequesters = focusRequesters,
                    onFocused = onAppFocused,
                    onActivated = activate,
                    onLongPressed = onAppLongPressed,
                    modifier = tileModifier,
                )
            }
            // The focus group makes D-pad traversal treat the layout's items as one group.
            val contentModifier = Modifier
                .fillMaxSize()
                .focusGroup()
            // The first matching branch wins. The grid needs Grid mode, and the horizontal
            // carousel and compact list need their list layout. The XMB layout always falls
            // through to the vertical column.
            when {
                layoutMode == BrowserLayoutMode.Grid && !isXmbLayout -> {
                    // Columns come from the viewport and are kept at 1 or more, because a fixed
                    // grid requires a positive count.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(viewport.grid.columns.coerceAtLeast(1)),
                        state = gridState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Items are keyed by package name, so each package may appear only once in
                        // apps; lazy layouts reject duplicate keys.
                        itemsIndexed(apps, key = { _, app -> app.packageName }) { _, app ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                tile(app, Modifier.aspectRatio(1f))
                                AppsBrowserPaneLabel(app)
                            }
                        }
                    }
                }
                listLayout == BrowserListLayout.HorizontalCarousel && !isXmbLayout -> {
                    // Example: a cellDp of 120 at level 0 gives 120 dp, and each further level
                    // adds ICON_SIZE_STEP_DP.
                    val size = (cellDp + ViewportIconSizing.ICON_SIZE_STEP_DP * viewport.horizontalIconSizeLevel).dp
                    LazyRow(
                        state = listState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        itemsIndexed(apps, key = { _, app -> app.packageName }) { _, app ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                tile(app, Modifier.size(size))
                                AppsBrowserPaneLabel(app)
                            }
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
                        // Row height is 480 dp divided by the viewport's compact row count, using
                        // integer division. Example: 6 rows give 80 dp, and 7 rows give 68 dp.
                        itemsIndexed(apps, key = { _, app -> app.packageName }) { _, app ->
                            BrowserPaneRow(
                                label = app.label,
                                rowHeight = (480 / viewport.compactRows).dp,
                                tile = { tile(app, Modifier.aspectRatio(1f)) },
                            )
                        }
                    }
                }
                else -> {
                    // The fallback vertical carousel, also used by every XMB layout, sizes tiles
                    // by the clamped cell size alone and ignores the icon size level.
                    val size = cellDp.dp
                    LazyColumn(
                        state = listState,
                        modifier = contentModifier,
                        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        itemsIndexed(apps, key = { _, app -> app.packageName }) { _, app ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                tile(app, Modifier.size(size))
                                AppsBrowserPaneLabel(app)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * This label sits below grid and carousel tiles; the compact list draws its own label beside the
 * tile instead.
 */
@Composable
private fun AppsBrowserPaneLabel(app: InstalledApp) {
    Text(
        text = app.label,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.onSurface,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(top = 6.dp),
    )
}

/** An app's tile: its icon in a focusable [BrowserPaneTile]. */
@Composable
private fun AppsBrowserPaneTile(
    app: InstalledApp,
    isHidden: Boolean,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    onFocused: (InstalledApp) -> Unit,
    onActivated: (InstalledApp) -> Unit,
    onLongPressed: (InstalledApp) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The closures bind the app, so BrowserPaneTile's parameterless callbacks reach the pane's
    // per-app handlers. The icon fills the tile inside 12 dp of padding and is clipped to the
    // tile's shape.
    BrowserPaneTile(
        key = app.packageName,
        isHidden = isHidden,
        focusRequesters = focusRequesters,
        onFocused = { onFocused(app) },
        onActivated = { onActivated(app) },
        onLongPressed = { onLongPressed(app) },
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) { shape ->
        AppIcon(
            packageName = app.packageName,
            label = app.label,
            size = null,
            shape = shape,
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
        )
    }
}
