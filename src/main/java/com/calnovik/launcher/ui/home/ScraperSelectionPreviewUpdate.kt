package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.scrapers.ScraperMatchOption

/**
 * Zero-argument action that shows the match preview panel for the one option captured at
 * construction.
 */
internal class ScraperSelectionPreviewUpdate (
    private val option: ScraperMatchOption,
    private val callbacks: HomeSharedCallbacks,
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    // The preview state is filled from this option through the shared callbacks.
    updateScraperSelectionPreview(callbacks, previewState, option)
}

}
