package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory that returns a new Compose state holding a Long, starting at 0, on each call.
 */
internal object ConsumedAutoOpenSubPageRequestIdState : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> = mutableStateOf(0L)
}
