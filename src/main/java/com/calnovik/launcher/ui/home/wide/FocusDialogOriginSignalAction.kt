/*
 * Uses the stored dialog-menu origin to pick one of seven integer focus signals and raise it by
 * one, so each call leaves that signal with a value it did not have before. The origin is read
 * through a host getter. Each signal is read and then written back one higher through its own host
 * getter and setter pair. Nothing changes when no origin is stored, or when the origin matches
 * none of the seven listed cases.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getAppsBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getAppsCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getDialogMenuOrigin
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getFriendsFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getQuickAccessFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getRetroFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getRomBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setAppsBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setAppsCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setFriendsFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setQuickAccessFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRetroFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRomBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRomCategoryFocusSignal
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin

// Bumps the focus signal of the section the dialog menu was opened from.
internal class FocusDialogOriginSignalAction(
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // A null origin returns here before the when, so no signal is touched.
        val origin = getDialogMenuOrigin(dialogMenuOrigin) ?: return
        // Each branch reads and then writes, so an origin of Home with a quick-access signal of 4
        // leaves it at 5. Home maps to the quick-access signal, not to a signal named after it. An
        // origin outside these seven cases falls to the else branch and leaves every signal as it
        // was. At Int.MAX_VALUE the plus one wraps to Int.MIN_VALUE.
        when (origin) {
            ContextMenuOrigin.Home -> setQuickAccessFocusSignal(quickAccessFocusSignal, getQuickAccessFocusSignal(quickAccessFocusSignal) + 1)
            ContextMenuOrigin.RomCategory -> setRomCategoryFocusSignal(romCategoryFocusSignal, getRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
            ContextMenuOrigin.RomBrowser -> setRomBrowserFocusSignal(romBrowserFocusSignal, getRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
            ContextMenuOrigin.AppCategory -> setAppsCategoryFocusSignal(appsCategoryFocusSignal, getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
            ContextMenuOrigin.AppBrowser -> setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
            ContextMenuOrigin.RetroAchievements -> setRetroFocusSignal(retroFocusSignal, getRetroFocusSignal(retroFocusSignal) + 1)
            ContextMenuOrigin.Friends -> setFriendsFocusSignal(friendsFocusSignal, getFriendsFocusSignal(friendsFocusSignal) + 1)
            else -> Unit
        }
    }
}
