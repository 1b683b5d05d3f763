/*
 * Factory that returns a new Boolean state. Its starting value is read from the shared state's
 * initial profile nudge flag when called.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class ShouldNudgeProfileState(
    private val sharedState: HomeSharedState
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(sharedState.initialProfileNudgeEnabled)
}
