/*
 * Draws the wide home layout's primary navigation bar inside an animated visibility scope. The bar
 * shows the active section read through readActiveSection. Its selection callback is a
 * PrimarySectionFocusHandler built from the same holders this class captures, so the bar and the
 * handler share one activeSection state. The bar takes the available width, capped at 920 dp.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readActiveSection
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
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

private class PrimaryNavigationContent(
    private val homeHazeState: HazeState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val uiSoundController: UiSoundController,
    private val sharedState: HomeSharedState,
    private val appTabs: List<BrowserTabState>,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val quickAccessReturnKey: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val activeAppCategoryId: MutableState<String?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside
     * such a scope, such as an AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // A fresh handler is built each time this runs; it holds only references, so each instance
        // forwards the same holders. widthIn comes before fillMaxWidth, so the fill stops at the
        // cap: under a 1200 dp parent the bar is 920 dp, and under a 600 dp parent it is 600 dp.
        PrimaryNavigationBar(
            activeSection = readActiveSection(activeSection),
            onSectionSelected = PrimarySectionFocusHandler(
                uiSoundController = uiSoundController,
                sharedState = sharedState,
                appTabs = appTabs,
                sharedCallbacks = sharedCallbacks,
                activeSection = activeSection,
                quickAccessReturnKey = quickAccessReturnKey,
                isSearchActive = isSearchActive,
                isEditing = isEditing,
                activeAppCategoryId = activeAppCategoryId,
                activeRomCategoryId = activeRomCategoryId,
                focusedRomCategory = focusedRomCategory,
            ),
            hazeState = homeHazeState,
            modifier = Modifier
                .widthIn(max = 920.dp)
                .fillMaxWidth(),
        )
    }
}
