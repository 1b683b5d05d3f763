/*
 * Builds a fresh Compose MutableState<Boolean> each time it is invoked, starting from the shared
 * state's initialHapticsEnabled value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class HapticsEnabledStateFactory(
    private val thisRun: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(thisRun.initialHapticsEnabled)
}
