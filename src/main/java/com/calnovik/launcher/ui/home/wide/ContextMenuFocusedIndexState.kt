/*
 * Serves as a factory that creates a new Compose integer state, starting at zero, on each
 * invocation.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object ContextMenuFocusedIndexState : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
