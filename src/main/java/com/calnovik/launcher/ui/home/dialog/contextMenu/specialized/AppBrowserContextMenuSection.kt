/*
 * Builds the app browser's part of a context menu. It first resolves one set of viewport settings.
 * It then adds the size sliders that match the current layout, and finally adds a radio group for
 * switching layouts. All state comes in through the constructor and is read once per build. Every
 * change is sent back through AppMenuHostCallbacks by small helper objects, each given the current
 * value. When XMB categories are enabled, only an XMB icon size slider is added.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TableRows
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material.icons.filled.ViewColumn
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.BrowserViewportConfig

/**
 * Implements (ContextMenuBuilder) -> Unit, so an instance can be passed anywhere a block that
 * fills a menu builder is expected.
 */
internal class AppBrowserContextMenuSection(
    private val currentBrowserViewport: BrowserViewportConfig?,
    private val browserState: BrowserUiState,
    private val currentLayoutMode: BrowserLayoutMode,
    private val effectiveCurrentListLayout: BrowserListLayout,
    private val allowVerticalCarouselLayout: Boolean,
    private val callbacks: AppMenuHostCallbacks
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // An explicit viewport overrides the one stored in browser state. normalized() runs before
        // any field is read, so every slider below sees the same adjusted values.
        val viewport = (currentBrowserViewport ?: browserState.appBrowserViewport).normalized()
        val rows = viewport.grid.rows
        val columns = viewport.grid.columns
        val compactRows = viewport.compactRows
        val horizontalIconSizeLevel = viewport.horizontalIconSizeLevel
        val verticalNeighbors = viewport.verticalNeighbors
        val xmbIconSizeLevel = viewport.xmbIconSizeLevel

        // XMB mode takes priority over every layout mode. The return after its slider means no
        // grid or list sliders are added, and neither is the Apps layout group.
        if (browserState.appCategoriesXmbEnabled) {
            // A range of 1 to 6 with 4 steps between the ends gives six whole-number stops, one
            // for each icon size level.
            subMenu.slider(
                id = "apps_xmb_icon_size",
                label = "Icon Size",
                icon = Icons.Default.UnfoldMore,
                value = XmbIconSizeLevelFloat(xmbIconSizeLevel),
                valueLabel = XmbIconSizeLevelLabel(xmbIconSizeLevel),
                onValueChange = XmbIconSizeSlider(xmbIconSizeLevel, callbacks),
                onDecrease = DecreaseXmbIconSize(xmbIconSizeLevel, callbacks),
                onIncrease = IncreaseXmbIconSize(xmbIconSizeLevel, callbacks),
                valueRange = 1f..6f,
                steps = 4
            )
            return
        }

        // Grid gets both a rows and a columns slider. The List branches that follow add at most
        // one slider, chosen by the effective list layout in the order tested.
        if (currentLayoutMode == BrowserLayoutMode.Grid) {
            // Rows use 1 to 6 with 4 inner steps, so the stops are 1, 2, 3, 4, 5 and 6.
            subMenu.slider(
                id = "apps_grid_rows",
                label = "Rows",
                icon = Icons.Default.TableRows,
                value = GridRowsValue(rows),
                valueLabel = GridRowsLabel(rows),
                onValueChange = GridRowsSlider(rows, callbacks),
                onDecrease = DecreaseGridRows(rows, callbacks),
                onIncrease = IncrementBrowserGridRows(rows, callbacks),
                valueRange = 1f..6f,
                steps = 4
            )
            // Columns start at 2 rather than 1. With 3 inner steps, the stops across 2 to 6 are 2,
            // 3, 4, 5 and 6.
            subMenu.slider(
                id = "apps_grid_columns",
                label = "Columns",
                icon = Icons.Default.ViewColumn,
                value = GridColumnsFloat(columns),
                valueLabel = GridColumnsLabel(columns),
                onValueChange = SetBrowserGridColumnsFromSlider(columns, callbacks),
                onDecrease = DecrementBrowserGridColumns(columns, callbacks),
                onIncrease = IncrementBrowserGridColumns(columns, callbacks),
                valueRange = 2f..6f,
                steps = 3
            )
        } else if (currentLayoutMode == BrowserLayoutMode.List && effectiveCurrentListLayout == BrowserListLayout.CompactList) {
            // The compact list limits visible rows to 2 through 6, with 3 inner steps giving one
            // stop per whole row.
            subMenu.slider(
                id = "apps_compact_rows",
                label = "Visible rows",
                icon = Icons.Default.TableRows,
                value = CompactRowsFloat(compactRows),
                valueLabel = CompactRowsLabel(compactRows),
                onValueChange = SetBrowserCompactRowsFromSlider(compactRows, callbacks),
                onDecrease = DecrementBrowserCompactRows(compactRows, callbacks),
                onIncrease = IncrementBrowserCompactRows(compactRows, callbacks),
                valueRange = 2f..6f,
                steps = 3
            )
        } else if (currentLayoutMode == BrowserLayoutMode.List && effectiveCurrentListLayout == BrowserListLayout.HorizontalCarousel) {
            // The horizontal carousel allows only three icon sizes: 1 to 3 with 1 inner step gives
            // levels 1, 2 and 3.
            subMenu.slider(
                id = "apps_horizontal_icon_size",
                label = "Icon Size",
                icon = Icons.Default.UnfoldMore,
                value = HorizontalIconSizeLevelFloat(horizontalIconSizeLevel),
                valueLabel = HorizontalIconSizeLevelLabel(horizontalIconSizeLevel),
                onValueChange = SetBrowserHorizontalIconSizeLevelFromSlider(horizontalIconSizeLevel, callbacks),
                onDecrease = DecrementBrowserHorizontalIconSizeLevel(horizontalIconSizeLevel, callbacks),
                onIncrease = IncrementBrowserHorizontalIconSizeLevel(horizontalIconSizeLevel, callbacks),
                valueRange = 1f..3f,
                steps = 1
            )
        } else if (currentLayoutMode == BrowserLayoutMode.List && allowVerticalCarouselLayout && effectiveCurrentListLayout == BrowserListLayout.VerticalCarousel) {
            // The neighbors slider appears only when allowVerticalCarouselLayout is true. If the
            // flag is false, or for any other mode and layout pair, no slider is added before the
            // layout group.
            subMenu.slider(
                id = "apps_vertical_neighbors",
                label = "Visible neighbors",
                icon = Icons.Default.UnfoldMore,
                value = VerticalNeighborsFloat(verticalNeighbors),
                valueLabel = VerticalNeighborsLabel(verticalNeighbors),
                onValueChange = SetBrowserVerticalNeighborsFromSlider(verticalNeighbors, callbacks),
                onDecrease = DecrementBrowserVerticalNeighbors(verticalNeighbors, callbacks),
                onIncrease = IncreaseVerticalNeighbors(verticalNeighbors, callbacks),
                valueRange = 1f..3f,
                steps = 1
            )
        }

        // This is reached in every non-XMB case, so the layout switcher always comes after any
        // slider. LayoutRadioGroup receives the same allow flag, mode and list layout that chose
        // the slider above.
        subMenu.group(
            "apps_layout", "Apps layout", Icons.Default.ViewModule, false,
            LayoutRadioGroup(allowVerticalCarouselLayout, currentLayoutMode, callbacks, effectiveCurrentListLayout)
        )
    }
}
