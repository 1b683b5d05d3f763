/*
 * Adapts a Boolean toggle into a plain function: each call stores the value in the given Compose
 * state, then passes it to onSetDualDetailShowGameplaySlides.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks42(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailGameplaySlides: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showDualDetailGameplaySlides.value = value
        callbacks.onSetDualDetailShowGameplaySlides(value)
    }
}
