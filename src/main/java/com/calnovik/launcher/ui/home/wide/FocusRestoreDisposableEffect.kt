/*
 * Builds the dispose half of a Compose DisposableEffect: when the effect leaves composition, it
 * picks one focus counter and raises it by one. It reads the progress dialog state, home dialog
 * menu state and menu origin through HomeScreenRuntimeHost getters, and writes counters through
 * the matching setters, so every counter is shared with whatever composables hold the same state
 * objects. The checks run in a fixed order: a showing progress dialog stops everything, then an
 * open menu, and only then the recorded origin. At most one counter changes per dispose, and
 * Kotlin Int addition wraps from Int.MAX_VALUE to Int.MIN_VALUE.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setAppsBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setAppsCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setContextMenuFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setFriendsFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setQuickAccessFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRetroFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRomBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getContextMenuFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getDialogMenuOrigin
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getQuickAccessFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getRomBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getAppsCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getAppsBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getRetroFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getFriendsFocusSignal
import com.calnovik.launcher.ui.home.getProgressDialogState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

/**
 * The class is itself a (DisposableEffectScope) -> DisposableEffectResult, so an instance can be
 * passed directly as a DisposableEffect block. It stores state holders rather than values, so
 * dispose sees the state as it is at disposal time, not at construction.
 */
internal class FocusRestoreDisposableEffect(
    private val currentProgressDialogStateDelegate: State<ContextMenuProgressDialogState?>,
    private val currentHomeDialogMenuStateDelegate: State<HomeDialogMenuState>,
    private val contextMenuFocusKeyDelegate: MutableState<Int>,
    private val newDialogFocusKeyDelegate: MutableIntState,
    private val currentDialogMenuOriginDelegate: State<ContextMenuOrigin?>,
    private val quickAccessFocusSignalDelegate: MutableIntState,
    private val romCategoryFocusSignalDelegate: MutableIntState,
    private val romBrowserFocusSignalDelegate: MutableIntState,
    private val appsCategoryFocusSignalDelegate: MutableIntState,
    private val appsBrowserFocusSignalDelegate: MutableIntState,
    private val retroFocusSignalDelegate: MutableIntState,
    private val friendsFocusSignalDelegate: MutableIntState
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope argument is not used and nothing runs at setup; all the work happens in dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        object : DisposableEffectResult {
            // On dispose, bumps the focus signal of whatever should take focus next:
            // the still-open dialog menu, or the section the menu was opened from.
            override fun dispose() {
                // While any progress dialog state is set, dispose returns without touching a
                // counter, so neither the menu keys nor the section signals move.
                if (getProgressDialogState(currentProgressDialogStateDelegate) != null) {
                    return
                }
                // Every menu state other than Hidden counts as open, and origin is never consulted
                // in that case.
                if (getHomeDialogMenuState(currentHomeDialogMenuStateDelegate) != HomeDialogMenuState.Hidden) {
                    // TopLevel bumps the context menu key, and every other non-Hidden state bumps
                    // the new dialog key. For example, TopLevel with the context key at 3 sets it
                    // to 4 and leaves the new dialog key as it was.
                    if (getHomeDialogMenuState(currentHomeDialogMenuStateDelegate) is HomeDialogMenuState.TopLevel) {
                        // This key lives in a MutableState<Int>, not a MutableIntState like the
                        // others, so it uses its own getter and setter pair.
                        setContextMenuFocusKey(
                            contextMenuFocusKeyDelegate,
                            getContextMenuFocusKey(contextMenuFocusKeyDelegate) + 1
                        )
                    } else {
                        setNewDialogFocusKey(
                            newDialogFocusKeyDelegate,
                            getNewDialogFocusKey(newDialogFocusKeyDelegate) + 1
                        )
                    }
                    // Returning here keeps the section signals unchanged whenever a menu is still
                    // open.
                    return
                }
                // With the menu Hidden, the origin maps one to one onto a section counter. For
                // example, origin RomBrowser with its signal at 7 sets it to 8, and the other six
                // signals stay as they are.
                when (getDialogMenuOrigin(currentDialogMenuOriginDelegate)) {
                    ContextMenuOrigin.Home ->
                        setQuickAccessFocusSignal(
                            quickAccessFocusSignalDelegate,
                            getQuickAccessFocusSignal(quickAccessFocusSignalDelegate) + 1
                        )

                    ContextMenuOrigin.RomCategory ->
                        setRomCategoryFocusSignal(
                            romCategoryFocusSignalDelegate,
                            getRomCategoryFocusSignal(romCategoryFocusSignalDelegate) + 1
                        )

                    ContextMenuOrigin.RomBrowser ->
                        setRomBrowserFocusSignal(
                            romBrowserFocusSignalDelegate,
                            getRomBrowserFocusSignal(romBrowserFocusSignalDelegate) + 1
                        )

                    ContextMenuOrigin.AppCategory ->
                        setAppsCategoryFocusSignal(
                            appsCategoryFocusSignalDelegate,
                            getAppsCategoryFocusSignal(appsCategoryFocusSignalDelegate) + 1
                        )

                    ContextMenuOrigin.AppBrowser ->
                        setAppsBrowserFocusSignal(
                            appsBrowserFocusSignalDelegate,
                            getAppsBrowserFocusSignal(appsBrowserFocusSignalDelegate) + 1
                        )

                    ContextMenuOrigin.RetroAchievements ->
                        setRetroFocusSignal(
                            retroFocusSignalDelegate,
                            getRetroFocusSignal(retroFocusSignalDelegate) + 1
                        )

                    ContextMenuOrigin.Friends ->
                        setFriendsFocusSignal(
                            friendsFocusSignalDelegate,
                            getFriendsFocusSignal(friendsFocusSignalDelegate) + 1
                        )

                    // With no origin recorded, no counter changes, so disposal has no visible
                    // effect.
                    null -> Unit
                }
            }
        }
}
