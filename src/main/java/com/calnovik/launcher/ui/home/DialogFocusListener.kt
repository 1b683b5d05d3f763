/*
 * Copies focus callbacks into shared state. Each change writes whether this node or any child
 * holds focus into dialogHasFocus, so readers of that state recompose.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class DialogFocusListener(private val dialogHasFocus: MutableState<Boolean>) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        dialogHasFocus.value = focusState.hasFocus
    }
}
