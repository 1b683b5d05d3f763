/*
 * Callback that stores the given Boolean into the scraper context-menu pinned flag through the
 * host setter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

private class SetScraperContextMenuPinned(
    private val scraperContextMenuPinned: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        HomeScreenRuntimeHost.setScraperContextMenuPinned(scraperContextMenuPinned, value)
    }
}
