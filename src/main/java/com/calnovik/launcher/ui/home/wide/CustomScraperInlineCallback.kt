/*
 * Wraps HomeScreenRuntimeHost.showCustomScraperInline as a (ScraperDefinition, RomItem, String?)
 * callback. The constructor captures the context, query drafts, shared callbacks and state, menu
 * flags, and progress dialog holders; invoke forwards them with the call's scraper, ROM and
 * signature. The drafts and flags are passed as MutableState holders, so the host receives the
 * caller's own state objects rather than copies of their current values.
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

/**
 * The two query drafts are the only holders passed here that ScraperDownloadModeMenuCallback does
 * not take.
 */
internal class CustomScraperInlineCallback(
    private val context: Context,
    private val customScraperQueryOriginalDraft: MutableState<String>,
    private val customScraperQueryDraft: MutableState<String>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val homeSharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, RomItem, String?) -> Unit {
    override fun invoke(scraper: ScraperDefinition, rom: RomItem, signature: String?) {
        // Arguments are positional, and both drafts and both menu flags share a type, so swapping
        // either pair would still compile but would feed the wrong holder.
        showCustomScraperInline(context, customScraperQueryOriginalDraft, customScraperQueryDraft, callbacks, scraperContextMenuPinned, scraperProgressMenuActive, homeSharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey, scraper, rom, signature)
    }
}
