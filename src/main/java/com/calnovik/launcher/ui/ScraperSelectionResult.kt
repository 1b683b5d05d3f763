/*
 * Adapts ScraperViewModel.onSelectionResult to a one-argument function value that forwards the
 * chosen non-null ScraperMatchOption unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperViewModel

private class ScraperSelectionResult(
    private val scraperViewModel: ScraperViewModel
) : Function1<ScraperMatchOption, Unit> {
    override fun invoke(p1: ScraperMatchOption) {
        scraperViewModel.onSelectionResult(p1)
    }
}
