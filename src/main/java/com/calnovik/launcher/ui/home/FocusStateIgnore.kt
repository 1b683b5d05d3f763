/*
 * Callback that discards every FocusState it receives, doing nothing.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.focus.FocusState

private object FocusStateIgnore : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // no-op
    }
}
