/*
 * Focus-change callback that copies whether the element is focused into shared Compose state, so
 * readers of that state recompose on each change.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class FocusStateHandler(
    private val hasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        hasFocus.value = focusState.isFocused
    }
}
