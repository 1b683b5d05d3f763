package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.outlined.GridView

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Builds the layout radio group; Grid and List always appear, XMB only when allowXmb is true.
 */
internal class CategoryLayoutMenu(
    private val allowXmb: Boolean,
    private val categoryLayoutMode: RomCategoryLayoutMode,
    private val callbacks: PlatformContextMenuCallbacks,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        // dismissOnClick is false on every layout item so the menu stays open while switching.
        group.radio(
            id = "layout_grid",
            title = "Grid Layout",
            icon = Icons.Outlined.GridView,
            selected = IsGridLayoutSelected(categoryLayoutMode),
            dismissOnClick = false,
            onClick = SelectGridLayout(callbacks),
        )
        group.radio(
            id = "layout_list",
            title = "List Layout",
            icon = Icons.AutoMirrored.Outlined.ViewList,
            selected = IsListLayoutSelected(categoryLayoutMode),
            dismissOnClick = false,
            onClick = SelectListLayout(callbacks),
        )
        // When XMB is disallowed but the current mode is Xmb, no item shows as selected.
        if (allowXmb) {
            group.radio(
                id = "layout_xmb",
                title = "XMB Layout",
                icon = Icons.Default.Slideshow,
                selected = IsXmbLayoutSelected(categoryLayoutMode),
                dismissOnClick = false,
                onClick = SelectXmbLayout(callbacks),
            )
        }
    }
}
