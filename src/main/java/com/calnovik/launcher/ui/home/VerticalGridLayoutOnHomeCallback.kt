/*
 * Handles toggling the vertical grid layout on the home screen, storing the flag through the
 * runtime host before notifying the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class VerticalGridLayoutOnHomeCallback(
    private val callbacks: HomeSharedCallbacks,
    private val verticalGridLayoutOnHome: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HomeScreenRuntimeHost.setVerticalGridLayoutOnHome(verticalGridLayoutOnHome, enabled)
        callbacks.onVerticalGridLayoutOnHomeChanged(enabled)
    }
}
