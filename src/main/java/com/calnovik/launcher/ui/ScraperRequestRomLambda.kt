/*
 * Holds a ScraperViewModel and exposes requestGameDataForRom as an eight-argument function value
 * for a single RomItem, adding no logic of its own.
 */
package com.calnovik.launcher.ui

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperViewModel
import kotlin.jvm.functions.Function8
import kotlin.jvm.internal.Lambda

private class ScraperRequestRomLambda(
    private val scraperViewModel: ScraperViewModel,
) : Lambda<Unit>(8),
    Function8<String, RomItem, String?, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences, Unit> {
    override fun invoke(
        p1: String,
        p2: RomItem,
        p3: String?,
        p4: Boolean,
        p5: Boolean,
        p6: String?,
        p7: ScraperMediaDownloadMode,
        p8: ScraperRunPreferences
    ) {
        // All eight arguments pass through in position, and the two nullable Strings, p3 and p6,
        // may arrive as null.
        scraperViewModel.requestGameDataForRom(p1, p2, p3, p4, p5, p6, p7, p8)
    }
}
