/*
 * Binds the home screen's shared Compose state holders once, so that a scraper, a ROM and an
 * optional console label can later be passed to a plain three-argument function. Each call
 * forwards every captured holder in constructor order, then the three arguments, to
 * HomeScreenRuntimeHost.showCustomScraperInline. Nothing is kept or changed between calls.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/**
 * The holders are MutableState references, not copied values. Any write the host makes through
 * them, including to the two query drafts, lands in the same state the composition reads.
 */
internal class CustomScraperInlineHandler(
    private val context: Context,
    private val customScraperQueryOriginalDraft: MutableState<String>,
    private val customScraperQueryDraft: MutableState<String>,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : Function3<ScraperDefinition, RomItem, String?, Unit> {
    /**
     * A null console label is forwarded unchanged; the host then takes the label of the ROM's tab.
     */
    override fun invoke(
        scraper: ScraperDefinition,
        rom: RomItem,
        consoleLabel: String?
    ) {
        HomeScreenRuntimeHost.showCustomScraperInline(
            context,
            customScraperQueryOriginalDraft,
            customScraperQueryDraft,
            callbacks,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            scraper,
            rom,
            consoleLabel
        )
    }
}
