package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

import kotlin.Unit

/**
 * Adapts showCustomScraperInline to a three-argument function type, pairing the per-call scraper,
 * rom and query with the captured dialog and progress state.
 */
internal class CustomScraperInlineHandler(
    private val context: Context,
    private val customScraperQueryOriginalDraft: MutableState<String?>,
    private val customScraperQueryDraft: MutableState<String?>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, RomItem, String?) -> Unit {
    override fun invoke(
        scraper: ScraperDefinition,
        rom: RomItem,
        initialQuery: String?
    ) {
        // Both query drafts are forwarded, so the target can keep the starting query apart from
        // the edited one; initialQuery may be null and is passed through unchanged.
        HomeScreenRuntimeHost.HomeScreenContent.showCustomScraperInline(
            context = context,
            customScraperQueryOriginalDraft = customScraperQueryOriginalDraft,
            customScraperQueryDraft = customScraperQueryDraft,
            callbacks = callbacks,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            scraper = scraper,
            rom = rom,
            initialQuery = initialQuery
        )
    }
}
