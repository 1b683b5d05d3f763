/*
 * Factory that wraps the starting force-old-layout flag from shared state in a new Compose mutable
 * state on each call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class InitialForceOldLayoutState(
    private val state: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(state.initialForceOldLayout)
}
