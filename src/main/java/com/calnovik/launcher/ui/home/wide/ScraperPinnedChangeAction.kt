/*
 * Exposes setScraperContextMenuPinned as a (Boolean) -> Unit that writes each new pinned value
 * into the one captured state.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setScraperContextMenuPinned
import androidx.compose.runtime.MutableState

internal class ScraperPinnedChangeAction(
    private val scraperContextMenuPinned: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isPinned: Boolean) {
        setScraperContextMenuPinned(state = scraperContextMenuPinned, value = isPinned)
    }
}
