/*
 * Renders the wide home preview with the ROM section focused, the primary navigation shown and the
 * ROM browser surface on, passing the browser, selection and dual-display states through unchanged
 * so only these three fixed flags differ.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

@Composable
internal fun HomeScreenWidePrimaryNavVisibleRomBrowserContent(
    browserState: BrowserUiState,
    selectionState: GameSelectionState,
    dualDisplayState: DualDisplayState,
) {
    HomeScreenWidePreviewContent(
        browserState = browserState,
        selectionState = selectionState,
        dualDisplayState = dualDisplayState,
        focusedSection = HomePrimarySection.Roms,
        primaryNavVisible = true,
        showRomBrowserSurface = true,
    )
}
