/*
 * Each invocation passes the held Boolean state and the new value, true or false alike, to the
 * host setter for the pinned flag.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setScraperContextMenuPinned
import androidx.compose.runtime.MutableState

// Updates whether the scraper context menu is pinned.
internal class ScraperContextMenuPinnedCallback(
    private val scraperContextMenuPinned: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(pinned: Boolean) {
        setScraperContextMenuPinned(scraperContextMenuPinned, pinned)
    }
}
