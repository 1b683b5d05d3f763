/*
 * After a dialog closes, returns focus to the home section that opened it by incrementing that
 * section's focus-signal counter. The origin is read from shared dialog state, and each handled
 * origin maps to exactly one MutableIntState. Counters are only incremented, never reset, so any
 * code keyed on a counter sees a new number after each dialog. Origins without a branch here leave
 * every counter unchanged.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin

internal class FocusSignalResetAction(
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
        // A null origin means no opening section is recorded, so the method returns without
        // touching any counter.
        val origin = HomeScreenRuntimeHost.getDialogMenuOrigin(dialogMenuOrigin) ?: return
        // Bump the focus signal of the section the dialog was opened from.
        when (origin) {
            // Each branch reads the current counter through the host and writes it back plus one.
            // For example, a menu opened from RomBrowser with its signal at 3 leaves that signal
            // at 4 and every other counter as it was.
            ContextMenuOrigin.Home -> HomeScreenRuntimeHost.setQuickAccessFocusSignal(
                quickAccessFocusSignal,
                HomeScreenRuntimeHost.getQuickAccessFocusSignal(quickAccessFocusSignal) + 1
            )

            ContextMenuOrigin.RomCategory -> HomeScreenRuntimeHost.setRomCategoryFocusSignal(
                romCategoryFocusSignal,
                HomeScreenRuntimeHost.getRomCategoryFocusSignal(romCategoryFocusSignal) + 1
            )

            ContextMenuOrigin.RomBrowser -> HomeScreenRuntimeHost.setRomBrowserFocusSignal(
                romBrowserFocusSignal,
                HomeScreenRuntimeHost.getRomBrowserFocusSignal(romBrowserFocusSignal) + 1
            )

            ContextMenuOrigin.AppCategory -> HomeScreenRuntimeHost.setAppsCategoryFocusSignal(
                appsCategoryFocusSignal,
                HomeScreenRuntimeHost.getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1
            )

            ContextMenuOrigin.AppBrowser -> HomeScreenRuntimeHost.setAppsBrowserFocusSignal(
                appsBrowserFocusSignal,
                HomeScreenRuntimeHost.getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1
            )

            ContextMenuOrigin.RetroAchievements -> HomeScreenRuntimeHost.setRetroFocusSignal(
                retroFocusSignal,
                HomeScreenRuntimeHost.getRetroFocusSignal(retroFocusSignal) + 1
            )

            ContextMenuOrigin.Friends -> HomeScreenRuntimeHost.setFriendsFocusSignal(
                friendsFocusSignal,
                HomeScreenRuntimeHost.getFriendsFocusSignal(friendsFocusSignal) + 1
            )

            else -> Unit
        }
    }
}
