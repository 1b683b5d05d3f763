/*
 * Serves as a factory that creates a new Compose long state, starting at 0L, on each invocation.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IisuSettingsAutoOpenSubPageRequestIdState : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> {
        return mutableStateOf(0L)
    }
}
