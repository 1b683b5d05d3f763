/*
 * Suspends until a shared focus flag turns true.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Reads the flag through surfaceFocusFlag and returns true right away if it is already set.
 */
private suspend fun awaitSurfaceFocus(surfaceHasFocus: MutableState<Boolean>): Boolean {
    return snapshotFlow(surfaceFocusFlag(surfaceHasFocus)).first(::isSurfaceFocused)
}
