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

    /**
     * The dialog states and focus signals are handed over as State holders rather than their
     * current values. The dispose handler therefore reads whatever they hold when the effect
     * leaves composition, not what they held when it started.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The result of this call is what Compose runs on dispose. Many arguments share a type, so
        // a swapped pair would still compile but pass the wrong focus signal. Keep the order
        // matched to the callee.
        return `HomeScreenRuntimeHost$HomeScreenContent$1$1$89$5$3$100$1$1$invoke$$inlined$onDispose$1`(
            currentProgressDialogState,
            currentHomeDialogMenuState,
            contextMenuFocusKey,
            newDialogFocusKey,
            currentDialogMenuOrigin,
            quickAccessFocusSignal,
            romCategoryFocusSignal,
            romBrowserFocusSignal,
            appsCategoryFocusSignal,
            appsBrowserFocusSignal,
            retroFocusSignal,
            friendsFocusSignal
        ) as DisposableEffectResult
    }
}
