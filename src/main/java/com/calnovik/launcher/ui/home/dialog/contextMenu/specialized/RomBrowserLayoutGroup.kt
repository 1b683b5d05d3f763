/*
 * Fills a context menu group with radio items for the browser layouts: grid, compact list,
 * horizontal carousel and, when allowed, vertical carousel. Each item's selected state is tested
 * against the layout mode and effective list layout held by this object. Each choice goes back
 * through the platform callbacks. No item dismisses the menu on click, so the menu stays open
 * while layouts are switched.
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

internal class RomBrowserLayoutGroup(
    private val allowVerticalCarouselLayout: Boolean,
    private val currentLayoutMode: BrowserLayoutMode,
    private val callbacks: PlatformContextMenuCallbacks,
    private val effectiveCurrentListLayout: BrowserListLayout,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        with(group) {

            // The grid item's selected test is given only the layout mode, not the list layout.
            radio(
                id = "layout_grid",
                label = "Grid Layout",
                icon = Icons.Default.ViewModule,
                isSelected = GridLayoutSelected(currentLayoutMode),
                dismissOnClick = false,
                onSelect = SwitchToGridLayout(callbacks),
            )
            // List items check both values, because List mode alone would mark all three list
            // items as selected.
            radio(
                id = "layout_compact",
                label = "Compact list Layout",
                icon = Icons.Default.ViewList,
                isSelected = { currentLayoutMode == BrowserLayoutMode.List && effectiveCurrentListLayout == BrowserListLayout.CompactList },
                dismissOnClick = false,
                onSelect = { callbacks.onChangeLayout(BrowserLayoutMode.List, BrowserListLayout.CompactList) },
            )
            radio(
                id = "layout_horizontal",
                label = "Horizontal Carousel Layout",
                icon = Icons.Default.SwapHoriz,
                isSelected = { currentLayoutMode == BrowserLayoutMode.List && effectiveCurrentListLayout == BrowserListLayout.HorizontalCarousel },
                dismissOnClick = false,
                onSelect = { callbacks.onChangeLayout(BrowserLayoutMode.List, BrowserListLayout.HorizontalCarousel) },
            )
            // When the flag is false the vertical carousel item is left out, so only three choices
            // appear.
            if (allowVerticalCarouselLayout) {
                radio(
                    id = "layout_vertical",
                    label = "Vertical Carousel Layout",
                    icon = Icons.Default.SwapVert,
                    isSelected = { currentLayoutMode == BrowserLayoutMode.List && effectiveCurrentListLayout == BrowserListLayout.VerticalCarousel },
                    dismissOnClick = false,
                    onSelect = { callbacks.onChangeLayout(BrowserLayoutMode.List, BrowserListLayout.VerticalCarousel) },
                )
            }
        }
    }

}
