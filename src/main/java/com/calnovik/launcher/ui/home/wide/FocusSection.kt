package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Switches the wide home layout to [section], leaving any open console or app category, search
 * and edit mode. The focused console is kept for when the ROM section is shown again, as long as
 * it is still one of the tabs; Home forgets its quick-access return key.
 */
internal fun focusSection(
    uiSoundController: UiSoundController,
    sharedState: HomeSharedState,
    appTabs: List<BrowserTabState>,
    sharedCallbacks: HomeSharedCallbacks,
    activeSection: MutableState<HomePrimarySection>,
    quickAccessReturnKey: MutableState<String?>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    activeAppCategoryId: MutableState<String?>,
    activeRomCategoryId: MutableState<String?>,
    focusedRomCategory: MutableState<RomCategorySelection?>,
    section: HomePrimarySection,
) {
    if (section == activeSection.value) return
    uiSoundController.play(if (section == HomePrimarySection.Friends) UiSoundEffect.FriendsTab else UiSoundEffect.Navigation)
    sharedCallbacks.onClearSelection()
    if (isSearchActive.value) {
        isSearchActive.value = false
        sharedCallbacks.onSearchQueryChange("")
    }
    isEditing.value = false
    activeRomCategoryId.value = null
    activeAppCategoryId.value = null
    when (section) {
        HomePrimarySection.Home -> quickAccessReturnKey.value = null
        HomePrimarySection.Roms -> {
            val romTabId = focusedRomCategory.value?.id
            if (sharedState.browserState.tabs.none { it.id == romTabId }) {
                focusedRomCategory.value = null
            }
        }
        HomePrimarySection.Apps, HomePrimarySection.RetroAchievements, HomePrimarySection.Friends -> Unit
    }
    activeSection.value = section
}
