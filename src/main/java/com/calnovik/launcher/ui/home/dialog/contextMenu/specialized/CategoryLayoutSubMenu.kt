/*
 * Builds the layout submenu for the console category view: sliders chosen by the current layout
 * mode, then a layout picker group and a ROM icon size group. Every slider helper is built from a
 * count read once from the normalized viewport, so value, label and handlers start from the same
 * number. Platform tabs are found by their filter type, and two flags summarize their native icon
 * preference for the icon size group.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.settings.LauncherTabFilter

internal class CategoryLayoutSubMenu(
    private val browserState: BrowserUiState,
    private val categoryLayoutMode: RomCategoryLayoutMode,
    private val callbacks: PlatformContextMenuCallbacks,
    private val allowXmb: Boolean,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // The counts come from the normalized viewport, not the raw one, and are passed by value
        // into each helper below.
        val viewport = browserState.romCategoryViewport.normalized()
        val gridRowCount = viewport.grid.rows
        val gridColumnCount = viewport.grid.columns
        val desktopListRowCount = viewport.listRows
        val xmbIconSizeLevel = viewport.xmbIconSizeLevel
        when (categoryLayoutMode) {
            RomCategoryLayoutMode.Grid -> {
                // Rows run 1 to 6, and the four steps plus both ends give six stops, one per whole
                // value.
                subMenu.slider(
                    id = "console_grid_rows",
                    label = "Rows",
                    valueRange = 1f..6f,
                    steps = 4,
                    value = GridRowsValue(gridRowCount),
                    valueLabel = GridRowsLabel(gridRowCount),
                    onValueChange = GridRowsChanged(gridRowCount, callbacks),
                    onDecrease = DecreaseGridRows(gridRowCount, callbacks),
                    onIncrease = IncreaseGridRows(gridRowCount, callbacks),
                )
                // Columns start at 2, not 1, and the three steps plus both ends give the stops 2
                // through 6.
                subMenu.slider(
                    id = "console_grid_columns",
                    label = "Columns",
                    valueRange = 2f..6f,
                    steps = 3,
                    value = GridColumnsValue(gridColumnCount),
                    valueLabel = GridColumnsLabel(gridColumnCount),
                    onValueChange = GridColumnsChanged(gridColumnCount, callbacks),
                    onDecrease = DecreaseGridColumns(gridColumnCount, callbacks),
                    onIncrease = IncrementGridColumns(gridColumnCount, callbacks),
                )
            }
            // List mode has one slider from 2 to 4 with one step, so its stops are 2, 3 and 4.
            RomCategoryLayoutMode.List -> subMenu.slider(
                id = "console_list_rows",
                label = "Visible rows",
                valueRange = 2f..4f,
                steps = 1,
                value = ListRowsValue(desktopListRowCount),
                valueLabel = ListRowsLabel(desktopListRowCount),
                onValueChange = ListRowsSliderChange(desktopListRowCount, callbacks),
                onDecrease = DecrementListRows(desktopListRowCount, callbacks),
                onIncrease = IncrementListRows(desktopListRowCount, callbacks),
            )
            // XMB icon size uses the same 1 to 6 range and step count as grid rows.
            RomCategoryLayoutMode.Xmb -> subMenu.slider(
                id = "console_xmb_icon_size",
                label = "Icon Size",
                valueRange = 1f..6f,
                steps = 4,
                value = XmbIconSizeValue(xmbIconSizeLevel),
                valueLabel = XmbIconSizeLabel(xmbIconSizeLevel),
                onValueChange = XmbIconSizeLevelSliderChange(xmbIconSizeLevel, callbacks),
                onDecrease = DecrementXmbIconSizeLevel(xmbIconSizeLevel, callbacks),
                onIncrease = IncrementXmbIconSizeLevel(xmbIconSizeLevel, callbacks),
            )
            else -> Unit
        }
        // Any other layout mode adds no slider, but both groups below are added for every mode.
        subMenu.group(
            id = "console_layout",
            title = "Consoles layout",
            icon = Icons.Default.ViewModule,
        ) {
            // The group's builder is the receiver, so the layout choices are added inside this
            // group.
            CategoryLayoutGroup(allowXmb, categoryLayoutMode, callbacks.onChangeCategoryLayout).invoke(this)
        }
        // Only tabs with a Platform filter count toward the icon size flags.
        val platformTabs = browserState.tabs.filter { it.filter is LauncherTabFilter.Platform }
        // No platform tab opts into the native ROM icon size
        val allPlatformTabsPreferClassicRomIcons =
            platformTabs.isNotEmpty() &&
                platformTabs.all { tab -> browserState.tabPreferNativeRomIconSize[tab.id] != true }
        // Every platform tab opts into the native ROM icon size
        val allPlatformTabsPreferNativeRomIcons =
            platformTabs.isNotEmpty() &&
                platformTabs.all { tab -> browserState.tabPreferNativeRomIconSize[tab.id] == true }
        subMenu.group(
            id = "console_rom_icon_size",
            title = "Consoles ROMs Icon Size",
            icon = Icons.Default.AspectRatio,
        ) {
            // With no platform tabs, both flags are false. With mixed choices, both are also
            // false: for example, one tab mapped to true and another missing from the map, since a
            // missing entry is not native.
            SquareIconMenu(
                allPlatformTabsPreferClassicRomIcons,
                platformTabs,
                callbacks,
                allPlatformTabsPreferNativeRomIcons
            ).invoke(this)
        }
    }
}
