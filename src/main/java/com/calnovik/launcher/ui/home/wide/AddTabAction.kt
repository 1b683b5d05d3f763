/*
 * Opens the console dialog for adding a tab. The shared callbacks are told that adding has begun,
 * then the shared dialog state switches to the add/edit console menu, and then the focus key
 * counter is bumped. The remembered factory returns the same instance until one of its three keys
 * changes.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

@Composable
internal fun rememberAddTabAction(
    callbacks: HomeSharedCallbacks,
    homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    newDialogFocusKey: MutableIntState,
) = remember(callbacks, homeDialogMenuState, newDialogFocusKey) {
    AddTabAction(
        callbacks = callbacks,
        homeDialogMenuState = homeDialogMenuState,
        newDialogFocusKey = newDialogFocusKey,
    )
}

internal class AddTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onBeginAddTab()
        // The first AddEditConsole argument is false here, while EditTabAction passes true and a
        // tab id.
        homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(false)
        // A new key value lets the opened dialog take focus.
        newDialogFocusKey.intValue = newDialogFocusKey.intValue + 1
    }
}
