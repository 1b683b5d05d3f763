/*
 * Returns the current surfaceHasFocus value, so snapshotFlow can observe it.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class SurfaceHasFocusLambda(private val surfaceHasFocus: MutableState<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = surfaceHasFocus.value
}
