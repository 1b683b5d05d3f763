package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

/**
 * Lets callers toggle the scraper menu pin without holding the MutableState themselves.
 */
internal class ScraperPinnedChangeAction(
    private val scraperContextMenuPinned: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isPinned: Boolean) {
        setScraperContextMenuPinned(scraperContextMenuPinned = scraperContextMenuPinned, isPinned = isPinned)
    }
}
