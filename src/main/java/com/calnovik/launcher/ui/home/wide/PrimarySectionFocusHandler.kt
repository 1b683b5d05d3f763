/*
 * Packages the state needed to change the home screen's primary section into an object usable as a
 * plain (HomePrimarySection) -> Unit callback, as the navigation bar's selection handler is. Each
 * call hands the chosen section and every captured holder to focusSection.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Internal rather than private because PrimaryNavigationContent, in another file, constructs it. A
 * private top-level Kotlin class is visible only within its own file.
 */
internal class PrimarySectionFocusHandler(
    private val uiSoundController: UiSoundController,
    private val sharedState: HomeSharedState,
    private val appTabs: List<BrowserTabState>,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val activeSection: MutableState<HomePrimarySection>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val activeAppCategoryId: MutableState<String?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
) : (HomePrimarySection) -> Unit {
    override fun invoke(section: HomePrimarySection) {
        // The section goes last, after the captured holders. Because every argument is named,
        // their order need not follow focusSection's declaration.
        focusSection(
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
            section = section,
        )
    }
}
