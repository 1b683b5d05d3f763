/*
 * Wraps showScraperDownloadModeMenuForRom as a four-argument callback holding the same shared
 * state and progress dialog holders as CustomScraperInlineCallback, minus the query drafts. invoke
 * passes those fields, then the scraper, ROM, optional signature and isCustom flag straight
 * through.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperDownloadModeMenuForRom
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ScraperDownloadModeMenuCallback(
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val homeSharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, RomItem, String?, Boolean) -> Unit {
    override fun invoke(scraper: ScraperDefinition, rom: RomItem, signature: String?, isCustom: Boolean) {
        // isCustom is forwarded unchanged; the two Boolean state flags share a type, so their
        // order must match the host signature.
        showScraperDownloadModeMenuForRom(context, callbacks, scraperContextMenuPinned, scraperProgressMenuActive, homeSharedState, closeNewDialogs, progressDialogState, progressDialogFocusKey, scraper, rom, signature, isCustom)
    }
}
