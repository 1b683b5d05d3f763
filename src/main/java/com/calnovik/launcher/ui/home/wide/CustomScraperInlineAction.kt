/*
 * Adapts a scraper request for one ROM into a call to showCustomScraperInline, so the home screen
 * can hand out a plain function value instead of a long parameter list. The constructor captures
 * the query drafts, the pin and progress flags, the progress dialog state and the focus key once,
 * and each invocation adds only the scraper, the ROM and the optional text.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showCustomScraperInline
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class CustomScraperInlineAction(
    private val context: Context,
    private val customScraperQueryOriginalDraft: MutableState<String>,
    private val customScraperQueryDraft: MutableState<String>,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, RomItem, String?) -> Unit {
    /**
     * Every call passes the same captured MutableState objects, so whatever
     * showCustomScraperInline writes to them is seen by the composables that own them. The
     * nullable queryText is forwarded unchanged as consoleLabel.
     */
    override fun invoke(scraper: ScraperDefinition, rom: RomItem, queryText: String?) {
        showCustomScraperInline(
            context = context,
            customScraperQueryOriginalDraft = customScraperQueryOriginalDraft,
            customScraperQueryDraft = customScraperQueryDraft,
            callbacks = sharedCallbacks,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            scraper = scraper,
            rom = rom,
            consoleLabel = queryText
        )
    }
}
