package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Adds the layout radio items to a context menu group, in order grid, list, then XMB when allowed.
 */
internal class CategoryLayoutGroup(
    private val allowXmb: Boolean,
    private val categoryLayoutMode: RomCategoryLayoutMode,
    private val onCategoryLayoutModeChange: (RomCategoryLayoutMode) -> Unit
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        // dismiss is false on every item so the menu stays open after switching layout.
        group.radio(
            key = "categories_layout_grid",
            label = "Grid Layout",
            icon = Icons.Default.ViewModule,
            isChecked = GridLayoutChecked(categoryLayoutMode),
            dismiss = false,
            onClick = SelectGridLayout(onCategoryLayoutModeChange)
        )
        group.radio(
            key = "categories_layout_list",
            label = "List Layout",
            icon = Icons.Default.ViewList,
            isChecked = ListLayoutChecked(categoryLayoutMode),
            dismiss = false,
            onClick = SelectListLayout(onCategoryLayoutModeChange)
        )
        // When XMB is not allowed no XMB item is added, so an Xmb mode would leave no item
        // checked.
        if (allowXmb) {
            group.radio(
                key = "categories_layout_xmb",
                label = "XMB Layout",
                icon = Icons.Default.Slideshow,
                isChecked = XmbLayoutChecked(categoryLayoutMode),
                dismiss = false,
                onClick = SelectXmbLayout(onCategoryLayoutModeChange)
            )
        }
    }
}
