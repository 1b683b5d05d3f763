/*
 * Renders the home screen's primary navigation bar and sends section choices into the shared
 * navigation state. Content reads activeSection to mark the current section. When the bar reports
 * a tap, Content turns the chosen section into a signed step from the active one. It then hands
 * that step and every held state object to selectAdjacentSection. The caller creates and owns all
 * of this state, and this class only passes it along.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

import dev.chrisbanes.haze.HazeState

/**
 * The mutable parameters are state holders shared with the caller, not plain values.
 * selectAdjacentSection receives these same objects, so any write it makes is seen by every other
 * reader of that state. The remaining parameters (haze state, sound controller, tabs, callbacks,
 * default category id) are passed along unchanged.
 */
private class HomePrimaryNavigationContent(
    private val homeHazeState: HazeState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val uiSoundController: UiSoundController,
    private val homeState: HomeSharedState,
    private val appTabs: List<BrowserTabState>,
    private val callbacks: HomeSharedCallbacks,
    private val defaultAppCategoryId: String,
    private val quickAccessReturnKey: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val xmbReturnFromRomBrowser: MutableState<Boolean>,
    private val romXmbExitProgressTarget: MutableFloatState,
    private val romXmbExitInProgress: MutableState<Boolean>,
    private val xmbReturnFromAppBrowser: MutableState<Boolean>,
    private val appXmbExitProgressTarget: MutableFloatState,
    private val appXmbExitInProgress: MutableState<Boolean>
) {
    /**
     * Content is an extension on AnimatedVisibilityScope, so it can only be called where that
     * receiver is in scope. It reads activeSection.value during composition, so a change to the
     * section recomposes the bar. The delta is the ordinal distance from the active section. For
     * example, with the active section at ordinal 1, tapping ordinal 3 gives delta 2 and tapping
     * ordinal 0 gives delta -1. Tapping the active section gives 0, and that call is still made.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Choosing a section always goes through selectAdjacentSection with the full state set. That way
        // search, editing, category focus and the ROM and app browser exit flags and progress
        // targets are updated together. Changing activeSection alone would skip that handling.
        PrimaryNavigationBar(
            activeSection = activeSection.value,
            onSectionSelected = { section ->
                selectAdjacentSection(
                    uiSoundController = uiSoundController,
                    state = homeState,
                    appTabs = appTabs,
                    callbacks = callbacks,
                    defaultAppCategoryId = defaultAppCategoryId,
                    activeSection = activeSection,
                    quickAccessReturnKey = quickAccessReturnKey,
                    focusedRomCategoryId = focusedRomCategoryId,
                    lastSelectedRomCategoryId = lastSelectedRomCategoryId,
                    isSearchActive = isSearchActive,
                    isEditing = isEditing,
                    activeAppCategoryId = activeAppCategoryId,
                    lastSelectedAppCategoryId = lastSelectedAppCategoryId,
                    focusedAppCategoryId = focusedAppCategoryId,
                    activeRomCategoryId = activeRomCategoryId,
                    focusedRomCategory = focusedRomCategory,
                    xmbReturnFromRomBrowser = xmbReturnFromRomBrowser,
                    romXmbExitProgressTarget = romXmbExitProgressTarget,
                    romXmbExitInProgress = romXmbExitInProgress,
                    xmbReturnFromAppBrowser = xmbReturnFromAppBrowser,
                    appXmbExitProgressTarget = appXmbExitProgressTarget,
                    appXmbExitInProgress = appXmbExitInProgress,
                    delta = section.ordinal - activeSection.value.ordinal
                )
            },
            hazeState = homeHazeState,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 8.dp, bottom = 6.dp)
        )
    }
}
