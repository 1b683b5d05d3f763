/*
 * Fills a context-menu group with radio entries for choosing the category layout: grid and list
 * always, and XMB only when allowXmb is true. Each entry's selected state and select action are
 * small function objects built from the mode and the callbacks passed in, so the menu shows the
 * mode captured at construction and must be rebuilt to reflect a new one.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.outlined.GridView

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class CategoryLayoutMenu(
    private val allowXmb: Boolean,
    private val categoryLayoutMode: RomCategoryLayoutMode,
    private val callbacks: PlatformContextMenuCallbacks,
) : (ContextMenuBuilder) -> Unit {
    /**
     * All three entries keep dismissOnClick false, so the menu stays open after a layout is
     * picked.
     */
    override fun invoke(group: ContextMenuBuilder) {
        group.radio(
            id = "layout_grid",
            label = "Grid Layout",
            icon = Icons.Outlined.GridView,
            isSelected = IsGridLayoutMode(categoryLayoutMode),
            dismissOnClick = false,
            onSelect = SelectGridLayout(callbacks),
        )
        group.radio(
            id = "layout_list",
            label = "List Layout",
            icon = Icons.AutoMirrored.Outlined.ViewList,
            isSelected = IsListLayoutSelected(categoryLayoutMode),
            dismissOnClick = false,
            onSelect = SelectListLayout(callbacks),
        )
        if (allowXmb) {
            group.radio(
                id = "layout_xmb",
                label = "XMB Layout",
                icon = Icons.Default.Slideshow,
                isSelected = IsXmbLayoutSelected(categoryLayoutMode),
                dismissOnClick = false,
                onSelect = SelectXmbLayout(callbacks),
            )
        }
    }
}
