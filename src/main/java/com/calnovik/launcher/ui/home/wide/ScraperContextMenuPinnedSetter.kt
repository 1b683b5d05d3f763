/*
 * Exposes a (Boolean) -> Unit callback that passes each value, together with the captured
 * pinned-state holder, to the host's scraper context-menu pinned setter.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setScraperContextMenuPinned
import androidx.compose.runtime.MutableState

internal class ScraperContextMenuPinnedSetter(
    private val scraperContextMenuPinned: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        setScraperContextMenuPinned(scraperContextMenuPinned, value)
    }
}
