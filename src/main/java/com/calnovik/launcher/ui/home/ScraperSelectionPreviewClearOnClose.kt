package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState

/**
 * Zero-argument action, run when the selection dialog is closed, that clears the match preview
 * panel state.
 */
internal class ScraperSelectionPreviewClearOnClose (
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    // Clears only the preview; no callbacks fire and dialogs stay as they are.
    clearScraperSelectionPreview(previewState)
}

}
