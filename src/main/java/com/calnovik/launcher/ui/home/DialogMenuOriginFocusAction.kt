/*
 * Turns the stored dialog menu origin into a focus request. When invoked as a plain () -> Unit, it
 * reads the origin through HomeScreenRuntimeHost and raises by one the int signal held for the
 * matching home section. The signals of all other sections stay untouched.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin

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
        // A null origin leaves no section to send focus back to, so the call returns without
        // touching any signal.
        val origin = HomeScreenRuntimeHost.getDialogMenuOrigin(dialogMenuOrigin) ?: return
        // Origins not listed below fall to the empty else branch, so they change nothing.
        when (origin) {
            // Each branch reads and writes through the host rather than the state directly. Adding
            // 1 always yields a new value, for example 3 becomes 4, and Int.MAX_VALUE wraps to
            // Int.MIN_VALUE, which still differs from the old value. A Compose state write only
            // registers as a change when the value differs, so this lets repeated requests for the
            // same section each count.
            ContextMenuOrigin.Home -> HomeScreenRuntimeHost.setQuickAccessFocusSignal(quickAccessFocusSignal, HomeScreenRuntimeHost.getQuickAccessFocusSignal(quickAccessFocusSignal) + 1)
            ContextMenuOrigin.RomCategory -> HomeScreenRuntimeHost.setRomCategoryFocusSignal(romCategoryFocusSignal, HomeScreenRuntimeHost.getRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
            ContextMenuOrigin.RomBrowser -> HomeScreenRuntimeHost.setRomBrowserFocusSignal(romBrowserFocusSignal, HomeScreenRuntimeHost.getRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
            ContextMenuOrigin.AppCategory -> HomeScreenRuntimeHost.setAppsCategoryFocusSignal(appsCategoryFocusSignal, HomeScreenRuntimeHost.getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
            ContextMenuOrigin.AppBrowser -> HomeScreenRuntimeHost.setAppsBrowserFocusSignal(appsBrowserFocusSignal, HomeScreenRuntimeHost.getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
            ContextMenuOrigin.RetroAchievements -> HomeScreenRuntimeHost.setRetroFocusSignal(retroFocusSignal, HomeScreenRuntimeHost.getRetroFocusSignal(retroFocusSignal) + 1)
            ContextMenuOrigin.Friends -> HomeScreenRuntimeHost.setFriendsFocusSignal(friendsFocusSignal, HomeScreenRuntimeHost.getFriendsFocusSignal(friendsFocusSignal) + 1)
            else -> {}
        }
    }
}
