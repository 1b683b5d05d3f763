/*
 * Bundles all arguments of a custom scrape and hands them to
 * HomeScreenRuntimeHost.startCustomScrape when invoked. The query, media download mode, region and
 * option are fixed at construction, so later changes to the caller's variables do not reach an
 * instance that is already built. The Compose states and callbacks are passed by reference, so
 * startCustomScrape reads and writes their current values.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.startCustomScrape
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption

internal class CustomScrapeStart(
    private val query: String,
    private val mode: ScraperMediaDownloadMode,
    private val region: ScraperPreferenceOption,
    private val option: ScraperPreferenceOption,
    private val callbacks: HomeSharedCallbacks,
    private val scraper: ScraperDefinition,
    private val context: Context,
    private val displayName: String,
    private val tabLabel: String,
    private val rom: RomItem,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The argument order differs from the constructor, with the four scrape settings last, so
        // keep both lists in step when adding a parameter.
        startCustomScrape(
            callbacks,
            scraper,
            context,
            displayName,
            tabLabel,
            rom,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            query,
            mode,
            region,
            option
        )
    }
}
