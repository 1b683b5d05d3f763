package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

/**
 * Lets the UI set the pinned flag through a plain Boolean callback.
 */
internal class ScraperPinnedToggleAction(
    private val scraperContextMenuPinned: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        updateScraperContextMenuPinned(scraperContextMenuPinned, p1)
    }
}
