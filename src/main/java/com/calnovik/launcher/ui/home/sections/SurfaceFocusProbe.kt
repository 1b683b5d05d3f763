/*
 * Reads the current focus flag, so a snapshot flow that calls it tracks the flag.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState

internal class SurfaceFocusProbe(
    private val surfaceHasFocus: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return surfaceHasFocus.value
    }
}
