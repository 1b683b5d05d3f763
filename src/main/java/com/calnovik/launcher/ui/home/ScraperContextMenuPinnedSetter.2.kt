package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

/**
 * Adapts the pinned-state setter to a plain (Boolean) -> Unit callback.
 */
internal class ScraperContextMenuPinnedSetter(
    private val scraperContextMenuPinnedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(pinned: Boolean) {
        HomeScreenRuntimeHost.setScraperContextMenuPinned(scraperContextMenuPinnedState, pinned)
    }
}
