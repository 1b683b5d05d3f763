/*
 * Turns the shared home-screen state holders into a four-argument function for the single-ROM
 * variant of the scraper download-mode menu. Each invocation first passes context, callbacks, the
 * pin and progress flags, shared state, the dialog closer and the progress dialog holders. It then
 * passes the scraper, ROM, platform id and bilingual flag to
 * HomeScreenRuntimeHost.showScraperDownloadModeMenuForRom.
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

internal class ScraperDownloadModeRomMenuHandler(
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : Function4<ScraperDefinition, RomItem, String?, Boolean, Unit> {
    /**
     * A null platformId reaches the host as null, because no default is chosen here.
     * convertToBilingual is forwarded exactly as the caller gave it.
     */
    override fun invoke(
        scraper: ScraperDefinition,
        rom: RomItem,
        platformId: String?,
        convertToBilingual: Boolean
    ) {
        HomeScreenRuntimeHost.showScraperDownloadModeMenuForRom(
            context,
            callbacks,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            scraper,
            rom,
            platformId,
            convertToBilingual
        )
    }
}
