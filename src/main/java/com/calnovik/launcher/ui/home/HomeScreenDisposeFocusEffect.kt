/*
 * Runs as a DisposableEffect body whose only work is a dispose handler that hands focus back when
 * the dialog host leaves composition. It picks one target by priority: an open menu first, then a
 * progress dialog, then the section the menu came from. It then bumps that target's counter.
 * Incrementing rather than assigning gives a new value on every dispose, even when the same target
 * was chosen last time.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

/**
 * DisposableEffect body of the home screen dialog host. The dispose handler it
 * registers receives the current dialog states and all section focus signals.
 */
internal class HomeScreenDisposeFocusEffect(
    private val currentProgressDialogState: State<ContextMenuProgressDialogState?>,
    private val currentHomeDialogMenuState: State<HomeDialogMenuState?>,
    private val contextMenuFocusKey: MutableState<Int>,
    private val newDialogFocusKey: MutableIntState,
    private val currentDialogMenuOrigin: State<ContextMenuOrigin?>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The handler reads the holders when the effect leaves composition: an open dialog takes
        // focus back, else the section the dialog was opened from does.
        return scope.onDispose {
            // Read once into a local so the null check and the Hidden comparison see the same
            // value.
            val menuState = currentHomeDialogMenuState.value
            when {
                // Hidden counts as no menu: with the menu Hidden and a progress dialog set, the
                // next branch runs instead.
                menuState != null && menuState != HomeDialogMenuState.Hidden -> newDialogFocusKey.intValue += 1
                // This key is a MutableState<Int>, not a MutableIntState, so it is bumped through
                // value.
                currentProgressDialogState.value != null -> contextMenuFocusKey.value += 1
                else -> when (currentDialogMenuOrigin.value) {
                    ContextMenuOrigin.Home -> quickAccessFocusSignal.intValue += 1
                    ContextMenuOrigin.RomCategory -> romCategoryFocusSignal.intValue += 1
                    ContextMenuOrigin.RomBrowser -> romBrowserFocusSignal.intValue += 1
                    ContextMenuOrigin.AppCategory -> appsCategoryFocusSignal.intValue += 1
                    ContextMenuOrigin.AppBrowser -> appsBrowserFocusSignal.intValue += 1
                    ContextMenuOrigin.RetroAchievements -> retroFocusSignal.intValue += 1
                    ContextMenuOrigin.Friends -> friendsFocusSignal.intValue += 1
                    // With no recorded origin nothing is bumped, so no section is asked to take
                    // focus.
                    null -> Unit
                }
            }
        }
    }
}
