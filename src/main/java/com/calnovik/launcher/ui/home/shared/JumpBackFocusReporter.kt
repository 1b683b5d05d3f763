package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.focus.FocusState

/**
 * Records whether the tile currently has focus.
 */
private class JumpBackFocusReporter(
    private val onSetHasFocus: (Boolean) -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Only the focused flag is kept; other parts of the focus state are dropped.
        onSetHasFocus(state.isFocused)
    }
}
