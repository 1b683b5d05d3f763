/*
 * Handles choosing a ROM category tab: plays the enter sound, clears pending exit state, makes the
 * tab the active category with search off, then reports the tab id.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RomCategorySelectedHandler(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val xmbReturnFromRomBrowser: MutableState<Boolean>,
    private val romXmbExitProgressTarget: MutableFloatState,
    private val romXmbExitInProgress: MutableState<Boolean>,
    private val activeRomCategoryId: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>
) : (BrowserTabState) -> Unit {
    override fun invoke(tab: BrowserTabState) {
        uiSoundController.play(UiSoundEffect.EnterConsolesApps)
        lastSelectedRomCategoryId.value = tab.id
        xmbReturnFromRomBrowser.value = false
        // The exit target is set to 1f and the in-progress flag cleared, so no earlier exit stays
        // pending.
        romXmbExitProgressTarget.floatValue = 1f
        romXmbExitInProgress.value = false
        activeRomCategoryId.value = tab.id
        isSearchActive.value = false
        // Called last, so the callback sees category and search state already updated.
        callbacks.onTabSelected(tab.id)
    }
}
