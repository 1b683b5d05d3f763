package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState

/**
 * Zero-argument action that only clears the match preview panel state.
 */
internal class ScraperSelectionPreviewClear (
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    // Stateless apart from previewState, so repeated calls leave the same result.
    clearScraperSelectionPreview(previewState)
}

}
