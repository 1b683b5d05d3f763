/*
 * Picks one of seven per-screen focus counters based on the context-menu origin held in shared
 * Compose state, then increments that counter. All reads and writes go through
 * HomeScreenRuntimeHost getters and setters. Every counter is passed in at construction and shared
 * with the caller. Because the class is itself a () -> Unit, it can be handed out anywhere a plain
 * callback is expected.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin

// Bumps the focus signal of the screen the dialog menu was opened from.
private class FocusSignalForOrigin(
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The origin is read through the host getter. When it is null the method returns at once
        // and every counter keeps its value.
        val origin = HomeScreenRuntimeHost.getDialogMenuOrigin(dialogMenuOrigin) ?: return
        // Exactly one branch runs per call, chosen by equality on the origin. For example, origin
        // RomBrowser with romBrowserFocusSignal at 4 stores 5 there and leaves the other six
        // counters alone. An origin matched by none of the branches changes nothing. Each
        // increment is a separate read then write, and at Int.MAX_VALUE the + 1 wraps to
        // Int.MIN_VALUE.
        if (origin == ContextMenuOrigin.Home) {
            HomeScreenRuntimeHost.setQuickAccessFocusSignal(
                quickAccessFocusSignal,
                HomeScreenRuntimeHost.getQuickAccessFocusSignal(quickAccessFocusSignal) + 1
            )
        } else if (origin == ContextMenuOrigin.RomCategory) {
            HomeScreenRuntimeHost.setRomCategoryFocusSignal(
                romCategoryFocusSignal,
                HomeScreenRuntimeHost.getRomCategoryFocusSignal(romCategoryFocusSignal) + 1
            )
        } else if (origin == ContextMenuOrigin.RomBrowser) {
            HomeScreenRuntimeHost.setRomBrowserFocusSignal(
                romBrowserFocusSignal,
                HomeScreenRuntimeHost.getRomBrowserFocusSignal(romBrowserFocusSignal) + 1
            )
        } else if (origin == ContextMenuOrigin.AppCategory) {
            HomeScreenRuntimeHost.setAppsCategoryFocusSignal(
                appsCategoryFocusSignal,
                HomeScreenRuntimeHost.getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1
            )
        } else if (origin == ContextMenuOrigin.AppBrowser) {
            HomeScreenRuntimeHost.setAppsBrowserFocusSignal(
                appsBrowserFocusSignal,
                HomeScreenRuntimeHost.getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1
            )
        } else if (origin == ContextMenuOrigin.RetroAchievements) {
            HomeScreenRuntimeHost.setRetroFocusSignal(
                retroFocusSignal,
                HomeScreenRuntimeHost.getRetroFocusSignal(retroFocusSignal) + 1
            )
        } else if (origin == ContextMenuOrigin.Friends) {
            HomeScreenRuntimeHost.setFriendsFocusSignal(
                friendsFocusSignal,
                HomeScreenRuntimeHost.getFriendsFocusSignal(friendsFocusSignal) + 1
            )
        }
    }
}
