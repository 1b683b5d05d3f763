package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.scrapers.ScraperSelectionPrompt

/**
 * Clears the stored scraper data for the prompt's ROM, then ends the selection without starting
 * any job.
 */
internal class ScraperSelectionClearRom (
    private val callbacks: HomeSharedCallbacks,
    private val prompt: ScraperSelectionPrompt,
    private val shouldCloseDialogs: Boolean,
    private val closeNewDialogs: () -> Unit,
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    clearScraperSelectionPreview(previewState)
    // The ROM is cleared before the dismiss callback, so the clear still refers to the prompt's
    // scraper and ROM.
    callbacks.onScraperClearRom(prompt.scraperId, prompt.rom)
    callbacks.onScraperDismissSelection()
    // The progress dialog is nulled whether or not the menus close.
    setProgressDialogState(progressDialogState, null)
    if (shouldCloseDialogs) {
        closeNewDialogs()
    }
}

}
