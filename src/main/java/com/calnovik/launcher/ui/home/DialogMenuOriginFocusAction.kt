package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin

/**
 * Holds one focus signal per home section; invoke touches at most one of them per call.
 */
internal class DialogMenuOriginFocusAction(
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState
) : () -> Unit {
    // Bumps the focus signal of the section the dialog menu was opened from.
    override fun invoke() {
        // A null origin means no section to refocus, so nothing is bumped.
        val origin = HomeScreenRuntimeHost.HomeScreenContent.getDialogMenuOrigin(dialogMenuOrigin) ?: return
        // Each signal is raised by one from its current value; focus code keyed on the count
        // reacts to the change, so repeated opens from the same section still refocus. Only the
        // signal matching the origin changes.
        when (origin) {
            ContextMenuOrigin.Home -> HomeScreenRuntimeHost.HomeScreenContent.setQuickAccessFocusSignal(quickAccessFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getQuickAccessFocusSignal(quickAccessFocusSignal) + 1)
            ContextMenuOrigin.RomCategory -> HomeScreenRuntimeHost.HomeScreenContent.setRomCategoryFocusSignal(romCategoryFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
            ContextMenuOrigin.RomBrowser -> HomeScreenRuntimeHost.HomeScreenContent.setRomBrowserFocusSignal(romBrowserFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
            ContextMenuOrigin.AppCategory -> HomeScreenRuntimeHost.HomeScreenContent.setAppsCategoryFocusSignal(appsCategoryFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
            ContextMenuOrigin.AppBrowser -> HomeScreenRuntimeHost.HomeScreenContent.setAppsBrowserFocusSignal(appsBrowserFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
            ContextMenuOrigin.RetroAchievements -> HomeScreenRuntimeHost.HomeScreenContent.setRetroFocusSignal(retroFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getRetroFocusSignal(retroFocusSignal) + 1)
            ContextMenuOrigin.Friends -> HomeScreenRuntimeHost.HomeScreenContent.setFriendsFocusSignal(friendsFocusSignal, HomeScreenRuntimeHost.HomeScreenContent.getFriendsFocusSignal(friendsFocusSignal) + 1)
            else -> {}
        }
    }
}
