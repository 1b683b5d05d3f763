/*
 * Creates a new focused-index state starting at 0, separate for every call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object ContextMenuFocusedIndexInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
