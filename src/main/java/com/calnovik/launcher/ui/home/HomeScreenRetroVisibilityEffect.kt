/*
 * Keeps the ROM selection and the RetroAchievements visibility callback in step with the active
 * section, rerunning whenever the section or the selected ROM changes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

@Composable
internal fun HomeScreenRetroVisibilityEffect(
    sharedState: HomeSharedState,
    clearSelectionAction: () -> Unit,
    callbacks: HomeSharedCallbacks,
    activeSection: MutableState<HomePrimarySection>
) {
    LaunchedEffect(activeSection.value, sharedState.selectionState.selectedRom) {
        if (activeSection.value != HomePrimarySection.Roms && sharedState.selectionState.selectedRom != null) {
            clearSelectionAction()
        }
        // Runs on every restart, including the first composition, so the callback gets true only
        // while RetroAchievements is the active section.
        callbacks.onRetroAchievementsVisibilityChange(
            activeSection.value == HomePrimarySection.RetroAchievements
        )
    }
}
