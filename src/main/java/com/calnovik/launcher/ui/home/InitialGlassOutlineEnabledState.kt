/*
 * Builds a new Compose mutable state holding the initial glass outline setting from shared state;
 * writes to it leave shared state unchanged.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class InitialGlassOutlineEnabledState(
    private val state: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(state.initialGlassOutlineEnabled)
}
