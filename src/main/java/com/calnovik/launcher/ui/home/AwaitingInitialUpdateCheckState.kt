/*
 * This is a singleton factory, and every invoke returns a separate holder that starts at true.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AwaitingInitialUpdateCheckState : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> =
        mutableStateOf(true)
}
