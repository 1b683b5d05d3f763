/*
 * Serves as a factory that creates a new Compose boolean state, starting true, on each invocation.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AwaitingInitialUpdateCheckState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
