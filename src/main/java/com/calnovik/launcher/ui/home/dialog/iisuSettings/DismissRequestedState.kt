package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory that creates a new Compose Boolean state, starting false, each time it is invoked.
 */
internal object DismissRequestedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
