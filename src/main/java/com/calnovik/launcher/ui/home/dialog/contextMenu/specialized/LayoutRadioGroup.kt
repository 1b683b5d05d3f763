/*
 * Adds the apps layout choices to a context menu builder as radio items: grid, compact list,
 * horizontal carousel and, when allowed, vertical carousel. Each item pairs a selection test built
 * from the captured mode and effective list layout with a setter that calls onChangeLayout on the
 * shared callbacks. Every item keeps the menu open on click.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

class LayoutRadioGroup(
    private val allowVerticalCarouselLayout: Boolean,
    private val currentLayoutMode: BrowserLayoutMode,
    private val callbacks: AppMenuHostCallbacks,
    private val effectiveCurrentListLayout: BrowserListLayout,
) : (ContextMenuBuilder) -> Unit {
    /**
     * The selection tests exclude each other: Grid needs Grid mode and the rest need List mode
     * with distinct list layouts, so at most one item reads as selected.
     */
    override fun invoke(g: ContextMenuBuilder) {
        g.radio("apps_layout_grid", "Grid Layout", Icons.Default.ViewModule,
            isSelected = IsGridLayout(currentLayoutMode),
            dismissOnClick = false,
            onSelect = SetGridLayout(callbacks))
        g.radio("apps_layout_compact", "Compact list Layout", Icons.Default.ViewList,
            isSelected = IsCompactListLayout(currentLayoutMode, effectiveCurrentListLayout),
            dismissOnClick = false,
            onSelect = SetCompactListLayout(callbacks))
        g.radio("apps_layout_horizontal", "Horizontal Carousel Layout", Icons.Default.SwapHoriz,
            isSelected = IsHorizontalCarouselLayout(currentLayoutMode, effectiveCurrentListLayout),
            dismissOnClick = false,
            onSelect = SetHorizontalCarouselLayout(callbacks))
        // When not allowed, the vertical carousel item is left out entirely, leaving three
        // choices.
        if (allowVerticalCarouselLayout) {
            g.radio("apps_layout_vertical", "Vertical Carousel Layout", Icons.Default.SwapVert,
                isSelected = IsVerticalCarouselLayout(currentLayoutMode, effectiveCurrentListLayout),
                dismissOnClick = false,
                onSelect = SetVerticalCarouselLayout(callbacks))
        }
    }
}
