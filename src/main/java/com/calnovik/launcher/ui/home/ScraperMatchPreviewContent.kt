/*
 * Composable function object that draws the scraper match preview panel from a state holder, with
 * 8 dp of top padding.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanel
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState

internal class ScraperMatchPreviewContent(
    private val scraperMatchSelectionPreview: MutableState<ScraperMatchPreviewPanelState?>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading value during composition subscribes this call to the holder, so a change
        // recomposes the panel; a null value is passed on unchanged.
        ScraperMatchPreviewPanel(
            scraperMatchSelectionPreview.value,
            Modifier.padding(top = 8.dp)
        )
    }
}
