/*
 * Menu action that stages a horizontal carousel layout for app categories on the builder, then
 * restores the context menu state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

internal class CategoryHorizontalCarouselAction(private val builder: HomeContextualMenuActionsBuilder) : () -> Unit {
    override fun invoke() {
        // The carousel is a List-mode sub-layout, so the mode and the list layout are set as a
        // pair.
        builder.pendingAppLayoutMode = BrowserLayoutMode.List
        builder.pendingAppListLayout = BrowserListLayout.HorizontalCarousel
        builder.restoreContextMenuState()
    }
}
