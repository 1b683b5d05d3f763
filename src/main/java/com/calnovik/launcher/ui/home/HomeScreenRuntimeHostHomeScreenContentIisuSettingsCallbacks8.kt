/*
 * Toggle handler for the vertical grid layout on apps: it updates the Compose state, which
 * recomposes its readers, then reports the value to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks8(
    private val callbacks: HomeSharedCallbacks,
    private val verticalGridLayoutOnApps: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        verticalGridLayoutOnApps.value = value
        callbacks.onVerticalGridLayoutOnAppsChanged(value)
    }
}
