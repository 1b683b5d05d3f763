/*
 * Two composables put category tabs on the home screen. AppCategoryGrid shows app tabs by reusing
 * RomCategoryGrid: it supplies empty ROM and achievement data, hides the add button and
 * placeholder slots, and filters focus events. RomCategoryGrid works out whether to show the add
 * button, then hands every call to the Standard or Wide grid based on the layout variant. The Wide
 * grid gets a smaller set of parameters and takes its column count from the viewport config. Any
 * other variant draws nothing.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.HomeLayoutVariant
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem
import com.calnovik.settings.BrowserViewportConfig
import com.calnovik.settings.CategoryViewportConfig
import com.calnovik.settings.RomArtworkAlignment
import dev.chrisbanes.haze.HazeState

/**
 * Shows app tabs through the ROM grid. The app browser cell size and viewport settings, both the
 * defaults and the per-tab maps, go into the ROM browser parameters of RomCategoryGrid, so app
 * browsing uses the same sizing path as ROM browsing.
 */
@Composable
fun AppCategoryGrid(
    layoutSpec: HomeLayoutSpec,
    gridColumns: Int,
    gridCellDp: Int = 320,
    viewportConfig: CategoryViewportConfig = CategoryViewportConfig(),
    tabs: List<BrowserTabState>,
    hazeState: HazeState,
    onCategorySelected: (BrowserTabState) -> Unit,
    onCategoryFocused: (RomCategorySelection) -> Unit,
    onCategoryLongPress: (BrowserTabState) -> Unit = {},
    isEditing: Boolean = false,
    onUpdateAppTabOrder: (List<String>) -> Unit = {},
    onLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    modifier: Modifier = Modifier,
    initialLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    initialFocusedCategoryId: String? = null,
    useTooltipForOneRow: Boolean = true,
    useTooltipForGrids: Boolean = true,
    useFullPanelShape: Boolean = false,
    focusRequestKey: Any? = null,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    appBrowserGridCellDp: Int = 288,
    appBrowserGridCellDpByTab: Map<String, Int> = emptyMap(),
    appBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(),
    appBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    xmbReturnFromBrowser: Boolean = false,
    onXmbReturnOverlayReady: () -> Unit = {}
) {
    // Each tab id maps to an empty ROM list, so the grid finds an entry for every tab and shows no
    // ROM content. The map is rebuilt only when the tabs list changes. If two tabs share an id
    // they collapse into one key, which does no harm because every value is empty.
    val romsByTab = remember(tabs) {
        tabs.associate { it.id to emptyList<RomItem>() }
    }
    // App categories have no achievement ids and no add action, so empty or no-op values meet the
    // shared grid's required parameters.
    val retroAchievementGameIds = emptyMap<String, Long>()
    val onAddCategory: () -> Unit = {}
    // Remembered with onCategoryFocused as its key, so the wrapper lambda stays the same object
    // across recompositions until the caller passes a new callback. Selections on the add action
    // never reach the caller.
    val focusCallback = remember(onCategoryFocused) {
        { selection: RomCategorySelection ->
            if (!selection.isAddAction) {
                // Selections reported to the caller are always marked as app categories, whatever
                // flag the grid set.
                onCategoryFocused(selection.copy(isAppCategory = true))
            }
        }
    }
    // The add button is turned off here, so the tabs.isEmpty() check in RomCategoryGrid also gives
    // false, even when there are no tabs. tabArtworkOptions and onUpdatePlatformTabOrder keep
    // their defaults: no artwork override with Center alignment, and no handling of platform order
    // changes. Only app tab order updates are passed on.
    RomCategoryGrid(
        layoutSpec = layoutSpec,
        gridColumns = gridColumns,
        gridCellDp = gridCellDp,
        viewportConfig = viewportConfig,
        tabs = tabs,
        romsByTab = romsByTab,
        retroAchievementGameIds = retroAchievementGameIds,
        hazeState = hazeState,
        onAddCategory = onAddCategory,
        onCategorySelected = onCategorySelected,
        onCategoryFocused = focusCallback,
        onCategoryLongPress = onCategoryLongPress,
        isEditing = isEditing,
        onUpdateAppTabOrder = onUpdateAppTabOrder,
        onLayoutModeChange = onLayoutModeChange,
        modifier = modifier,
        initialLayoutMode = initialLayoutMode,
        initialFocusedCategoryId = initialFocusedCategoryId,
        useTooltipForOneRow = useTooltipForOneRow,
        useTooltipForGrids = useTooltipForGrids,
        useFullPanelShape = useFullPanelShape,
        focusRequestKey = focusRequestKey,
        requestInitialFocus = requestInitialFocus,
        windowHasFocus = windowHasFocus,
        showAddCategoryButton = false,
        showPlaceholderSlots = false,
        romBrowserGridCellDp = appBrowserGridCellDp,
        romBrowserGridCellDpByTab = appBrowserGridCellDpByTab,
        romBrowserViewport = appBrowserViewport,
        romBrowserViewportByTab = appBrowserViewportByTab,
        xmbReturnFromBrowser = xmbReturnFromBrowser,
        onXmbReturnOverlayReady = onXmbReturnOverlayReady
    )
}

/**
 * Sends a category grid to the Standard or Wide layout chosen by layoutSpec.variant.
 * romBrowserGridCellDp defaults to gridCellDp, so callers that don't set it get browser cells the
 * same size as the category cells.
 */
@Composable
fun RomCategoryGrid(
    layoutSpec: HomeLayoutSpec,
    gridColumns: Int,
    gridCellDp: Int = 320,
    viewportConfig: CategoryViewportConfig = CategoryViewportConfig(),
    tabs: List<BrowserTabState>,
    romsByTab: Map<String, List<RomItem>>,
    retroAchievementGameIds: Map<String, Long>,
    hazeState: HazeState,
    tabArtworkOptions: (String) -> Pair<Boolean, RomArtworkAlignment> = { _ -> false to RomArtworkAlignment.Center },
    onAddCategory: () -> Unit,
    onCategorySelected: (BrowserTabState) -> Unit,
    onCategoryFocused: (RomCategorySelection) -> Unit,
    onCategoryLongPress: (BrowserTabState) -> Unit,
    isEditing: Boolean = false,
    onUpdatePlatformTabOrder: (List<String>) -> Unit = {},
    onUpdateAppTabOrder: (List<String>) -> Unit = {},
    onLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    modifier: Modifier = Modifier,
    initialLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    initialFocusedCategoryId: String? = null,
    useTooltipForOneRow: Boolean = true,
    useTooltipForGrids: Boolean = true,
    useFullPanelShape: Boolean = false,
    focusRequestKey: Any? = null,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    showAddCategoryButton: Boolean = true,
    showPlaceholderSlots: Boolean = true,
    romBrowserGridCellDp: Int = gridCellDp,
    romBrowserGridCellDpByTab: Map<String, Int> = emptyMap(),
    romBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(),
    romBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    xmbReturnFromBrowser: Boolean = false,
    onXmbReturnOverlayReady: () -> Unit = {}
) {
    // The add button appears only when the caller allows it and there are no tabs. For example,
    // showAddCategoryButton true with 0 tabs gives true, but with 3 tabs it gives false. A false
    // flag always hides it.
    val resolvedShowAddCategoryButton = showAddCategoryButton && tabs.isEmpty()
    // The variant is matched against its values here. The else branch returns Unit, so any variant
    // other than Standard or Wide shows no grid.
    when (val variant = layoutSpec.variant) {
        // Standard receives every parameter, including gridColumns and gridCellDp exactly as the
        // caller gave them.
        HomeLayoutVariant.Standard -> RomCategoryGridStandard(
            tabs = tabs,
            gridColumns = gridColumns,
            gridCellDp = gridCellDp,
            viewportConfig = viewportConfig,
            romsByTab = romsByTab,
            retroAchievementGameIds = retroAchievementGameIds,
            hazeState = hazeState,
            tabArtworkOptions = tabArtworkOptions,
            onAddCategory = onAddCategory,
            onCategorySelected = onCategorySelected,
            onCategoryFocused = onCategoryFocused,
            onCategoryLongPress = onCategoryLongPress,
            isEditing = isEditing,
            onUpdatePlatformTabOrder = onUpdatePlatformTabOrder,
            onUpdateAppTabOrder = onUpdateAppTabOrder,
            onLayoutModeChange = onLayoutModeChange,
            modifier = modifier,
            initialLayoutMode = initialLayoutMode,
            initialFocusedCategoryId = initialFocusedCategoryId,
            useTooltipForOneRow = useTooltipForOneRow,
            useTooltipForGrids = useTooltipForGrids,
            useFullPanelShape = useFullPanelShape,
            focusRequestKey = focusRequestKey,
            requestInitialFocus = requestInitialFocus,
            windowHasFocus = windowHasFocus,
            showAddCategoryButton = resolvedShowAddCategoryButton,
            showPlaceholderSlots = showPlaceholderSlots,
            romBrowserGridCellDp = romBrowserGridCellDp,
            romBrowserGridCellDpByTab = romBrowserGridCellDpByTab,
            romBrowserViewport = romBrowserViewport,
            romBrowserViewportByTab = romBrowserViewportByTab,
            xmbReturnFromBrowser = xmbReturnFromBrowser,
            onXmbReturnOverlayReady = onXmbReturnOverlayReady
        )
        // Wide ignores the gridColumns argument and uses the column count from
        // viewportConfig.normalized().grid. It does not receive gridCellDp, viewportConfig, the
        // tooltip flags, useFullPanelShape, onUpdateAppTabOrder, the ROM browser sizing values or
        // the XMB return parameters. Changing any of those has no effect in the Wide layout.
        HomeLayoutVariant.Wide -> RomCategoryGridWide(
            tabs = tabs,
            gridColumns = viewportConfig.normalized().grid.columns,
            romsByTab = romsByTab,
            retroAchievementGameIds = retroAchievementGameIds,
            hazeState = hazeState,
            tabArtworkOptions = tabArtworkOptions,
            onAddCategory = onAddCategory,
            onCategorySelected = onCategorySelected,
            onCategoryFocused = onCategoryFocused,
            onCategoryLongPress = onCategoryLongPress,
            isEditing = isEditing,
            onUpdatePlatformTabOrder = onUpdatePlatformTabOrder,
            onLayoutModeChange = onLayoutModeChange,
            modifier = modifier,
            initialLayoutMode = initialLayoutMode,
            initialFocusedCategoryId = initialFocusedCategoryId,
            focusRequestKey = focusRequestKey,
            requestInitialFocus = requestInitialFocus,
            windowHasFocus = windowHasFocus,
            showAddCategoryButton = resolvedShowAddCategoryButton,
            showPlaceholderSlots = showPlaceholderSlots
        )
        else -> Unit
    }
}
