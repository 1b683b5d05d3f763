/*
 * Selecting a tab plays the enter sound, marks the tab as both last selected and active, and
 * leaves search before notifying the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/** Selects an app category tab, leaving search and notifying the shared callbacks. */
internal class BrowserTabSelectedHandler(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val lastSelectedAppCategoryIdDelegate: MutableState<String?>,
    private val activeAppCategoryIdDelegate: MutableState<String?>,
    private val isSearchActiveDelegate: MutableState<Boolean>,
) : (BrowserTabState) -> Unit {
    override fun invoke(tab: BrowserTabState) {
        uiSoundController.play(UiSoundEffect.EnterConsolesApps)
        this.lastSelectedAppCategoryIdDelegate.value = tab.id
        this.activeAppCategoryIdDelegate.value = tab.id
        this.isSearchActiveDelegate.value = false
        // The callback runs last, after the ids and the search flag are updated, so it sees the
        // tab already active and search off.
        this.callbacks.onTabSelected(tab.id)
    }
}
