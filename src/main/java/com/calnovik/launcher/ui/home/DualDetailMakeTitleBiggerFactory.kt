/*
 * Each invoke creates a new Compose MutableState seeded from the shared state's
 * initialDualDetailMakeTitleBigger value as read at that moment.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class DualDetailMakeTitleBiggerFactory(
    private val sharedState: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(sharedState.initialDualDetailMakeTitleBigger)
}
