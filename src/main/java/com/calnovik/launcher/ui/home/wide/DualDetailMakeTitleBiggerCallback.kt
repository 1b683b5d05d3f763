/*
 * Updates the dual-detail bigger-title flag in local Compose state, then passes the same value on
 * to the shared callbacks, doing both in that order on each call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class DualDetailMakeTitleBiggerCallback(
    private val callbacks: HomeSharedCallbacks,
    private val dualDetailMakeTitleBigger: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        dualDetailMakeTitleBigger.value = enabled
        callbacks.onSetDualDetailMakeTitleBigger(enabled)
    }
}
