/*
 * Builds the layout-mode radio items for a category context menu and wires each one to a selection
 * callback. Grid and List items are always added, and an XMB item is added only when the caller
 * allows it. Each item gets two small function objects: a checked predicate that compares against
 * the mode captured at construction, and a select action that reports a fixed mode. Every item
 * sets dismissOnClick to false, so the menu stays open after a pick.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Acts as a builder extension function: invoking it with a ContextMenuBuilder appends the radio
 * items in the order Grid, List, then XMB.
 */
internal class CategoryLayoutGroup(
    private val allowXmb: Boolean,
    private val categoryLayoutMode: RomCategoryLayoutMode,
    private val onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        group.radio(
            id = "categories_layout_grid",
            label = "Grid Layout",
            icon = Icons.Default.ViewModule,
            isSelected = GridLayoutChecked(categoryLayoutMode),
            dismissOnClick = false,
            onSelect = SelectGridLayout(onCategoryLayoutModeChange)
        )
        group.radio(
            id = "categories_layout_list",
            label = "List Layout",
            icon = Icons.Default.ViewList,
            isSelected = ListLayoutChecked(categoryLayoutMode),
            dismissOnClick = false,
            onSelect = SelectListLayout(onCategoryLayoutModeChange)
        )
        // When allowXmb is false, the XMB choice is left out entirely, even if the captured mode
        // is already Xmb.
        if (allowXmb) {
            group.radio(
                id = "categories_layout_xmb",
                label = "XMB Layout",
                icon = Icons.Default.Slideshow,
                isSelected = XmbLayoutChecked(categoryLayoutMode),
                dismissOnClick = false,
                onSelect = SelectXmbLayout(onCategoryLayoutModeChange)
            )
        }
    }
}
