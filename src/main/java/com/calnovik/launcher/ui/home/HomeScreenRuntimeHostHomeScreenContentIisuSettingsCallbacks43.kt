/*
 * Stores each Boolean it receives in the Compose state passed in, so readers of that state
 * recompose, and then forwards the same value to onSetDualDetailMakeTitleBigger.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks43(
    private val callbacks: HomeSharedCallbacks,
    private val dualDetailMakeTitleBigger: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        dualDetailMakeTitleBigger.value = value
        callbacks.onSetDualDetailMakeTitleBigger(value)
    }
}
