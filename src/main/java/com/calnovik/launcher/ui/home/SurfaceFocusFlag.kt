/*
 * Wraps a focus flag in a lambda for snapshotFlow.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

/**
 * Reads the state on each call, so snapshotFlow tracks it.
 */
internal fun surfaceFocusFlag(surfaceHasFocus: MutableState<Boolean>) = {
    surfaceHasFocus.value
}
