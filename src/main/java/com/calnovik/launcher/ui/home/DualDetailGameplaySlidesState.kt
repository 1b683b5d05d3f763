/*
 * Supplies a new Compose MutableState<Boolean> seeded from the shared state's initial
 * gameplay-slides flag; each call creates a separate state object.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeSharedState

private class DualDetailGameplaySlidesState(
    private val sharedState: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(sharedState.initialShowDualDetailGameplaySlides)
    }
}
