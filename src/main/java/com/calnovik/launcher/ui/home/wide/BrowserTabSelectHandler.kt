/*
 * Selects a ROM browser tab by playing a sound, recording the tab as both the last selected and
 * the active ROM category, and leaving search. It then notifies the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setActiveRomCategoryId
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setLastSelectedRomCategoryId
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setSearchActive
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BrowserTabSelectHandler(
    private val uiSoundController: UiSoundController,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val activeRomCategoryId: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
) : (BrowserTabState) -> Unit {
    override fun invoke(tab: BrowserTabState) {
        // The sound plays first, before any state changes, on every selection, including when the
        // tab is already active.
        uiSoundController.play(UiSoundEffect.EnterConsolesApps)
        setLastSelectedRomCategoryId(lastSelectedRomCategoryId, tab.id)
        setActiveRomCategoryId(activeRomCategoryId, tab.id)
        // Selecting a tab always turns search off, so the tab's contents show instead of search
        // results.
        setSearchActive(isSearchActive, false)
        // The shared callback runs after the local category ids and search flag are written, so it
        // sees the updated state.
        sharedCallbacks.onTabSelected(tab.id)
    }
}
