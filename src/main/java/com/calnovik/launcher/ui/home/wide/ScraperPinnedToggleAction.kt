/*
 * Wraps setScraperContextMenuPinned as a (Boolean) -> Unit, binding the scraperContextMenuPinned
 * holder once so callers supply only the flag p1.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setScraperContextMenuPinned
import androidx.compose.runtime.MutableState

internal class ScraperPinnedToggleAction(
    private val scraperContextMenuPinned: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        setScraperContextMenuPinned(scraperContextMenuPinned, p1)
    }
}
