/*
 * Fills an app-category context sub-menu. When invoked with a ContextMenuBuilder, it adds the size
 * sliders that match the current layout mode, then a collapsed group for switching that mode. Each
 * slider's value, label and change, increase and decrease handlers are built from the size held at
 * construction, paired with its setter. So the menu shows settings as they were when this object
 * was made.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TableRows
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material.icons.filled.ViewColumn
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Holds the current sizes and their setters. allowXmb is only forwarded to the layout group; it is
 * not checked before the Xmb slider is added.
 */
internal class AppCategoryContextMenu(
    private val appCategoryLayoutMode: RomCategoryLayoutMode,
    private val gridRows: Int,
    private val onSetCategoryGridRows: (Int) -> Unit,
    private val gridColumns: Int,
    private val onSetCategoryGridColumns: (Int) -> Unit,
    private val listRows: Int,
    private val onSetCategoryListRows: (Int) -> Unit,
    private val xmbIconSizeLevel: Int,
    private val onSetCategoryXmbIconSizeLevel: (Int) -> Unit,
    private val allowXmb: Boolean,
    private val onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
) : (ContextMenuBuilder) -> Unit {
    /**
     * Items are added in order: mode-specific sliders first, then the layout group, so the group
     * always ends the menu.
     */
    override fun invoke(subMenu: ContextMenuBuilder) {
        // Size sliders depend on the active layout mode
        when (appCategoryLayoutMode) {
            RomCategoryLayoutMode.Grid -> {
                // If steps counts inner stops as Compose's Slider does, 1f..6f with 4 steps gives
                // the six whole row counts 1 to 6.
                subMenu.slider(
                    id = "app_category_grid_rows",
                    label = "Rows",
                    icon = Icons.Default.TableRows,
                    value = GridRowsValue(gridRows),
                    valueLabel = GridRowsLabel(gridRows),
                    onValueChange = GridRowsSlider(gridRows, onSetCategoryGridRows),
                    onIncrease = GridRowsUp(gridRows, onSetCategoryGridRows),
                    onDecrease = GridRowsDown(gridRows, onSetCategoryGridRows),
                    valueRange = 1f..6f,
                    steps = 4
                )
                // Columns start at 2: 2f..6f with 3 inner steps gives stops at 2, 3, 4, 5 and 6.
                subMenu.slider(
                    id = "app_category_grid_columns",
                    label = "Columns",
                    icon = Icons.Default.ViewColumn,
                    value = GridColumnsValue(gridColumns),
                    valueLabel = GridColumnsLabel(gridColumns),
                    onValueChange = GridColumnsSlider(gridColumns, onSetCategoryGridColumns),
                    onIncrease = IncrementGridColumns(gridColumns, onSetCategoryGridColumns),
                    onDecrease = GridColumnsDown(gridColumns, onSetCategoryGridColumns),
                    valueRange = 2f..6f,
                    steps = 3
                )
            }

            RomCategoryLayoutMode.List -> {
                // 2f..4f with one inner step leaves three choices: 2, 3 or 4 visible rows.
                subMenu.slider(
                    id = "app_category_list_rows",
                    label = "Visible rows",
                    icon = Icons.Default.TableRows,
                    value = ListRowsValue(listRows),
                    valueLabel = ListRowsLabel(listRows),
                    onValueChange = ListRowsSliderChange(listRows, onSetCategoryListRows),
                    onIncrease = IncrementListRows(listRows, onSetCategoryListRows),
                    onDecrease = DecrementListRows(listRows, onSetCategoryListRows),
                    valueRange = 2f..4f,
                    steps = 1
                )
            }

            RomCategoryLayoutMode.Xmb -> {
                // Icon size is a level on the same 1-to-6, four-inner-step scale as grid rows.
                subMenu.slider(
                    id = "app_category_xmb_icon_size",
                    label = "Icon Size",
                    icon = Icons.Default.UnfoldMore,
                    value = XmbIconSizeValue(xmbIconSizeLevel),
                    valueLabel = XmbIconSizeLabel(xmbIconSizeLevel),
                    onValueChange = XmbIconSizeSliderChange(xmbIconSizeLevel, onSetCategoryXmbIconSizeLevel),
                    onIncrease = XmbIconSizeUp(xmbIconSizeLevel, onSetCategoryXmbIconSizeLevel),
                    onDecrease = DecrementXmbIconSizeLevel(xmbIconSizeLevel, onSetCategoryXmbIconSizeLevel),
                    valueRange = 1f..6f,
                    steps = 4
                )
            }
        }

        // Added in every mode and starts collapsed. Picking a mode there goes through
        // onCategoryLayoutModeChange, while the sliders above follow the mode this object was
        // built with.
        subMenu.group(
            id = "categories_layout",
            title = "Categories layout",
            icon = Icons.Default.ViewModule,
            defaultExpanded = false,
            builder = CategoryLayoutGroup(
                allowXmb = allowXmb,
                categoryLayoutMode = appCategoryLayoutMode,
                onCategoryLayoutModeChange = onCategoryLayoutModeChange,
            ),
        )
    }
}
