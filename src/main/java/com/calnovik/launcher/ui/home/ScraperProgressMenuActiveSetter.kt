/*
 * A (Boolean) -> Unit function object that forwards its argument to setScraperProgressMenuActive
 * together with the held state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ScraperProgressMenuActiveSetter(
    private val scraperProgressMenuActiveState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        setScraperProgressMenuActive(scraperProgressMenuActiveState, active)
    }
}
