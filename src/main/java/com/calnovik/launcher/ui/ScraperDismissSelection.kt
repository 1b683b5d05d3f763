/*
 * Exposes ScraperViewModel.dismissSelection as a no-argument function value; each invoke forwards
 * one call.
 */
package com.calnovik.launcher.ui

import com.calnovik.scrapers.ScraperViewModel

private class ScraperDismissSelection(
    private val scraperViewModel: ScraperViewModel
) : Function0<Unit> {
    override fun invoke() {
        scraperViewModel.dismissSelection()
    }
}
