/*
 * A zero-argument factory that returns a new Long state starting at 0L on every call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IisuSettingsAutoOpenSubPageRequestIdInitializer : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> = mutableStateOf(0L)
}
