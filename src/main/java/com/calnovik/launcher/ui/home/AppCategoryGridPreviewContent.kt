/*
 * Renders the Apps home section inside a full-screen background Surface, with the primary
 * navigation bar above the category grid and both sharing one HazeState. Every callback is a no-op
 * singleton object, so selections, focus moves and layout changes are not passed anywhere. The
 * grid starts in Grid layout with focus on the given category id. Its column count and cell size
 * are read from the supplied BrowserUiState.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.sections.AppCategoryGrid
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

import dev.chrisbanes.haze.HazeState

@Composable
private fun AppCategoryGridPreviewContent(
    state: BrowserUiState,
    tabs: List<BrowserTabState>,
    hazeState: HazeState,
    initialCategoryId: String,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // The 12 dp vertical padding here adds to the bar's own 12 dp vertical padding, so the
        // bar's content sits 24 dp below the top edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Apps is fixed as the active section, and the selection callback ignores its
            // argument, so the bar cannot switch sections from here.
            PrimaryNavigationBar(
                activeSection = HomePrimarySection.Apps,
                onSectionSelected = ListPreviewOnSectionSelected,
                hazeState = hazeState,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            )
            Spacer(
                Modifier.height(12.dp),
            )
            // weight(1f) gives the grid whatever height is left after the bar, its padding and the
            // 12 dp spacer, so the grid fills the rest of the screen.
            AppCategoryGrid(
                layoutSpec = HomeLayoutSpec.Standard,
                gridColumns = state.gridColumns,
                gridCellDp = state.gridCellDp,
                tabs = tabs,
                hazeState = hazeState,
                onCategorySelected = ListPreviewOnTabSelected,
                onCategoryFocused = ListPreviewOnCategorySelected,
                onLayoutModeChange = ListPreviewOnLayoutModeSelected,
                initialLayoutMode = RomCategoryLayoutMode.Grid,
                initialFocusedCategoryId = initialCategoryId,
                modifier = Modifier.fillMaxWidth().weight(1f),
            )
        }
    }
}
