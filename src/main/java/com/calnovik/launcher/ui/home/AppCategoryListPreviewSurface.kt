/*
 * Composes a full-screen view of the apps section: a primary navigation bar fixed on Apps, a 12dp
 * gap, then an app category grid that opens in list layout with a given category focused. The
 * constructor holds the haze state, UI state, tabs and starting category, and invoke() reads them
 * during composition. Grid columns and cell size come from state. Every callback goes to a
 * ListPreview handler rather than one supplied by the caller. The bar and the grid share one
 * hazeState.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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

/**
 * Inputs are held as constructor fields, so the instance is called with no arguments wherever it
 * is composed.
 */
internal class AppCategoryListPreviewSurface(
    private val hazeState: HazeState,
    private val state: BrowserUiState,
    private val tabs: List<BrowserTabState>,
    private val initialCategoryId: String
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // The column adds only 12dp of vertical padding, so the grid spans the full width
            // while the bar applies its own 16dp side inset.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 0.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Apps is passed as the active section, so the bar always highlights Apps,
                // whatever the selection handler does.
                PrimaryNavigationBar(
                    activeSection = HomePrimarySection.Apps,
                    onSectionSelected = ListPreviewOnSectionSelected,
                    hazeState = hazeState,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                )
                // With the bar's own 12dp bottom padding, this leaves 24dp between the bar's
                // content and the grid.
                Spacer(modifier = Modifier.height(12.dp))
                // Selection and long-press share one handler, while focus changes go to another.
                // weight(1f) gives the grid all the height left over; for example, an 800dp screen
                // with a 72dp bar leaves 800 − 24 − 72 − 12 = 692dp.
                AppCategoryGrid(
                    layoutSpec = HomeLayoutSpec.Standard,
                    gridColumns = state.gridColumns,
                    gridCellDp = state.gridCellDp,
                    tabs = tabs,
                    hazeState = hazeState,
                    onCategorySelected = ListPreviewOnTabSelected,
                    onCategoryFocused = ListPreviewOnCategorySelected,
                    onCategoryLongPress = ListPreviewOnTabSelected,
                    onLayoutModeChange = ListPreviewOnLayoutModeSelected,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    initialLayoutMode = RomCategoryLayoutMode.List,
                    initialFocusedCategoryId = initialCategoryId
                )
            }
        }
    }
}
