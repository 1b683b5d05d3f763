/*
 * Fills the available space with a Material surface in the theme's background colour and draws the
 * browser pane preview on it. The six constructor values are passed in the same order to
 * RomsBrowserPanePreviewSurfaceContentLambda, which is created and invoked anew on each
 * recomposition.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState

import dev.chrisbanes.haze.HazeState

/**
 * The two layout settings arrive as MutableState holders, so the inner content receives the
 * holders themselves rather than their current values.
 */
internal class RomsBrowserPanePreviewContentLambda(
    private val hazeState: HazeState,
    private val state: BrowserUiState,
    private val selectionState: GameSelectionState,
    private val tabs: List<BrowserTabState>,
    private val layoutMode: MutableState<BrowserLayoutMode>,
    private val listLayout: MutableState<BrowserListLayout>,
) {
    /**
     * As an operator invoke, an instance is called like a function, and being composable, only
     * from within a composition.
     */
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            // Pane content drawn on the full-size background surface
            RomsBrowserPanePreviewSurfaceContentLambda(
                hazeState,
                state,
                selectionState,
                tabs,
                layoutMode,
                listLayout,
            )()
        }
    }
}
