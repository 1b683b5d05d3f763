/*
 * Increments exactly one of seven integer focus signals, chosen by the origin that the dialog-menu
 * state reports. The origin is read through the host getter when the callback runs, not when it is
 * built, so the same instance follows later origin changes. Each branch reads its signal through
 * the matching getter, adds one and passes the sum to the matching setter, and no other signal is
 * touched.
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

// Bumps the focus signal of the section the dialog menu was opened from.
internal class ContextMenuOriginFocusBump(
    private val dialogMenuOrigin: MutableState<com.calnovik.launcher.ui.home.shared.ContextMenuOrigin?>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
) : () -> Unit {
    /**
     * Example: when the origin is RomBrowser and romBrowserFocusSignal holds 4, that signal's
     * setter receives 5 and the other six signals are left alone.
     */
    override fun invoke() {
        // A null origin returns before any signal is read. Any origin value not named in the
        // branches below falls to the else branch and changes nothing.
        when (getDialogMenuOrigin(dialogMenuOrigin) ?: return) {
            // Home maps to the quick-access signal. Adding one to Int.MAX_VALUE wraps to
            // Int.MIN_VALUE, which still differs from the previous value.
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.Home -> setQuickAccessFocusSignal(quickAccessFocusSignal, getQuickAccessFocusSignal(quickAccessFocusSignal) + 1)
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.RomCategory -> setRomCategoryFocusSignal(romCategoryFocusSignal, getRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.RomBrowser -> setRomBrowserFocusSignal(romBrowserFocusSignal, getRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
            // The app and ROM origins each have separate category and browser signals, so bumping
            // one leaves the other unchanged.
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.AppCategory -> setAppsCategoryFocusSignal(appsCategoryFocusSignal, getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.AppBrowser -> setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.RetroAchievements -> setRetroFocusSignal(retroFocusSignal, getRetroFocusSignal(retroFocusSignal) + 1)
            com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.Friends -> setFriendsFocusSignal(friendsFocusSignal, getFriendsFocusSignal(friendsFocusSignal) + 1)
            else -> Unit
        }
    }
}
