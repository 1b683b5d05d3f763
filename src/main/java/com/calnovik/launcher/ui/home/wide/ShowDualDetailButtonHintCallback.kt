/*
 * Writes the dual-detail button-hint flag to Compose state first, then calls
 * onSetDualDetailShowButtonHint with the same value on the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailButtonHintCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailButtonHint: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showDualDetailButtonHint.value = enabled
        callbacks.onSetDualDetailShowButtonHint(enabled)
    }
}
