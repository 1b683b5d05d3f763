/*
 * A (Boolean) -> Unit function object that forwards its argument to
 * setShowSystemContextMenuActions together with the held state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ShowSystemContextMenuActionsSetter(
    private val showSystemContextMenuActionsState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        setShowSystemContextMenuActions(showSystemContextMenuActionsState, value)
    }
}
