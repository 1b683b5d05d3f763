package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState

/**
 * Zero-argument action, run when the selection dialog is dismissed, that clears the match preview
 * panel state.
 */
internal class ScraperSelectionPreviewClearOnDismiss (
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    // Clears only the preview; the progress dialog and callbacks are untouched.
    clearScraperSelectionPreview(previewState)
}

}
