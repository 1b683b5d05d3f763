/*
 * Sets the dual-detail gameplay-slides flag in Compose state and then reports the same value
 * through the shared callbacks, in that order on each call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailGameplaySlidesCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailGameplaySlides: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showDualDetailGameplaySlides.value = enabled
        callbacks.onSetDualDetailShowGameplaySlides(enabled)
    }
}
