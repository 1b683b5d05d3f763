package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.launcher.ui.home.sections.RomsBrowserPane
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.retroachievements.RetroAchievementsUiState
import dev.chrisbanes.haze.HazeState

/**
 * Only layout mode and list layout are interactive; every other callback passed to the pane does
 * nothing.
 */
internal class RomsBrowserPanePreviewSurfaceContentLambda(
    private val hazeState: HazeState,
    private val uiState: BrowserUiState,
    private val selectionState: GameSelectionState,
    private val tabs: List<BrowserTabState>,
    private val layoutMode: MutableState<BrowserLayoutMode>,
    private val listLayout: MutableState<BrowserListLayout>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        vertical = 12.dp,
                    ),
        ) {
            // Navigation and settings callbacks are no-ops, so selecting another section never
            // leaves the Roms view in this content.
            PrimaryNavigationBar(
                activeSection = HomePrimarySection.Roms,
                onSectionSelected = {},
                hazeState = hazeState,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
            )
            // Adds 12 dp below the bar's own 12 dp vertical padding.
            Spacer(modifier = Modifier.height(12.dp))
            // tabs.first() throws NoSuchElementException on an empty list, so callers must pass at
            // least one tab; only the first tab is ever shown as selected.
            val selectedTabId = tabs.first().id
            // Reading layoutMode.value here subscribes this composable to the state, which is what
            // makes a mode change redraw the pane.
            val layoutModeValue = layoutMode.value
            RomsBrowserPane(
                state = uiState,
                selectionState = selectionState,
                isSearchActive = false,
                isEditing = false,
                categoryId = selectedTabId,
                selectedRomId = null,
                layoutMode = layoutModeValue,
                onLayoutModeChange = remember { { mode: BrowserLayoutMode -> layoutMode.value = mode } },
                listLayout = listLayout.value,
                onListLayoutChange = remember { { layout: BrowserListLayout -> listLayout.value = layout } },
                isXmbLayout = false,
                showTitleSection = true,
                onRefresh = {},
                onBack = {},
                onSearchQueryChange = {},
                onClearSearch = {},
                onToggleSearch = {},
                onDecreaseDensity = {},
                onIncreaseDensity = {},
                onToggleVisibility = { _, _ -> },
                onRomFocused = {},
                onRomActivated = {},
                onRomLongPressed = {},
                retroAchievementsState = RetroAchievementsUiState(),
                modifier = Modifier.fillMaxSize(),
                hazeState = hazeState,
            )
        }
    }
}
