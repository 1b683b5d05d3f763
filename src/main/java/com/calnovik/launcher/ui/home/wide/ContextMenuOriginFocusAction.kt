/*
 * Turns the recorded context-menu origin into a focus request: invoking the object increments the
 * one counter that matches dialogMenuOrigin and leaves the other six untouched. The counters are
 * shared MutableIntState holders, so Compose code reading them sees the increment. Invoking it
 * when no origin is set changes nothing.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin

internal class ContextMenuOriginFocusAction(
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
        // Bump the focus signal of the section the dialog was opened from
        when (dialogMenuOrigin.value) {
            // Only the change matters, not the number itself: 3 becomes 4, and even Int.MAX_VALUE
            // wraps to Int.MIN_VALUE, which still differs from the old value.
            ContextMenuOrigin.Home -> quickAccessFocusSignal.intValue =
                quickAccessFocusSignal.intValue + 1
            ContextMenuOrigin.RomCategory -> romCategoryFocusSignal.intValue =
                romCategoryFocusSignal.intValue + 1
            ContextMenuOrigin.RomBrowser -> romBrowserFocusSignal.intValue =
                romBrowserFocusSignal.intValue + 1
            ContextMenuOrigin.AppCategory -> appsCategoryFocusSignal.intValue =
                appsCategoryFocusSignal.intValue + 1
            ContextMenuOrigin.AppBrowser -> appsBrowserFocusSignal.intValue =
                appsBrowserFocusSignal.intValue + 1
            ContextMenuOrigin.RetroAchievements -> retroFocusSignal.intValue =
                retroFocusSignal.intValue + 1
            ContextMenuOrigin.Friends -> friendsFocusSignal.intValue =
                friendsFocusSignal.intValue + 1
            // With no origin recorded, no section is asked to take focus again.
            null -> Unit
        }
    }
}
