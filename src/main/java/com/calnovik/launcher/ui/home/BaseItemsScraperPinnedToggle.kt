/*
 * Forwards each Boolean it receives, with the wrapped pinned state, to
 * HomeScreenRuntimeHost.setScraperContextMenuPinned.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class BaseItemsScraperPinnedToggle(
    private val scraperContextMenuPinned: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        HomeScreenRuntimeHost.setScraperContextMenuPinned(scraperContextMenuPinned, value)
    }
}
