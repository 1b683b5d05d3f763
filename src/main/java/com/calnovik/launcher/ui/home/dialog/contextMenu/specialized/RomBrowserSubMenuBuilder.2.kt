/*
 * Returns a context-menu builder that adds at most one size slider for a console tab's ROM
 * browser, then the "ROMs layout" group. The viewport is looked up and normalized when the
 * returned lambda runs. Its values are captured in local vals, so each slider's value and label
 * show that snapshot until the menu is built again. Each slider's increase, decrease and drag
 * handlers compute a clamped value and pass it to the matching callback instead of changing state
 * here. The XMB check is tested first and returns early, so it wins over every layout mode and
 * also drops the layout group.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TableRows
import androidx.compose.material.icons.filled.ViewCarousel
import androidx.compose.material.icons.filled.ViewColumn
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import kotlin.math.roundToInt

/**
 * Builds the ROM browser layout sub-menu.
 *
 * Adds a size slider for the active layout, read from the tab's viewport
 * config (or the global one), followed by the "ROMs layout" group. When XMB
 * categories are enabled only the icon size slider is shown.
 */
internal fun RomBrowserSubMenuBuilder(
    browserState: BrowserUiState,
    console: BrowserTabState,
    currentLayoutMode: BrowserLayoutMode,
    effectiveCurrentListLayout: BrowserListLayout,
    allowVerticalCarouselLayout: Boolean,
    callbacks: PlatformContextMenuCallbacks,
): ContextMenuBuilder.() -> Unit {
    // The label lets the XMB branch leave the lambda with return@subMenu and skip the group at the
    // end.
    return subMenu@{
        // A tab with no entry under console.id falls back to the browser-wide viewport, so every
        // tab has values to show.
        val browserViewportState = browserState
            .romBrowserViewportByTab[console.id]
            ?: browserState.romBrowserViewport
        // All slider values below are read from the result of normalized(), not from the stored
        // viewport directly.
        val normalizedViewport = browserViewportState.normalized()
        val gridRows = normalizedViewport.grid.rows
        val gridColumns = normalizedViewport.grid.columns
        val compactVisibleRows = normalizedViewport.compactRows
        val horizontalIconSizeLevel = normalizedViewport.horizontalIconSizeLevel
        val verticalNeighbors = normalizedViewport.verticalNeighbors
        val xmbIconSizeLevel = normalizedViewport.xmbIconSizeLevel
        // These four flags cannot be true together because each needs a different mode or list
        // layout. The vertical one also needs allowVerticalCarouselLayout; when it is false, that
        // layout gets no slider and only the group is shown.
        val isGridSubMenu = currentLayoutMode == BrowserLayoutMode.Grid
        val isCompactListSubMenu =
            currentLayoutMode == BrowserLayoutMode.List &&
                effectiveCurrentListLayout == BrowserListLayout.CompactList
        val isHorizontalCarouselSubMenu =
            currentLayoutMode == BrowserLayoutMode.List &&
                effectiveCurrentListLayout == BrowserListLayout.HorizontalCarousel
        val isVerticalCarouselSubMenu =
            currentLayoutMode == BrowserLayoutMode.List &&
                allowVerticalCarouselLayout &&
                effectiveCurrentListLayout == BrowserListLayout.VerticalCarousel

        // XMB takes priority over currentLayoutMode, so a Grid tab with XMB enabled still shows
        // only the icon size slider.
        if (browserState.romCategoriesXmbEnabled) {
            // The steps value equals the count of whole values strictly between the range ends (6
            // - 1 - 1 = 4), and every slider below follows the same rule. At level 6, onIncrease
            // coerces 7 back to 6, so the callback still fires but with the unchanged value. A
            // drag to 3.6f rounds to 4.
            slider(
                id = "rom_browser_xmb_icon_size",
                title = "Icon Size",
                icon = Icons.Filled.ViewCarousel,
                range = 1f..6f,
                steps = 4,
                value = { xmbIconSizeLevel },
                valueText = { "$xmbIconSizeLevel/6" },
                onIncrease = {
                    callbacks.onRomBrowserXmbIconSizeChanged(
                        (xmbIconSizeLevel + 1).coerceIn(1, 6),
                    )
                },
                onDecrease = {
                    callbacks.onRomBrowserXmbIconSizeChanged(
                        (xmbIconSizeLevel - 1).coerceIn(1, 6),
                    )
                },
                onValueChange = { value ->
                    callbacks.onRomBrowserXmbIconSizeChanged(
                        value.roundToInt()
                            .coerceIn(1, 6),
                    )
                },
            )
            // The XMB view has no layout choices.
            return@subMenu
        } else if (isGridSubMenu) {
            // Grid rows are kept in 1..6 on every path. For example, 1 - 1 = 0 on decrease is
            // coerced to 1.
            slider(
                id = "rom_browser_grid_rows",
                title = "Rows",
                icon = Icons.Filled.TableRows,
                range = 1f..6f,
                steps = 4,
                value = { gridRows },
                valueText = { "$gridRows" },
                onIncrease = {
                    callbacks.onRomBrowserGridRowsChanged((gridRows + 1).coerceIn(1, 6))
                },
                onDecrease = {
                    callbacks.onRomBrowserGridRowsChanged((gridRows - 1).coerceIn(1, 6))
                },
                onValueChange = { value ->
                    callbacks.onRomBrowserGridRowsChanged(value.roundToInt().coerceIn(1, 6))
                },
            )
            // Columns start at 2, not 1, so a drag to 1.4f rounds to 1 and is coerced up to 2. The
            // range 2..6 with steps 3 gives the stops 2, 3, 4, 5, 6.
            slider(
                id = "rom_browser_grid_columns",
                title = "Columns",
                icon = Icons.Filled.ViewColumn,
                range = 2f..6f,
                steps = 3,
                value = { gridColumns },
                valueText = { "$gridColumns" },
                onIncrease = {
                    callbacks.onRomBrowserGridColumnsChanged((gridColumns + 1).coerceIn(2, 6))
                },
                onDecrease = {
                    callbacks.onRomBrowserGridColumnsChanged((gridColumns - 1).coerceIn(2, 6))
                },
                onValueChange = { value ->
                    callbacks.onRomBrowserGridColumnsChanged(value.roundToInt().coerceIn(2, 6))
                },
            )
        } else if (isCompactListSubMenu) {
            // Compact list rows share the 2..6 bounds of grid columns. Both the slider range and
            // every coerceIn call must change together, or a drag could send a value the range
            // does not show.
            slider(
                id = "rom_browser_compact_rows",
                title = "Visible rows",
                icon = Icons.Filled.TableRows,
                range = 2f..6f,
                steps = 3,
                value = { compactVisibleRows },
                valueText = { "$compactVisibleRows" },
                onIncrease = {
                    callbacks.onRomBrowserCompactRowsChanged((compactVisibleRows + 1).coerceIn(2, 6))
                },
                onDecrease = {
                    callbacks.onRomBrowserCompactRowsChanged((compactVisibleRows - 1).coerceIn(2, 6))
                },
                onValueChange = { value ->
                    callbacks.onRomBrowserCompactRowsChanged(value.roundToInt().coerceIn(2, 6))
                },
            )
        } else if (isHorizontalCarouselSubMenu) {
            // The label shows the level out of its maximum, for example "2/3". The maximum 3 is
            // repeated in the range, the label and each coerceIn, so all four must stay in step.
            slider(
                id = "rom_browser_horizontal_icon_size",
                title = "Icon Size",
                icon = Icons.Filled.ViewCarousel,
                range = 1f..3f,
                steps = 1,
                value = { horizontalIconSizeLevel },
                valueText = { "$horizontalIconSizeLevel/3" },
                onIncrease = {
                    callbacks.onRomBrowserHorizontalIconSizeChanged(
                        (horizontalIconSizeLevel + 1).coerceIn(1, 3),
                    )
                },
                onDecrease = {
                    callbacks.onRomBrowserHorizontalIconSizeChanged(
                        (horizontalIconSizeLevel - 1).coerceIn(1, 3),
                    )
                },
                onValueChange = { value ->
                    callbacks.onRomBrowserHorizontalIconSizeChanged(
                        value.roundToInt().coerceIn(1, 3),
                    )
                },
            )
        } else if (isVerticalCarouselSubMenu) {
            // This slider is only reached when vertical carousels are allowed. It keeps the
            // neighbor count in 1..3 with the same clamp on each handler.
            slider(
                id = "rom_browser_vertical_neighbors",
                title = "Visible neighbors",
                icon = Icons.Filled.ViewCarousel,
                range = 1f..3f,
                steps = 1,
                value = { verticalNeighbors },
                valueText = { "$verticalNeighbors" },
                onIncrease = {
                    callbacks.onRomBrowserVerticalNeighborsChanged(
                        (verticalNeighbors + 1).coerceIn(1, 3),
                    )
                },
                onDecrease = {
                    callbacks.onRomBrowserVerticalNeighborsChanged(
                        (verticalNeighbors - 1).coerceIn(1, 3),
                    )
                },
                onValueChange = { value ->
                    callbacks.onRomBrowserVerticalNeighborsChanged(
                        value.roundToInt().coerceIn(1, 3),
                    )
                },
            )
        }

        // Every non-XMB path reaches this group, after any slider, so the layout choices are
        // listed below the size control.
        group("roms_layout", "ROMs layout", Icons.Filled.ViewModule) {
            // The effective list layout is passed on, not a raw stored one, so the root can mark
            // the same layout the slider branch above was chosen from.
            buildRomLayoutRoot(
                allowVerticalCarouselLayout = allowVerticalCarouselLayout,
                currentLayoutMode = currentLayoutMode,
                callbacks = callbacks,
                effectiveLayout = effectiveCurrentListLayout,
            )
        }
    }
}
