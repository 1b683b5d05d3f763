/*
 * Exposes the scraper context menu pin state as a (Boolean) -> Unit. The instance is kept while
 * the state holder stays the same.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun rememberPinScraperMenuAction(
    scraperContextMenuPinned: MutableState<Boolean>,
) = remember(scraperContextMenuPinned) {
    PinScraperMenuAction(
        scraperContextMenuPinned = scraperContextMenuPinned,
    )
}

internal class PinScraperMenuAction(
    private val scraperContextMenuPinned: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(pinned: Boolean) {
        // Nothing is toggled: the given value is stored as it is.
        scraperContextMenuPinned.value = pinned
    }
}
