/*
 * Adapts a Boolean callback so that toggling the scraper menu pin is routed through
 * HomeScreenRuntimeHost together with the captured pin state holder.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ScraperPinnedToggleHandler(
    private val scraperContextMenuPinned: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(
        pinned: Boolean
    ) {
        HomeScreenRuntimeHost.setScraperContextMenuPinned(scraperContextMenuPinned, pinned)
    }
}
