/*
 * Draws ScraperMatchPreviewPanel from the current value of a shared preview state holder, padded
 * 8dp at the top.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanel
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState

internal class ScraperMatchPreviewPanelContent(
    private val scraperMatchSelectionPreviewDelegate: MutableState<ScraperMatchPreviewPanelState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The value is read inside composition, so Compose tracks the holder and recomposes this
        // panel when a new preview state is assigned.
        ScraperMatchPreviewPanel(
            state = scraperMatchSelectionPreviewDelegate.value,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
