/*
 * True only when the mode is List and the effective list layout is HorizontalCarousel, so Grid
 * mode yields false whatever list layout is held.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

class IsHorizontalCarouselLayout(private val currentLayoutMode: BrowserLayoutMode, private val effectiveCurrentListLayout: BrowserListLayout) : () -> Boolean {
    override fun invoke() = currentLayoutMode == BrowserLayoutMode.List && effectiveCurrentListLayout == BrowserListLayout.HorizontalCarousel
}
