/*
 * Holds a ScraperViewModel and exposes requestGameDataForAllTabs as a six-argument function value,
 * so callers can start a scrape of every tab without a direct view model reference.
 */
package com.calnovik.launcher.ui

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperViewModel
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda

private class ScraperRequestAllTabsLambda(
    private val scraperViewModel: ScraperViewModel,
) : Lambda<Unit>(6),
    Function6<
        String,
        List<Pair<String, List<RomItem>>>,
        Boolean,
        Boolean,
        ScraperMediaDownloadMode,
        ScraperRunPreferences,
        Unit
    > {
    override fun invoke(
        p1: String,
        p2: List<Pair<String, List<RomItem>>>,
        p3: Boolean,
        p4: Boolean,
        p5: ScraperMediaDownloadMode,
        p6: ScraperRunPreferences,
    ) {
        // Arguments go through in the same order, so the p2 list of String and RomItem-list pairs
        // reaches the view model unchanged.
        scraperViewModel.requestGameDataForAllTabs(p1, p2, p3, p4, p5, p6)
    }
}
