/*
 * A (Boolean) -> Unit function object that forwards its argument to setScraperContextMenuPinned
 * together with the held state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ScraperContextMenuPinnedSetter(
    private val scraperContextMenuPinnedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(pinned: Boolean) {
        setScraperContextMenuPinned(scraperContextMenuPinnedState, pinned)
    }
}
