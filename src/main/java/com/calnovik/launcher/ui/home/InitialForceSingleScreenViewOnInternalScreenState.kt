/*
 * Creates a fresh Compose mutable state seeded from shared state with the initial flag that forces
 * single-screen view on the internal screen.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class InitialForceSingleScreenViewOnInternalScreenState(
    private val state: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(state.initialForceSingleScreenViewOnInternalScreen)
}
