/*
 * Holds a ScraperViewModel and exposes requestGameDataForTab as a seven-argument function value
 * that takes a String and a list of RomItem entries.
 */
package com.calnovik.launcher.ui

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperViewModel
import kotlin.jvm.functions.Function7
import kotlin.jvm.internal.Lambda

private class ScraperRequestTabLambda(
    private val scraperViewModel: ScraperViewModel,
) : Lambda<Unit>(7),
    Function7<String, List<RomItem>, String?, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences, Unit> {
    override fun invoke(
        p1: String,
        p2: List<RomItem>,
        p3: String?,
        p4: Boolean,
        p5: Boolean,
        p6: ScraperMediaDownloadMode,
        p7: ScraperRunPreferences,
    ) {
        // Arguments are forwarded by position with no checks here, so an empty p2 list or a null
        // p3 reaches the view model as given.
        scraperViewModel.requestGameDataForTab(p1, p2, p3, p4, p5, p6, p7)
    }
}
