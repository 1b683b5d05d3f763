/*
 * Handles the home screen's controller input, its stepping between primary sections, and the
 * titles of the ROM and Apps menus. None of these functions keeps state of its own. They read and
 * write only the Compose state holders and the HomeSharedCallbacks that the caller passes in. The
 * section switch resets a fixed set of holders and writes activeSection last, so every category
 * and focus value is already in place when the new section is shown.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeInputMode
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * A controller key counts as user interaction and switches the home screen back to controller
 * input; a directional key coming from touch input also asks the focus to be laid out again.
 */
internal fun recordControllerInteraction(
    callbacks: HomeSharedCallbacks,
    interactionMode: MutableState<HomeInteractionMode>,
    isDirectionalKey: Boolean,
) {
    // The current mode is read once and written back as a copy, so any field of
    // HomeInteractionMode not named here stays as it was.
    val current = interactionMode.value
    // A new value is written only when the input mode actually changes, so repeated controller
    // keys cause no state writes. The resync token grows only on that switch. Example: Touch with
    // token 4 and a directional key gives Controller with token 5, while a non-directional key
    // gives Controller with token 4.
    if (current.inputMode != HomeInputMode.Controller) {
        interactionMode.value = current.copy(
            inputMode = HomeInputMode.Controller,
            controllerResyncToken = if (isDirectionalKey) {
                current.controllerResyncToken + 1
            } else {
                current.controllerResyncToken
            },
        )
    }
    // The interaction callback runs on every key, whether or not the input mode changed.
    callbacks.onUserInteraction()
}

/**
 * Moves to the section [delta] steps away (wrapping around), leaving any open console or app
 * category, search and edit mode. The section's category focus is kept for when it is shown
 * again; the Apps section falls back to [defaultAppCategoryId].
 */
internal fun selectAdjacentSection(
    activeSection: MutableState<HomePrimarySection>,
    uiSoundController: UiSoundController,
    state: HomeSharedState,
    appTabs: List<BrowserTabState>,
    callbacks: HomeSharedCallbacks,
    defaultAppCategoryId: String,
    quickAccessReturnKey: MutableState<String?>,
    focusedRomCategoryId: MutableState<String?>,
    lastSelectedRomCategoryId: MutableState<String?>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    activeAppCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>,
    focusedAppCategoryId: MutableState<String?>,
    activeRomCategoryId: MutableState<String?>,
    focusedRomCategory: MutableState<RomCategorySelection?>,
    xmbReturnFromRomBrowser: MutableState<Boolean>,
    romXmbExitProgressTarget: MutableFloatState,
    romXmbExitInProgress: MutableState<Boolean>,
    xmbReturnFromAppBrowser: MutableState<Boolean>,
    appXmbExitProgressTarget: MutableFloatState,
    appXmbExitInProgress: MutableState<Boolean>,
    delta: Int,
) {
    val sections = HomePrimarySection.entries
    val current = activeSection.value
    // The double modulo keeps the index in range even for a negative delta. Example with five
    // sections: ordinal 0 and delta -1 gives (-1 % 5 + 5) % 5 = 4, the last section; ordinal 4 and
    // delta 1 gives (5 % 5 + 5) % 5 = 0, the first.
    val next = sections[((current.ordinal + delta) % sections.size + sections.size) % sections.size]
    // A delta that lands back on the current section, such as 0 or a multiple of the section
    // count, returns before any sound plays or any state changes.
    if (next == current) return
    uiSoundController.play(if (next == HomePrimarySection.Friends) UiSoundEffect.FriendsTab else UiSoundEffect.Navigation)
    callbacks.onClearSelection()

    // An open console becomes both the last selected and the focused ROM category, so coming back
    // to Roms highlights it instead of an older focus. The app category below is handled the same
    // way.
    if (activeRomCategoryId.value != null) {
        lastSelectedRomCategoryId.value = activeRomCategoryId.value
        focusedRomCategoryId.value = activeRomCategoryId.value
    }
    if (activeAppCategoryId.value != null) {
        lastSelectedAppCategoryId.value = activeAppCategoryId.value
        focusedAppCategoryId.value = activeAppCategoryId.value
    }
    // The empty query is sent only when a search was active, so leaving a section without a search
    // triggers no query change.
    if (isSearchActive.value) {
        isSearchActive.value = false
        callbacks.onSearchQueryChange("")
    }
    // These resets run whatever the target section is. No console or app category stays open, and
    // the exit flags of both browsers are cleared with their progress targets set back to 1f.
    isEditing.value = false
    activeRomCategoryId.value = null
    activeAppCategoryId.value = null
    xmbReturnFromRomBrowser.value = false
    romXmbExitInProgress.value = false
    romXmbExitProgressTarget.floatValue = 1f
    xmbReturnFromAppBrowser.value = false
    appXmbExitInProgress.value = false
    appXmbExitProgressTarget.floatValue = 1f

    when (next) {
        HomePrimarySection.Home -> quickAccessReturnKey.value = null
        HomePrimarySection.Roms -> {
            // The focused ROM category wins over the last selected one. When neither id matches a
            // tab in the shared browser state, the stored focused selection is cleared.
            val romTabId = focusedRomCategoryId.value ?: lastSelectedRomCategoryId.value
            val romTab = state.browserState.tabs.firstOrNull { it.id == romTabId }
            if (romTab == null) {
                focusedRomCategory.value = null
            }
        }
        HomePrimarySection.Apps -> {
            val appTabId = focusedAppCategoryId.value ?: lastSelectedAppCategoryId.value
            // A remembered app category that is missing from appTabs, or no remembered category at
            // all, falls back to defaultAppCategoryId if appTabs holds it. Otherwise it falls back
            // to the first tab, or to null when appTabs is empty.
            if (appTabs.none { it.id == appTabId }) {
                focusedAppCategoryId.value = appTabs.firstOrNull { it.id == defaultAppCategoryId }?.id
                    ?: appTabs.firstOrNull()?.id
            }
        }
        HomePrimarySection.RetroAchievements, HomePrimarySection.Friends -> Unit
    }
    // The section is written last, after the category, search and focus state for it is final.
    activeSection.value = next
}

/**
 * The title of the ROM section's menu: the open console's name; null when none is open.
 */
internal fun romContextTitle(
    tabs: List<BrowserTabState>,
    browserState: HomeSharedState,
    context: Context,
    activeRomCategoryId: MutableState<String?>,
): String? {
    // Without an open console there is no title. The id is looked up first in tabs and then in the
    // shared browser tabs, and a blank label also gives null.
    val activeId = activeRomCategoryId.value ?: return null
    return (tabs.firstOrNull { it.id == activeId } ?: browserState.browserState.tabs.firstOrNull { it.id == activeId })
        ?.label
        ?.takeIf { it.isNotBlank() }
}

/**
 * The title of the Apps section's menu: the open app category's name; null when none is open.
 */
internal fun appContextTitle(
    browserState: HomeSharedState,
    context: Context,
    activeAppCategoryId: MutableState<String?>,
): String? {
    // Only the shared browser tabs are searched here; a missing tab or a blank label gives null.
    val activeId = activeAppCategoryId.value ?: return null
    return browserState.browserState.tabs.firstOrNull { it.id == activeId }?.label?.takeIf { it.isNotBlank() }
}
